/*
 * Loads a user's notifications into notificationsArrayList and marks single notifications as read,
 * both through enqueued Retrofit calls. getNotifications sets isLoading to true before its call
 * and clears it in both callbacks. setRead touches only isError, on success, and leaves every
 * other LiveData alone.
 */
package net.velralor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.velralor.app.models.notifications.NotificationsResponse
import net.velralor.app.networking.TameenAPICall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsViewModel : ViewModel() {
    // MutableLiveData for the data
    var notificationsArrayList = MutableLiveData<ArrayList<NotificationsResponse>>()

    var isLoading = MutableLiveData<Boolean>()
    var isError = MutableLiveData<Boolean>()
    var isListEmpty = MutableLiveData<Boolean>()

    public fun getNotifications(id: Int, userId: String, type: Int) {
        isLoading.value = true
        // The type argument is passed straight through to getNotifications; a failed or non-2xx
        // reply keeps the previous list.
        val notificationsCall: Call<ArrayList<NotificationsResponse>>? =
            TameenAPICall.apiInterface()?.getNotifications(id, userId, type, "API_KEY_PLACEHOLDER")

        notificationsCall?.enqueue(object : Callback<ArrayList<NotificationsResponse>> {
            override fun onResponse(
                call: Call<ArrayList<NotificationsResponse>>,
                response: Response<ArrayList<NotificationsResponse>>
            ) {
                // Only a 2xx reply replaces the list; Retrofit on Android runs these callbacks on
                // the main thread, which setValue requires.
                if (response.isSuccessful) {
                    notificationsArrayList.setValue(response.body())
                    isError.value = false
                }

                isLoading.value = false
            }

            override fun onFailure(
                call: Call<ArrayList<NotificationsResponse>>,
                t: Throwable
            ) {
                isLoading.value = false
            }
        })
    }

    fun setRead(id: Int, userId: String) {
        // isLoading is not changed here, so marking a notification read shows no loading state,
        // and a failed call changes nothing at all.
        val setReadCall: Call<ResponseBody>? = TameenAPICall.apiInterface()?.setNotifRead(id, "API_KEY_PLACEHOLDER")

        setReadCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) isError.value = false
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }
}
