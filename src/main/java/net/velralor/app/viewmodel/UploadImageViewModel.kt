/*
 * Uploads one image as a multipart part named "pic", together with a type string, and reports
 * progress and outcome through two LiveData flags. uploadImage builds the part with
 * prepareFilePart, sets isLoading and enqueues the Retrofit call. On completion it sets isError
 * and then clears isLoading.
 */
package net.velralor.app.viewmodel

import android.webkit.URLUtil

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

import net.velralor.app.networking.TameenAPICall

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadImageViewModel : ViewModel() {
    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()

    // Local paths are sent as a JPEG body; empty paths and URLs get an empty form body.
    private fun prepareFilePart(partName: String?, fileUri: String, fileName: String): MultipartBody.Part {

        // file is null for an empty path, so the !! below can only run for a non-empty path.
        val file: File? = if(fileUri.isNotEmpty()) {
            if (!URLUtil.isValidUrl(fileUri)) {
                File(fileUri)
            } else {
                File("file://$fileUri")
            }
        } else {
            null
        }

        var requestBody: RequestBody = "".toRequestBody(MultipartBody.FORM)
        if(fileUri.isNotEmpty() && !URLUtil.isValidUrl(fileUri)) {
            // This runs only for a non-empty, non-URL path, where file is non-null; OkHttp reads
            // the file's bytes when the request is written, not here.
            requestBody = file!!.asRequestBody("image/jpeg".toMediaTypeOrNull())
        }

        // partName must be non-null or !! throws; fileName becomes the part's filename in its
        // Content-Disposition header.
        return MultipartBody.Part.createFormData(partName!!, fileName, requestBody)
    }

    fun uploadImage(type: String, fileUri: String, fileName: String) {
        val part = prepareFilePart("pic", fileUri, fileName)

        isLoading.value = true

        // The part is built before loading starts, and the flags change only later, in the
        // callback.
        val call = TameenAPICall.apiInterfaceUploadImage()?.uploadImage(type, part)

        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // An error status is a failed upload, as a transport failure is.
                isError.value = !response.isSuccessful
                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isError.value = true
                isLoading.value = false
            }
        })
    }
}
