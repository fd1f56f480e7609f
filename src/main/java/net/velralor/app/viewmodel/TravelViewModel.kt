/*
 * Fetches three lists for an id (user types, coverage periods and packages) through TameenAPICall
 * and exposes each in its own LiveData for observers. Each get method sets isLoading, enqueues an
 * asynchronous Retrofit call and returns at once. When the call completes, it writes the list and
 * clears isError only for a successful response, then clears isLoading in every outcome. The three
 * fetches are independent, can be called in any order, and share isLoading and isError.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TravelViewModel : ViewModel() {
    var typeArrayList = MutableLiveData<ArrayList<TravelResponse.TIUserTypeBean>>()
    var daysArrayList = MutableLiveData<ArrayList<TravelResponse.TICoveragePeriodBean>>()
    var packagesArrayList = MutableLiveData<ArrayList<TravelResponse.TIPackageBean>>()

    /**
     * These flags are shared by every fetch in this class, so observers can't tell which request
     * they describe.
     */
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun getTravelType(id: Int) {
        isLoading.value = true

        // The id is passed straight into the request, and the LiveData values change only later,
        // in the callback.
        val call = TameenAPICall.apiInterface()?.getTIUserTypes(id, "YOUR_API_KEY")

        call?.enqueue(object : Callback<ArrayList<TravelResponse.TIUserTypeBean>> {
            override fun onResponse(call: Call<ArrayList<TravelResponse.TIUserTypeBean>>, response: Response<ArrayList<TravelResponse.TIUserTypeBean>>) {
                if (response.isSuccessful) {
                    // A successful response with no body posts null, which replaces any earlier
                    // list.
                    typeArrayList.value = response.body()
                    isError.value = false
                }

                // This runs after every response, so an error status ends loading but leaves the
                // list and isError as they were.
                isLoading.value = false
            }

            override fun onFailure(call: Call<ArrayList<TravelResponse.TIUserTypeBean>>, t: Throwable) {
                // A transport failure only ends loading; the list and isError keep their previous
                // values.
                isLoading.value = false
            }
        })
    }

    fun getDays(id: Int) {
        isLoading.value = true

        val call = TameenAPICall.apiInterface()?.getTICoveragePeriods(id, "YOUR_API_KEY")

        call?.enqueue(object : Callback<ArrayList<TravelResponse.TICoveragePeriodBean>> {
            override fun onResponse(call: Call<ArrayList<TravelResponse.TICoveragePeriodBean>>, response: Response<ArrayList<TravelResponse.TICoveragePeriodBean>>) {
                if (response.isSuccessful) {
                    daysArrayList.value = response.body()
                    isError.value = false
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ArrayList<TravelResponse.TICoveragePeriodBean>>, t: Throwable) {
                isLoading.value = false
            }
        })
    }

    fun getPackages(id: Int) {
        isLoading.value = true

        val call = TameenAPICall.apiInterface()?.getTIPackages(id, "YOUR_API_KEY")

        call?.enqueue(object : Callback<ArrayList<TravelResponse.TIPackageBean>> {
            override fun onResponse(call: Call<ArrayList<TravelResponse.TIPackageBean>>, response: Response<ArrayList<TravelResponse.TIPackageBean>>) {
                if (response.isSuccessful) {
                    packagesArrayList.value = response.body()
                    isError.value = false
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ArrayList<TravelResponse.TIPackageBean>>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
