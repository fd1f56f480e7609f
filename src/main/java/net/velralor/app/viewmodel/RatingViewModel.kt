/*
 * Sends a numeric rating for one item and publishes the server's reply as plain text in
 * rateResponse. setRate raises isLoading, enqueues the call and lowers isLoading in both
 * callbacks. On a 200 reply the body is read line by line, quotes and newlines are removed, and
 * the result is posted; "-1" is posted instead when the body could not be read.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingViewModel : ViewModel() {

    /**
     * Receives a value only on status 200; other codes and transport failures leave it untouched.
     */
    var rateResponse = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun setRate(id: Int, rate: Int) {
        isLoading.value = true
        val rateCall: Call<ResponseBody>? = TameenAPICall.apiInterface()?.setRating(id, rate, "API_KEY_PLACEHOLDER")

        rateCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.code() == 200) {
                    var responseText = ""
                    try {
                        // A null body makes !! throw, and the outer catch turns that into the "-1"
                        // reply.
                        val inputStream: InputStream? = response.body()!!.byteStream()
                        val reader: BufferedReader =
                            BufferedReader(InputStreamReader(inputStream))
                        val out = StringBuilder()
                        var line: String? = ""
                        val newLine = System.getProperty("line.separator")
                        while ((reader.readLine().also { line = it }) != null) {
                            out.append(line).append(newLine)
                        }
                        responseText = out.toString()
                        try {
                            // The log call has its own catch, so a logging problem cannot replace
                            // the text already read with "-1".
                            Log.d("outResponse", "" + responseText)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        responseText = "-1"
                    }
                    // A body of "5" with a trailing newline ends up as 5.
                    responseText = responseText.replace("\"", "").replace("\n", "")

                    rateResponse.setValue(responseText)
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
