/*
 * Checks a contact form and then sends it to the server through an enqueued Retrofit call,
 * reporting progress on observable LiveData fields. contactUs validates first and hands off to
 * contactUsApi, whose callbacks set contactResponse and clear isLoading. When a check fails, its
 * message is left in errorText, so an observer of isError reads that field once isError turns
 * true.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.velralor.app.R
import net.velralor.app.models.ResponseMessage
import net.velralor.app.models.contactus.ContactModel
import net.velralor.app.networking.TameenAPICall
import net.velralor.app.view.activity.MainActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsViewModel : ViewModel() {
    var contactResponse=MutableLiveData<ResponseBody>()
    var getContact=MutableLiveData<ContactModel>()
    var isLoading= MutableLiveData<Boolean>()
    var isError= MutableLiveData<Boolean>()
    var dataLogout= MutableLiveData<ResponseMessage>()
    var errorText="Some Error Occurred"

    /**
     * Resets isError and raises isLoading before any check, so every exit path must clear
     * isLoading again; each empty field ends the call early. When any argument is null the checks
     * are skipped and the request is still sent.
     */
    fun contactUs(email:String?,name:String?,message:String?,act:MainActivity){
        isError.value=false
        isLoading.value=true
        if(email!=null&&name!=null&&message!=null) {
            if (email.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }
            if (name.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }
            if (message.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }
        }
        contactUsApi(email,name,message)
    }

    private fun contactUsApi(email:String?,name:String?,message:String?){
        // The server receives name before email, unlike this method's parameter order.
        val call = TameenAPICall.apiInterface()?.contactUs(name,email,message,"123456","PCS - ContactUs","YOUR_API_KEY")
        call?.enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A reply outside 2xx leaves body() null, and that null is what observers receive.
                contactResponse.value=response.body()
                isLoading.value=false
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value=false
            }
        })
    }
}
