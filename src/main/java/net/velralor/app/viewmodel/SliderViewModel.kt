/*
 * Loads the slider items and exposes them as LiveData for a screen to observe. getSlider raises
 * isLoading, enqueues the call, and on a successful reply stores the list in sliderList and sets
 * isError to false. isLoading returns to false on any reply or failure.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.sliders.Slider
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SliderViewModel : ViewModel() {

    var sliderList: MutableLiveData<ArrayList<Slider>> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    var isListEmpty: MutableLiveData<Boolean> = MutableLiveData()

    fun getSlider() {
        isLoading.value = true

        // When apiInterface() returns null, no request is sent and isLoading is left true.
        val sliderCall: Call<ArrayList<Slider>>? =
            TameenAPICall.apiInterface()?.getSlider("API_KEY_PLACEHOLDER")
        sliderCall?.enqueue(object :Callback<ArrayList<Slider>>{
            override fun onFailure(call: Call<ArrayList<Slider>>, t: Throwable) {
                isLoading.value = false
            }

            override fun onResponse(
                call: Call<ArrayList<Slider>>,
                response: Response<ArrayList<Slider>>
            ) {
                if (response.isSuccessful){
                    // The body is assigned unchecked, so a successful reply without a body posts
                    // null to observers.
                    sliderList.value = response.body()
                    isError.value = false
                }
                isLoading.value = false
            }
        })

    }

}
