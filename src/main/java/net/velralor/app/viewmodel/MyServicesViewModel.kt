/*
 * Fetches a user's service requests and a payment reply over Retrofit and publishes the results
 * through LiveData for a screen to observe. Each public method sets isLoading to true, enqueues
 * one asynchronous call, and clears isLoading in both the response and the failure callback, so
 * observers see one true-then-false pair per request. getMyServices hands the parsed list to
 * myServicesArrayList. getPayment reads the raw body as text, strips quotes and newlines, and
 * posts the result to paymentResponse.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import net.velralor.app.models.services.MyServicesResponse
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyServicesViewModel : ViewModel() {
    // MutableLiveData for the data
    var myServicesArrayList = MutableLiveData<ArrayList<MyServicesResponse>>()

    /**
     * Holds the cleaned payment body text, or "-1" when a 200 reply could not be read.
     */
    var paymentResponse = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    public fun getMyServices(id: Int, userId: String) {
        isLoading.value = true
        // If apiInterface() returns null, the safe call yields null, nothing is enqueued, and
        // isLoading keeps the true set above.
        val myServices: Call<ArrayList<MyServicesResponse>>? =
            TameenAPICall.apiInterface()?.getMainServiceRequests(id, userId, "API_KEY_PLACEHOLDER")

        myServices?.enqueue(object : Callback<ArrayList<MyServicesResponse>> {
            override fun onResponse(
                call: Call<ArrayList<MyServicesResponse>>,
                response: Response<ArrayList<MyServicesResponse>>
            ) {
                // A non-2xx reply leaves myServicesArrayList at its previous value, so only
                // isLoading changes.
                if (response.isSuccessful) {
                    myServicesArrayList.setValue(response.body())
                    isError.value = false
                }

                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ArrayList<MyServicesResponse>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }

    fun getPayment(url: String) {
        isLoading.value = true
        val paymentCall: Call<ResponseBody>? = TameenAPICall.apiInterfacePayment(url)?.getPayUrl()

        paymentCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only exactly 200 is handled here; any other code, other 2xx codes included,
                // posts nothing to paymentResponse.
                if (response.code() == 200) {
                    var responseText = ""
                    try {
                        val inputStream: InputStream? = response.body()!!.byteStream()
                        val reader: BufferedReader =
                            BufferedReader(InputStreamReader(inputStream))
                        val out = StringBuilder()
                        var line: String? = ""
                        val newLine = System.getProperty("line.separator")
                        // Reads line by line until readLine returns null, adding the system line
                        // separator back after each line.
                        while ((reader.readLine().also { line = it }) != null) {
                            out.append(line).append(newLine)
                        }
                        responseText = out.toString()
                        try {
                            Log.d("outResponse", "" + responseText)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        responseText = "-1"
                    }
                    // Removes every double quote and newline, so a body of "OK" with a line break
                    // after it becomes OK; the "-1" fallback passes through unchanged.
                    responseText = responseText.replace("\"", "").replace("\n", "")

                    paymentResponse.setValue(responseText)
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
