/*
 * Loads the seat options for a type id through getCarSeats and publishes them in seatArrayList,
 * with isLoading true while the call is pending.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.tpl.SeatResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TplViewModel : ViewModel() {

    var seatArrayList = MutableLiveData<ArrayList<SeatResponse>>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun getSeats(typeId: Int, isExtract: Boolean) {
        isLoading.value = true
        val call: Call<ArrayList<SeatResponse>>? = TameenAPICall.apiInterface()?.getCarSeats(typeId, isExtract, "API_KEY_PLACEHOLDER")
        call?.enqueue((object : Callback<ArrayList<SeatResponse>> {
            // A failure only clears isLoading.
            override fun onFailure(call: Call<ArrayList<SeatResponse>>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ArrayList<SeatResponse>>, response: Response<ArrayList<SeatResponse>>) {
                // Any 2xx reply posts its body as it is, which may be null or an empty list;
                // isListEmpty is not written by this class.
                if(response.isSuccessful){
                    seatArrayList.setValue(response.body())
                    isError.value = false
                }
                isLoading.value = false
            }
        }))
    }
}
