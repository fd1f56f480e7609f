/*
 * Submits a request for main services with location, time, notes and chosen option ids, and
 * publishes the server's text reply in requestServiceResponse. requestService sets isLoading,
 * enqueues one Retrofit call, and clears isLoading whichever callback runs. A 200 reply is read as
 * text, stripped of quotes and newlines, and posted; "-1" is posted instead if reading throws.
 * Other codes and failures post nothing.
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

class ServicesRequestViewModel : ViewModel() {
    // MutableLiveData for the data

    var requestServiceResponse = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    fun requestService(
        userId: String,
        location: String,
        longitude: String,
        latitude: String,
        time: String,
        notes: String,
        serviceOptionIds: String
    ) {
        isLoading.value = true
        // All arguments are passed as strings in this order, so callers format coordinates and
        // time themselves; serviceOptionIds is a single string, not a list.
        val requestServiceCall: Call<ResponseBody>? = TameenAPICall.apiInterface()?.requestForMainServices(
            userId,
            location,
            longitude,
            latitude,
            time,
            notes,
            serviceOptionIds,
            "API_KEY_PLACEHOLDER"
        )

        requestServiceCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Only exactly 200 counts here; a 201 or 204 ends with isLoading false and no
                // reply posted.
                if (response.code() == 200) {
                    var responseText = ""
                    try {
                        val inputStream: InputStream? = response.body()!!.byteStream()
                        val reader: BufferedReader =
                            BufferedReader(InputStreamReader(inputStream))
                        val out = StringBuilder()
                        var line: String? = ""
                        val newLine = System.getProperty("line.separator")
                        // The also call stores each line in line before the null check, so the
                        // loop stops at the end of the stream without dropping the last line.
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

                    // The cleanup runs after the try, so both the text read and "-1" go through
                    // it; a body of "42" plus a newline becomes 42.
                    responseText = responseText.replace("\"", "").replace("\n", "")
                    requestServiceResponse.setValue(responseText)
                }

                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }
}
