package net.velralor.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.PicassoProvider

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar
import javax.imageio.ImageIO

import net.velralor.app.components.CustomEditText
import net.velralor.app.components.CustomListViewDialog
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.activity.SplashActivity
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.PaymentFragment

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

/** The text of the snackbar that the activity shows last, or null. */
fun snackbarText(activity: Activity): String? {
    shadowOf(Looper.getMainLooper()).idle()
    fun all(v: View): List<TextView> = when {
        v.id == com.google.android.material.R.id.snackbar_text && v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
        else -> emptyList()
    }
    return all(activity.window.decorView).lastOrNull()?.text?.toString()
}

/** The snackbar's message, once it has shown for its time and gone: the next one shows on its own. */
fun message(activity: Activity): String? =
    snackbarText(activity).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }

/**
 * Runs the main looper until the condition holds, as the app's callbacks arrive. The looper's clock
 * moves on with the wait, so that timeouts and animations (a snackbar giving way to the next) run.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** The device knows where it is: the app may read the location, and the GPS has a fix at that place. */
fun deviceAt(activity: Activity, lat: Double, lng: Double) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
}

/** The screen shown in the main activity's content area. */
fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_home)

/** The main activity shows no loading bar: the app has its answer. */
fun idle(main: MainActivity) = main.binding.appBarHome.mloading.visibility == View.GONE

/** The rows a list shows, laid out on a phone-sized screen. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** A list hands the view of its row [from] to the item at [to], as it does with a row scrolled away: that view, bound again. */
@Suppress("UNCHECKED_CAST")
fun rebound(list: RecyclerView, from: Int, to: Int): View {
    val holder = list.findViewHolderForAdapterPosition(from)!!
    list.adapter!!.notifyItemMoved(from, to)
    (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, to)
    return holder.itemView
}

/** A small photo, as a camera or the gallery hands one back. */
fun photo(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

/** Plays the host after the app restarts itself: starts SplashActivity, then the activity it opens. */
fun restarted(main: MainActivity): MainActivity {
    waitFor { main.isFinishing }
    val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    val next = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    waitFor { next.viewModel.isLoading.value == false }
    return next
}

/** The names a list of companies or extras shows. */
fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.name)!!.text.toString() }

/** A form's company field -> the picker, once it lists its companies: the names listed, after tapping the one that ends with that name. */
fun pickCompany(main: MainActivity, field: CustomEditText, name: String): List<String> {
    field.tvOnClick!!.performClick()
    waitFor { shown(main) is CompaniesFragment && idle(main) && ((shown(main) as CompaniesFragment).binding.myRecyclerview.adapter?.itemCount ?: 0) > 0 }
    val list = (shown(main) as CompaniesFragment).binding.myRecyclerview
    val listed = names(list)
    rows(list)[listed.indexOfFirst { it.endsWith(name) }].performClick()
    waitFor { shown(main) !is CompaniesFragment }
    return listed
}

/** A year field -> the year list (the newest first): picks that year. */
fun pickYear(main: MainActivity, field: CustomEditText, year: Int) {
    field.tvOnClick!!.performClick()
    waitFor { main.supportFragmentManager.findFragmentByTag("country") != null }
    val dialog = main.supportFragmentManager.findFragmentByTag("country") as CustomListViewDialog
    rows(dialog.binding.myRecyclerViewListDialog)[Calendar.getInstance().get(Calendar.YEAR) - year].performClick()
    waitFor { main.supportFragmentManager.findFragmentByTag("country") == null && idle(main) }
}

/** The web engine loads the page the app opened and follows where it leads: the app's client is told. */
fun followPage(payment: PaymentFragment) {
    val webView = payment.binding.webView
    val next = Regex("url=([^\"]+)\"").find(URL(shadowOf(webView).lastLoadedUrl).readText())!!.groupValues[1]
    webView.webViewClient.shouldOverrideUrlLoading(webView, next)
}

/** Whether the address answers 200. */
fun served(url: String) = (URL(url).openConnection() as HttpURLConnection).responseCode == 200
