/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens MainActivity when tapped. onMessageReceived logs the message fields and hands the whole
 * RemoteMessage to handleDataMessage. handleDataMessage reads the "message" key from the data
 * payload and builds the launch intent. It then picks the text-only or big-image path, and each
 * path builds a fresh NotificationUtils to post the notification.
 */
package net.velralor.app.pushnotifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import net.velralor.app.R
import net.velralor.app.classes.NotificationUtils
import net.velralor.app.view.activity.MainActivity

class MyFcmListenerService : FirebaseMessagingService() {
    var notificationID: Int = 0
    /**
     * Reassigned with a new instance every time a notification is shown, so it only ever refers to
     * the helper for the latest message.
     */
    lateinit var notificationUtils: NotificationUtils
    lateinit var mNotificationManager: NotificationManager
    var id: String = ""
    var type = "1"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("onMessageReceived1", "Notification Message Body: " + remoteMessage.data)
        Log.d("onMessageReceived2", "From: " + remoteMessage.from)
        Log.d("onMessageReceived21", "From: " + remoteMessage.messageId)
        Log.d("onMessageReceived22", "From: " + remoteMessage.messageType)
        Log.d("onMessageReceived23", "From: " + remoteMessage.notification?.body)
        Log.d("onMessageReceived24", "From: " + remoteMessage.notification?.title)
        // Only the data payload is turned into a notification; the notification title and body
        // above are logged but not used.
        handleDataMessage(remoteMessage)
    }

    private fun handleDataMessage(data: RemoteMessage) {
        Log.e("handleDataMessage", "push json: ${data.data}")
        // This is null when the payload has no "message" key, and it stays nullable all the way
        // into NotificationUtils.
        var message = data.data["message"]
        var imageUrl = ""
        var timestamp = ""
        Log.e("handleDataMessage", "imageUrl: $imageUrl")
        Log.e("handleDataMessage", "timestamp: $timestamp")
        Log.e("handleDataMessage", "type: 1")

        Log.e("handleDataMessage", "message: $message")
        Log.d("isAppIsInBackground", true.toString())
        NotificationUtils.isAppIsInBackground(applicationContext)
        val resultIntent = Intent(applicationContext, MainActivity::class.java)
        // Tapping the notification delivers the message text and an integer type of 1 to
        // MainActivity as extras.
        resultIntent.putExtra("message", message)
        resultIntent.putExtra("type", 1)
        // TextUtils.isEmpty is true for both null and "", so an empty imageUrl selects the
        // text-only notification.
        if (TextUtils.isEmpty(imageUrl)) {
            showNotificationMessage(applicationContext, getString(R.string.app_name), message, timestamp, resultIntent)
        } else {
            showNotificationMessageWithBigImage(
                applicationContext,
                getString(R.string.app_name),
                message,
                timestamp,
                resultIntent,
                imageUrl
            )
        }
    }

    /**
     * Showing notification with text only
     */
    private fun showNotificationMessage(
        context: Context,
        title: String,
        message: String?,
        timeStamp: String,
        intent: Intent
    ) {
        notificationUtils = NotificationUtils(context)
        // A service has no activity task, so NEW_TASK is required to start an activity from here;
        // CLEAR_TASK also removes the existing task so MainActivity becomes its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent)
    }

    /**
     * Showing notification with text and image
     */
    private fun showNotificationMessageWithBigImage(
        context: Context,
        title: String,
        message: String?,
        timeStamp: String,
        intent: Intent,
        imageUrl: String
    ) {
        Log.d("notificationUtils", "1")
        notificationUtils = NotificationUtils(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Uses the NotificationUtils overload that takes the image URL as a fifth argument.
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl)
    }

}
