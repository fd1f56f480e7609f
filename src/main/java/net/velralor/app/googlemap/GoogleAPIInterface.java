/*
 * Retrofit description of the reverse-geocoding request: a GET to geocode/json with the key fixed
 * in the path, a latlng query, and the caller's language sent as Accept-Language.
 */
package net.velralor.app.googlemap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GoogleAPIInterface {

    @GET("geocode/json?key=YOUR_GOOGLE_MAPS_API_KEY")
    Call<GetAddressByLocation> getAddressByLocation(@Header("Accept-Language") String language,
                                                    @Query("latlng") String latlng);
}
