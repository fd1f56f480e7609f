/*
 * Loads the service categories under one parent and publishes them in catArrayList, with isLoading
 * set to true before the enqueued Retrofit call and back to false in both its callbacks.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.velralor.app.models.services.ServicesCatResponse
import net.velralor.app.networking.TameenAPICall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceCatViewModel : ViewModel() {
    // MutableLiveData for the data
    var catArrayList = MutableLiveData<ArrayList<ServicesCatResponse>>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    public fun getCats(id: Int, parentId: Int) {
        isLoading.value = true
        // When apiInterface() returns null, no call is made and isLoading stays true.
        val categoriesCall: Call<ArrayList<ServicesCatResponse>>? =
            TameenAPICall.apiInterface()?.getServiceCategories(id, parentId, "API_KEY_PLACEHOLDER")

        categoriesCall?.enqueue(object : Callback<ArrayList<ServicesCatResponse>> {
            override fun onResponse(
                call: Call<ArrayList<ServicesCatResponse>>,
                response: Response<ArrayList<ServicesCatResponse>>
            ) {
                // A non-2xx reply keeps the previous category list and leaves isError unchanged.
                if (response.isSuccessful) {
                    catArrayList.setValue(response.body())
                    isError.value = false
                }

                isLoading.value = false
            }

            // A transport failure only clears isLoading, so observers of catArrayList see no
            // change.
            override fun onFailure(
                call: Call<ArrayList<ServicesCatResponse>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }
}
