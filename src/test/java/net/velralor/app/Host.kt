package net.velralor.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.squareup.picasso.PicassoProvider

import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.activity.SplashActivity

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What Android does for the app in a run: starting activities, running the main looper. */

/** Starts the app as Android does: its content providers, the launcher activity, then the activity it opens. */
fun launchApp(): MainActivity {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val next = shadowOf(splash).nextStartedActivity
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    waitFor { main.viewModel.isLoading.value == false }
    return main
}

/** The texts that the shown views under root hold, hints included, in layout order. */
fun texts(root: View): List<String> = when {
    !root.isShown -> emptyList()
    root is TextView -> listOf(root.text.toString(), root.hint?.toString() ?: "").filter { it.isNotBlank() }
    root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The text of the snackbar that the activity shows, or null. */
fun snackbarText(activity: Activity): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

/** Runs the main looper until the condition holds, as the app's callbacks arrive. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
