/*
 * Validates a password change and, if the checks pass, sends a user's old and new password to the
 * server through an asynchronous Retrofit call. changePassword runs the checks in order and stops
 * at the first failure. changePasswordApi then makes the request. Three LiveData fields report
 * progress, failure and the reply body to an observing screen. errorText holds the message for the
 * latest failure, so observers should read it when isError turns true.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.velralor.app.R
import net.velralor.app.classes.isPasswordValid
import net.velralor.app.networking.TameenAPICall
import net.velralor.app.view.activity.MainActivity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordViewModel : ViewModel() {
    /**
     * Receives the body of a completed request; Retrofit gives null here when the reply has no
     * body or is unsuccessful.
     */
    var changePasswordResponse: MutableLiveData<ResponseBody> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is a plain field, not LiveData. It is written before isError is set to true so that an
     * observer reacting to isError reads the matching text.
     */
    var errorText: String = "Some Error Occurred"

    fun changePassword(userId: String, oldPass: String?, newPass: String?, confirmPass: String?, act: MainActivity) {
        // Resetting isError first keeps a previous failure from lingering once a new attempt
        // starts.
        isError.value = false
        isLoading.value = true
        // When any of the three values is null, every check below is skipped and the request is
        // sent as is.
        if (oldPass != null && newPass != null && confirmPass != null) {
            if (oldPass.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }
            if (newPass.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            } else if (!isPasswordValid(newPass)) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }

            if (confirmPass.isEmpty()) {
                errorText = act.getString(R.string.DataMissing)
                isError.value = true
                isLoading.value = false
                return
            }

            // This comparison runs only after both values are known to be non-empty, so the
            // mismatch message appears only for two filled-in values that differ.
            if (confirmPass != newPass) {
                errorText = act.getString(R.string.password_not_match)
                isError.value = true
                isLoading.value = false
                return
            }
        }
        changePasswordApi(userId, oldPass, newPass)
    }

    private fun changePasswordApi(userId: String, oldPass: String?, newPass: String?) {
        val changePasswordCall =
            TameenAPICall.apiInterface()?.changePassword(userId, oldPass, newPass, "YOUR_API_KEY")

        // Retrofit on Android delivers these callbacks on the main thread, so value can be set
        // directly rather than through postValue. If apiInterface or the call is null, nothing is
        // sent and isLoading stays true.
        changePasswordCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                changePasswordResponse.value = response.body()
                isLoading.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                isLoading.value = false
            }

        })
    }
}
