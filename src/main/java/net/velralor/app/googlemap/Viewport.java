/*
 * Gson model for a viewport object. Its northeast and southwest keys map to the Northeast_ and
 * Southwest_ fields, which Gson fills during conversion and the setters can replace.
 */
package net.velralor.app.googlemap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewport {
    @SerializedName("northeast")
    @Expose
    private Northeast_ northeast;
    @SerializedName("southwest")
    @Expose
    private Southwest_ southwest;

    public Northeast_ getNortheast() {
        return northeast;
    }

    public Southwest_ getSouthwest() {
        return southwest;
    }

    public void setNortheast(Northeast_ northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(Southwest_ southwest) {
        this.southwest = southwest;
    }

}
