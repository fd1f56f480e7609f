/*
 * Fetches the main services for an id and parent id through the shared API interface and exposes
 * the outcome as LiveData for a screen to observe. getServices raises isLoading, enqueues the call
 * asynchronously and, when the reply comes back, publishes it to servicesArrayList and isError
 * before isLoading drops back to false.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.Boat.ServiceResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServicesViewModel:ViewModel() {

    var servicesArrayList: MutableLiveData<ArrayList<ServiceResponse>> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData()

    fun getServices(id: Int,parentId:Int) {
        isLoading.value = true

        // If apiInterface() yields null, the safe calls skip enqueue entirely and isLoading stays
        // true.
        val mainServices: Call<ArrayList<ServiceResponse>>? =
            TameenAPICall.apiInterface()?.getMainServices(id,parentId,"API_KEY_PLACEHOLDER")
        mainServices?.enqueue(object :Callback<ArrayList<ServiceResponse>>{
            override fun onFailure(call: Call<ArrayList<ServiceResponse>>, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<ServiceResponse>>,
                response: Response<ArrayList<ServiceResponse>>
            ) {
                if (response.isSuccessful){
                    // Only a successful status reaches this line, and the body it stores may still
                    // be null.
                    servicesArrayList.value = response.body()
                    isError.value = false
                }
                // Runs on every response, successful or not, so loading is cleared on any reply.
                isLoading.value = false
            }
        })

    }
}
