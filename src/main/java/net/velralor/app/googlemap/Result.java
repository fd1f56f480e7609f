package net.velralor.app.googlemap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one entry of the geocode "results" array: its address parts and the types of
 * place it describes ("route", "locality", ...).
 */
public class Result {
    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents;
    @SerializedName("types")
    @Expose
    private List<String> types;

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public List<String> getTypes() {
        return types;
    }
}
