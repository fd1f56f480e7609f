/*
 * Loads a user's policies and travel requests and sends a renewal request, each through an
 * enqueued Retrofit call whose result lands in a LiveData field. The three methods share isLoading
 * and isError, so when calls overlap, the first reply to arrive clears isLoading while others are
 * still pending. Fetches publish parsed lists; the renewal reply is read as plain text and posted
 * as a string, or as -1 when it cannot be read.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import net.velralor.app.classes.isEnglish
import net.velralor.app.models.myPolicy.PolicyResponse
import net.velralor.app.models.myPolicy.TravelResponse
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPolicyViewModel : ViewModel() {
    var myPolicyArrayList=MutableLiveData<ArrayList<PolicyResponse>>()
    var travelArrayList=MutableLiveData<ArrayList<TravelResponse>>()

    var renewResponse=MutableLiveData<String>()
    var isLoading= MutableLiveData<Boolean>()
    var isError= MutableLiveData<Boolean>()
    var isListEmpty= MutableLiveData<Boolean>()

    /**
     * The language code is chosen at call time: en when isEnglish() returns true, otherwise ar, so
     * a fetch after a language switch asks for the other language. Only a 2xx reply replaces
     * myPolicyArrayList; failures leave the old list and only clear isLoading.
     */
    fun getMyPolicy(id: Int,userId:String, showIn:Int){
        isLoading.value=true
        val call = TameenAPICall.apiInterface()?.getPolicies(id,userId,showIn,if(isEnglish()) "en" else "ar","YOUR_API_KEY")
        call?.enqueue(object: Callback<ArrayList<PolicyResponse>> {
            override fun onResponse(call: Call<ArrayList<PolicyResponse>?>, response: Response<ArrayList<PolicyResponse>?>) {
                if(response.isSuccessful){
                    myPolicyArrayList.value=response.body()
                    isError.value=false
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ArrayList<PolicyResponse>?>, t: Throwable) {
                isLoading.value=false
            }
        })
    }

    /**
     * The arguments go to the server in the order userId, id, type, unlike this method's parameter
     * order. Only status 200 posts to renewResponse; other codes and network failures only clear
     * isLoading.
     */
    fun renewPolicy(id:Int,userId:String, type:Int){
        isLoading.value=true
        var responseText=""
        val call = TameenAPICall.apiInterface()?.renewPolicy(userId,id,type,"YOUR_API_KEY")
        call?.enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.code()==200){
                    // Read the whole body as text; on a read error the text is the failure code -1
                    try {
                        // A null body makes the reader constructor throw, which the outer catch
                        // turns into -1.
                        val reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream()
                            )
                        )
                        val out = StringBuilder()
                        val newLine = System.getProperty("line.separator")
                        // Each line is followed by the system line separator, and the replace
                        // below removes the newline that results.
                        while (true) {
                            val line = reader.readLine() ?: break
                            out.append(line);
                            out.append(newLine);
                        }
                        responseText = out.toString();
                        try {
                            Log.d("outResponse", "$responseText")
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        responseText = "-1"
                    }
                    // This removes all double quotes and newlines. Example: a body of "OK"
                    // followed by a newline becomes OK.
                    responseText = responseText.replace("\"", "")
                    responseText = responseText.replace("\n", "")
                    renewResponse.value = responseText
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value=false
            }
        })
    }
    /**
     * Fetches travel requests for the user; a 2xx reply replaces travelArrayList and sets isError
     * to false, while anything else leaves the list as it was.
     */
    fun getTravel(id: Int,userId:String){
        isLoading.value=true
        val call = TameenAPICall.apiInterface()?.getTIRequests(id,userId,"YOUR_API_KEY")
        call?.enqueue(object: Callback<ArrayList<TravelResponse>> {
            override fun onResponse(call: Call<ArrayList<TravelResponse>?>, response: Response<ArrayList<TravelResponse>?>) {
                if(response.isSuccessful){
                    travelArrayList.value=response.body()
                    isError.value=false
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ArrayList<TravelResponse>?>, t: Throwable) {
                isLoading.value=false
            }
        })
    }
}
