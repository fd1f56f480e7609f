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

/**
 * Sends one rating and publishes the server's reply text through rateResponse.
 */
class RatingViewModel : ViewModel() {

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
                // Exactly 200 counts as success. Any other code, including other 2xx, posts
                // nothing but still clears isLoading.
                if (response.code() == 200) {
                    var sb = ""
                    try {
                        val inputStream: InputStream? = response.body()!!.byteStream()
                        val bReader: BufferedReader =
                            BufferedReader(InputStreamReader(inputStream))
                        val sbs = StringBuilder()
                        var line: String? = ""
                        val newLine = System.getProperty("line.separator")
                        while ((bReader.readLine().also { line = it }) != null) {
                            sbs.append(line).append(newLine)
                        }
                        sb = sbs.toString()
                        try {
                            Log.d("outResponse", "" + sb)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        sb = "-1"
                    }
                    // Strips all double quotes and line breaks. For example, "done" followed by a
                    // newline becomes done.
                    sb = sb.replace("\"", "").replace("\n", "")

                    rateResponse.setValue(sb)
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
