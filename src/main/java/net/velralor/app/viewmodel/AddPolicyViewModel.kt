/*
 * Submits one policy record and publishes the server's reply text through requestPolicyResponse.
 * requestPolicy sets isLoading, enqueues a Retrofit call and clears isLoading in both callbacks. A
 * 200 reply is read line by line, stripped of double quotes and newlines and then published, with
 * "-1" published when the body cannot be read.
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

class AddPolicyViewModel  : ViewModel(){

    var requestPolicyResponse = MutableLiveData<String>()

    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    /**
     * Statuses other than 200 and network failures publish nothing, so observers of
     * requestPolicyResponse only hear about 200 replies.
     */
    fun requestPolicy(userId: String, title: String, policyNum: String, companyId: Int, expireDate: String, typeId: Int, policyFiles: String) {
        isLoading.value = true
        val requestPolicyCall: Call<ResponseBody>? = TameenAPICall.apiInterface()?.requestForPolicy(userId, title, policyNum, companyId, expireDate, expireDate, typeId, policyFiles, "YOUR_API_KEY")
        requestPolicyCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // An exact 200 is required; a 201 or 204 skips reading and leaves
                // requestPolicyResponse unchanged.
                if(response.code()==200){
                    var out_response =""
                    try {
                        // A null body throws inside the try, and the failure code is then
                        // published.
                        val output: ResponseBody? = response.body()
                        val reader = BufferedReader(
                            InputStreamReader(output?.byteStream())
                        )
                        val out = StringBuilder()
                        var line: String?
                        val newLine = System.getProperty("line.separator")
                        while (reader.readLine().also { line = it } != null) {
                            out.append(line)
                            out.append(newLine)
                        }
                        out_response = out.toString()
                        // Logging sits in its own try, so a logging error cannot replace the text
                        // that was read with "-1".
                        try {
                            Log.d("outResponse","" + out_response)
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }catch (e: Exception){
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        out_response = "-1"
                    }
                    // Lines were joined with the platform separator, which is \n on Android, so
                    // these replaces remove every line break and every double quote; a two-line
                    // body a then b ends up as ab.
                    out_response = out_response.replace("\"","")
                    out_response = out_response.replace("\n","")
                    requestPolicyResponse.value = out_response
                }
                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }
        })
    }

}
