/*
 * Posts a high-importance notification with a message's title and text, which opens the caller's
 * intent when tapped and then clears itself. It also tells whether any of the app's processes is
 * in the foreground. On Android 8 and later the "messages" channel is created before each post,
 * because the builder names it.
 */
package net.velralor.app.classes

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import net.velralor.app.R

/** Shows a push message as a notification whose tap starts the given intent. */
class NotificationUtils(private val context: Context) {

    fun showNotificationMessage(title: String, message: String?, timeStamp: String, intent: Intent) =
        showNotificationMessage(title, message, timeStamp, intent, "")

    /** imageUrl, like timeStamp, is not read: the notification shows the title and the message. */
    fun showNotificationMessage(title: String, message: String?, timeStamp: String, intent: Intent, imageUrl: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_HIGH))
        }
        // Request code 0 is used on every call, so with FLAG_UPDATE_CURRENT a new intent equal to
        // an earlier one by Intent.filterEquals passes its extras to the notifications already
        // shown.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The id is the millisecond clock cut to an Int, so posts in different milliseconds
        // usually stay side by side. Two posts in the same millisecond share an id, and the second
        // replaces the first.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        private const val CHANNEL = "messages"

        /** True when none of this app's processes is in the foreground. */
        fun isAppIsInBackground(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses can be null; orEmpty turns that into an empty list, which counts
            // as background.
            return manager.runningAppProcesses.orEmpty().none {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.pkgList.contains(context.packageName)
            }
        }
    }
}
