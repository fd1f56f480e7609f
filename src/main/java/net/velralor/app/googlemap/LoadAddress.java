/*
 * Reverse-geocodes one coordinate pair into a LocationAddress and hands it to a listener. The
 * constructor stores the language, coordinates and listener, then starts the request at once, so
 * the listener must be ready before construction. getAddressByLocation builds a new OkHttp and
 * Retrofit client on each call and sends the request asynchronously. On a successful reply with a
 * body, it scans every result four times to pick a street, an area, a block and a building name.
 * Failed calls and unsuccessful replies end without calling the listener.
 */
package net.velralor.app.googlemap;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoadAddress {
    /** The geocoding server's address, a setting that a run or a test points at the server it uses. */
    public static String baseUrl = "http://localhost:8080/api/";

    LoadAddressListener loadAddressListener;
    double currentLatitude, currentLongitude;
    String lang;

    public LoadAddress(String lang, double currentLatitude, double currentLongitude, LoadAddressListener loadAddressListener) {
        this.lang = lang;
        this.loadAddressListener = loadAddressListener;
        this.currentLatitude = currentLatitude;
        this.currentLongitude = currentLongitude;
        // Runs last so the fields it reads are already set. Calling getAddressByLocation again
        // later sends a second request and may notify the listener a second time.
        getAddressByLocation();
    }

    public void getAddressByLocation() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies on every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // With two-minute connect and read timeouts, a stalled server can keep the call pending
        // that long before onFailure runs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(logging)
                .build();
        // baseUrl is read here on each call, so changing the static field affects only requests
        // started afterwards. Retrofit requires it to end in a slash, as the default does.
        GoogleAPIInterface service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(GoogleAPIInterface.class);
        // Joins the numbers in Java's double-to-string form; for example, 25.2 and 55.3 give the
        // query value 25.2,55.3.
        String latlng = this.currentLatitude + "," + this.currentLongitude;
        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread
        // by default, so the listener runs there.
        service.getAddressByLocation(this.lang, latlng).enqueue(new Callback<GetAddressByLocation>() {
            @Override
            public void onResponse(Call<GetAddressByLocation> call, Response<GetAddressByLocation> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only results whose own types include route are searched. Within them, the
                    // first component tagged route wins, because later matches are ignored once
                    // streetName is non-empty.
                    String streetName = "";
                    for (Result res : response.body().getResults()) {
                        for (String type : res.getTypes()) {
                            if (type != null && type.equalsIgnoreCase("route")) {
                                for (AddressComponent component : res.getAddressComponents()) {
                                    for (String componentType : component.getTypes()) {
                                        Log.d("getLongName >> ", "" + component.getLongName());
                                        if (componentType.equalsIgnoreCase("route") && streetName.isEmpty()) {
                                            streetName = component.getLongName();
                                            Log.d("streetName >> ", "" + streetName);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Area comes from results typed sublocality or locality. Inside those results,
                    // any component tagged political qualifies, so the first political component
                    // in result order is taken, whatever its other types.
                    String areaName = "";
                    for (Result res : response.body().getResults()) {
                        for (String type : res.getTypes()) {
                            if (type != null && (type.equalsIgnoreCase("sublocality") || type.equalsIgnoreCase("locality"))) {
                                for (AddressComponent component : res.getAddressComponents()) {
                                    for (String componentType : component.getTypes()) {
                                        if (componentType.equalsIgnoreCase("political")) {
                                            if (areaName.equalsIgnoreCase("")) {
                                                areaName = component.getLongName();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Block follows the same first-match rule, keyed on neighborhood in both the
                    // result type and the component type.
                    String blockName = "";
                    for (Result res : response.body().getResults()) {
                        for (String type : res.getTypes()) {
                            if (type != null && type.equalsIgnoreCase("neighborhood")) {
                                for (AddressComponent component : res.getAddressComponents()) {
                                    for (String componentType : component.getTypes()) {
                                        if (componentType.equalsIgnoreCase("neighborhood")) {
                                            if (blockName.equalsIgnoreCase("")) {
                                                blockName = component.getLongName();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Building uses premise for both checks, so a reply with no premise result
                    // leaves it empty.
                    String buildingNumber = "";
                    for (Result res : response.body().getResults()) {
                        for (String type : res.getTypes()) {
                            if (type != null && type.equalsIgnoreCase("premise")) {
                                for (AddressComponent component : res.getAddressComponents()) {
                                    for (String componentType : component.getTypes()) {
                                        if (componentType.equalsIgnoreCase("premise")) {
                                            if (buildingNumber.equalsIgnoreCase("")) {
                                                buildingNumber = component.getLongName();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Log.d("areaName", "" + areaName);
                    Log.d("streetName", "" + streetName);
                    Log.d("blockName", "" + blockName);
                    Log.d("buildingNumber", "" + buildingNumber);

                    // Parts left empty are skipped later by getFullAddress, so a partial match
                    // still yields a usable line.
                    LocationAddress locationAddress = new LocationAddress();
                    locationAddress.setAreaName(areaName);
                    locationAddress.setStreetName(streetName);
                    locationAddress.setBlockName(blockName);
                    locationAddress.setBuildingNumber(buildingNumber);

                    // Called only on this success path; a null listener would throw here inside
                    // the callback.
                    loadAddressListener.onLocationResponse(locationAddress);
                }
            }

            // Network errors and conversion failures are dropped here, so callers get no signal
            // when the lookup fails.
            @Override
            public void onFailure(Call<GetAddressByLocation> call, Throwable t) {
            }
        });
    }

    /**
     * Single-method callback that receives the assembled address after a successful reply.
     */
    public interface LoadAddressListener {
        void onLocationResponse(LocationAddress locationAddress);
    }
}
