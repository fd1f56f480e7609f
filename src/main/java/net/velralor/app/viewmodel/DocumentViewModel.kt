/*
 * Lists, deletes and adds gallery documents for a user through enqueued Retrofit calls, and
 * publishes each outcome on its own LiveData field. Each method sets isLoading to true first, and
 * each callback sets it back to false, whether the call succeeds, fails or returns another code.
 * The delete and add replies are read as plain text, stripped of quotes and newlines, and posted
 * as strings, so observers compare strings rather than parsed objects.
 */
package net.velralor.app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import net.velralor.app.models.GalleryResponse
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DocumentViewModel : ViewModel() {
    var documentsArrayList=MutableLiveData<ArrayList<GalleryResponse>>()
    var deleteResponse=MutableLiveData<String>()
    var addResponse=MutableLiveData<String>()
    var isLoading= MutableLiveData<Boolean>()
    var isError= MutableLiveData<Boolean>()
    var isListEmpty= MutableLiveData<Boolean>()

    /**
     * Publishes the fetched list only for a 2xx reply. isError is set to false there and never to
     * true, so a failed or rejected request shows only as isLoading turning false, with the old
     * list kept.
     */
    fun getDocuments(id:Int,type:Int,userId:String){
        isLoading.value=true
        val call = TameenAPICall.apiInterface()?.getGalleryDatas(id,type,userId,"YOUR_API_KEY")
        call?.enqueue(object: Callback<ArrayList<GalleryResponse>> {
            override fun onResponse(call: Call<ArrayList<GalleryResponse>?>, response: Response<ArrayList<GalleryResponse>?>) {
                if(response.isSuccessful){
                    documentsArrayList.value=response.body()
                    isError.value=false
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ArrayList<GalleryResponse>?>, t: Throwable) {
                isLoading.value=false
            }
        })
    }

    /**
     * Posts the server's text reply for the given id to deleteResponse, but only when the status
     * code is exactly 200; any other code, including other 2xx codes, and any network failure only
     * clear isLoading.
     */
    fun deleteDocument(id: Int){
        isLoading.value=true
        var responseText=""
        val call = TameenAPICall.apiInterface()?.deleteGalleryData(id,"YOUR_API_KEY")
        call?.enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.code()==200){
                    // Read the whole body as text; on a read error the text is the failure code -1
                    try {
                        // If body() is null, the reader is built on a null stream and its
                        // constructor throws, which ends in the catch below and gives -1.
                        val reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream()
                            )
                        )
                        val out = StringBuilder()
                        val newLine = System.getProperty("line.separator")
                        while (true) {
                            // readLine drops each line ending, and the loop puts the system line
                            // separator back after every line, including the last.
                            val line = reader.readLine() ?: break
                            out.append(line);
                            out.append(newLine);
                        }
                        responseText = out.toString();
                        try {
                            Log.d("outResponse","$responseText")
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    } catch (e: Exception) {
                        // A reply that cannot be read is the general failure.
                        e.printStackTrace()
                        responseText = "-1"
                    }
                    // Example: a body holding the quoted text "3" is read as "3" plus a separator
                    // and posted as 3; a read error posts -1 unchanged.
                    responseText=responseText.replace("\"", "")
                    responseText=responseText.replace("\n", "")
                    deleteResponse.value=responseText
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value=false
            }
        })
    }

    /**
     * Follows the same steps as deleteDocument, with the posted text going to addResponse; type,
     * fileName, title and userId are passed on to the server without checks.
     */
    fun addDocument(type:Int,fileName:String,title:String,userId: String){
        isLoading.value=true
        var responseText=""
        val call = TameenAPICall.apiInterface()?.addGalleryData(type,fileName,title,userId,"YOUR_API_KEY")
        call?.enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.code()==200){
                    // Read the whole body as text; on a read error the text is the failure code -1
                    try {
                        val reader = BufferedReader(
                            InputStreamReader(
                                response.body()?.byteStream()
                            )
                        )
                        val out = StringBuilder()
                        val newLine = System.getProperty("line.separator")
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
                    responseText = responseText.replace("\"", "")
                    responseText = responseText.replace("\n", "")
                    addResponse.value = responseText
                }
                isLoading.value=false
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value=false
            }
        })
    }
}
