/*
 * Loads the boat type list on each getBoatType call and publishes it through typeArrayList,
 * setting isLoading around the enqueued Retrofit call.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.Boat.GetBoatType
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BoatViewModel : ViewModel() {

    /**
     * Nullable because the body of a successful reply is published as it is, including null.
     */
    var typeArrayList = MutableLiveData<ArrayList<GetBoatType>?>()

    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun getBoatType() {
        isLoading.value = true
        val boatTypesCall: Call<ArrayList<GetBoatType>>? = TameenAPICall.apiInterface()?.getBoatType("YOUR_API_KEY")
        boatTypesCall?.enqueue(object : Callback<ArrayList<GetBoatType>> {
            override fun onResponse(
                call: Call<ArrayList<GetBoatType>>,
                response: Response<ArrayList<GetBoatType>>
            ) {
                // No empty check here: a [] reply publishes an empty list with isError false, and
                // isListEmpty is not touched; a non-2xx reply leaves both the list and isError as
                // they were.
                if (response.isSuccessful) {
                    typeArrayList.value = response.body()
                    isError.value = false
                }
                isLoading.value = false
            }

            override fun onFailure(call: Call<ArrayList<GetBoatType>>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
