/*
 * Sends an accident report, made up of IDs, coordinates, file strings and descriptions, through a
 * Retrofit call, and publishes the outcome through LiveData. requestAccident sets isLoading and
 * enqueues the call. On HTTP 200 the body is read line by line, stripped of quotes and newlines
 * and posted to requestAccidentResponse. If the body cannot be read, the posted value is "-1".
 * Other status codes only clear isLoading, and transport failures set isError.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccidentViewModel : ViewModel() {

    var requestAccidentResponse = MutableLiveData<String?>();
    var isLoading = MutableLiveData<Boolean?>()
    var isError = MutableLiveData<Boolean?>()
    var isListEmpty = MutableLiveData<Boolean>()


    fun requestAccident(
        userId: String, companyId: Int, typeId: Int, lat: String, longit: String, carPhotos: String,
        civilFile: String, carBookFile: String, licenseFile: String, policePaper: String,
        description: String, accidentPlace: String, damageDescription: String, policyId: Int, injuiryDetails: String, injuiryPaper: String
    ) {
        // Set before the call is enqueued, so observers can show progress for the whole request.
        isLoading.value = true
        TameenAPICall.apiInterface()?.requestAccident(
            userId, companyId, typeId, lat, longit, carPhotos, civilFile, carBookFile, licenseFile, policePaper,
            description, accidentPlace, damageDescription, policyId, injuiryDetails, injuiryPaper, "YOUR_API_KEY"
        )?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                // Only an exact 200 publishes a result; any other code just ends loading.
                if (response.code() == 200) {
                    var result = ""
                    try {
                        val inputStream = response.body()?.byteStream()
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream!!))
                        val stringBuilder = StringBuilder()
                        val separator = System.getProperty("line.separator")
                        var line: String?
                        while (bufferedReader.readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                            stringBuilder.append(separator)
                        }
                        result = stringBuilder.toString()
                        Log.d("outResponse", "" + result)
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        result = "-1"
                    }
                    // Retrofit delivers callbacks on Android's main thread, so value can be set
                    // directly. Example: a body "ok" in quotes followed by a newline is posted as
                    // ok.
                    requestAccidentResponse.value = result.replace("\"", "").replace("\n", "")
                }
                isLoading.value = false
            }

            // A network failure sets isError: the report was not sent.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isError.value = true
                isLoading.value = false
            }
        })

    }

}
