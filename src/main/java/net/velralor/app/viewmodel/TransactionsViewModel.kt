/*
 * Loads the payment log entries for an id and user through getPaymentLogs and publishes them in
 * transactionsArrayList, with isLoading true while the call is pending.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.velralor.app.models.transaction.TransactionResponse
import net.velralor.app.networking.TameenAPICall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionsViewModel : ViewModel() {

    var transactionsArrayList = MutableLiveData<ArrayList<TransactionResponse>>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun getTransactions(id: Int, userId: String) {
        isLoading.value = true
        // If apiInterface() returns null, no request is made and no callback runs.
        val call: Call<ArrayList<TransactionResponse>>? = TameenAPICall.apiInterface()?.getPaymentLogs(id,userId, "API_KEY_PLACEHOLDER")
        call?.enqueue((object : Callback<ArrayList<TransactionResponse>> {
            override fun onFailure(call: Call<ArrayList<TransactionResponse>>, t: Throwable) {
                isLoading.value = false
            }
            override fun onResponse(call: Call<ArrayList<TransactionResponse>>, response: Response<ArrayList<TransactionResponse>>) {
                // Any 2xx reply posts its body unchanged, including null or an empty list, and
                // clears isError; other codes and failures only clear isLoading.
                if(response.isSuccessful){
                    transactionsArrayList.setValue(response.body())
                    isError.value = false
                }
                isLoading.value = false
            }
        }))
    }
}
