/*
 * Gson model for a geocoding JSON reply. The plus_code, results and status keys map onto the three
 * fields, which Gson fills during conversion and the setters can replace.
 */
package net.velralor.app.googlemap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAddressByLocation {
    @SerializedName("plus_code")
    @Expose
    private PlusCode plusCode;
    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Returns an empty list in place of null, so the loops in LoadAddress can iterate without a
     * null check when the reply has no results key. A fresh list is returned each time, so adding
     * to it changes nothing stored.
     */
    public List<Result> getResults() {
        if (results != null)
            return results;
        else
            return new ArrayList<>();
    }

    public PlusCode getPlusCode() {
        return plusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setPlusCode(PlusCode plusCode) {
        this.plusCode = plusCode;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
