/*
 * Drives the services flows through the UI against the stub API server. It browses the category
 * tree, picks services and their options while the next button shows a running total, and fills
 * and submits a request whose JSON body is then read back from the server's stored list. It also
 * lists past requests, opens their details and payment pages, and checks that recycled row views
 * and saved state hold up. The helpers open and tap find screens by type and rows by text. Each
 * test starts from launchLoggedIn, so all of it rests on the session and stub data set up for that
 * user.
 */
package net.velralor.app

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry

import com.google.gson.JsonObject

import java.time.Duration

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.fragments.MyServicesFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.MapFragment
import net.velralor.app.view.fragment.MyAccountFragment
import net.velralor.app.view.fragment.MyServiceDetailsFragment
import net.velralor.app.view.fragment.PaymentFragment
import net.velralor.app.view.fragment.ServiceRequestFragment
import net.velralor.app.view.fragment.ServicesCatFragment
import net.velralor.app.view.fragment.ServicesFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.api.fileUrl
import stubs.api.payUrl
import stubs.api.userJson

class ServicesTest : StubServerTest() {

    /** Waits for a screen of that kind whose list has loaded. */
    private inline fun <reified T : Fragment> open(main: MainActivity, crossinline list: (T) -> RecyclerView): T {
        // The safe cast gives null while another kind of screen is shown, so the == true check
        // keeps waiting instead of failing. The screen is returned only once its list has at least
        // one item and the main looper is idle.
        waitFor { (shown(main) as? T)?.let { list(it).adapter!!.itemCount > 0 } == true && idle(main) }
        return shown(main) as T
    }

    /** Taps the row that shows that text. */
    private fun tap(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }.performClick()

    /**
     * Goes through the account screen, where the card leading to the user's service requests sits.
     * Returns the requests screen once its list has rows.
     */
    private fun openMyServices(main: MainActivity): MyServicesFragment {
        main.binding.appBarHome.accountBtn.performClick()
        waitFor { shown(main) is MyAccountFragment }
        (shown(main) as MyAccountFragment).binding.cardMyServices.performClick()
        // The typed lambda parameter is what fixes T for open here.
        return open(main) { it: MyServicesFragment -> it.binding.myRecyclerview }
    }

    @Test
    fun requestAServiceFromTheCatalog() {
        val main = launchLoggedIn("1")
        // Places the device at these coordinates. The request sent later carries them as 29.337
        // and 48.075, since a Double prints without trailing zeros.
        deviceAt(main, 29.3370, 48.0750)
        (shown(main) as HomeFragment).binding.linearServices.performClick()
        val top = open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }
        assertEquals(main.getString(R.string.service_cat), main.binding.appBarHome.title.text.toString())
        assertEquals(listOf("Car care", "Roadside help"), rows(top.binding.myRecyclerview).flatMap { texts(it) })
        tap(top.binding.myRecyclerview, "Car care")
        // Subcategories appear in another ServicesCatFragment, so the wait looks for a different
        // instance rather than a different type.
        waitFor { shown(main) !== top }
        val care = open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }
        assertEquals(listOf("Car wash", "Oil change"), rows(care.binding.myRecyclerview).flatMap { texts(it) })
        tap(care.binding.myRecyclerview, "Car wash")

        val services = open(main) { it: ServicesFragment -> it.binding.selectRv }
        assertEquals("Car wash", main.binding.appBarHome.title.text.toString())
        services.binding.nextBtn.performClick()
        // Next with no service chosen is refused with the least_service message.
        assertEquals(main.getString(R.string.least_service), message(main))
        tap(services.binding.selectRv, "Exterior wash")
        // Each service row holds its own option list; this taps the second option of the first
        // service.
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        // Picking the first option again keeps the service, with that option.
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[0].performClick()
        assertEquals(main.getString(R.string.next) + " (3.0 KWD)", services.binding.nextBtn.text.toString())
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        tap(services.binding.selectRv, "Interior cleaning")
        // 10.5 KWD is the exterior wash with its second option at 4.5 plus interior cleaning at
        // 6.0, the same prices the details screen lists for these two services.
        assertEquals(main.getString(R.string.next) + " (10.5 KWD)", services.binding.nextBtn.text.toString())
        services.binding.nextBtn.performClick()
        waitFor { shown(main) is ServiceRequestFragment }

        val form = ServiceRequestFragment.binding
        // Required fields carry a trailing asterisk in their hints; notes has none.
        assertEquals(listOf(main.getString(R.string.select_time) + " *", main.getString(R.string.select_loc) + " *", main.getString(R.string.notes)),
            listOf(form.startDate, form.location, form.notes).map { it.editText!!.hint.toString() })
        form.tvSubmit.performClick()
        // Submitting with no fields filled is refused with fill_data.
        assertEquals(main.getString(R.string.fill_data), message(main))
        form.location.tvOnClick!!.performClick()
        // The map screen is ready once it has resolved an address for the device's place.
        waitFor { (shown(main) as? MapFragment)?.binding?.tvAddress?.text?.isNotEmpty() == true }
        (shown(main) as MapFragment).binding.tvConfirm.performClick()
        waitFor { shown(main) is ServiceRequestFragment }
        form.tvSubmit.performClick()
        // With only the place set, the form is still refused, since the time is missing.
        assertEquals(main.getString(R.string.fill_data), message(main))
        form.startDate.tvOnClick!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 24) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePickerDialog months start at 0, so 11 is December. Idling lets the date listener
        // open the time picker that is fetched next.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Date and time read 24/12/2026 09:05 on the form and go out to the server as
        // 2026-12-24T09:05.
        assertEquals("24/12/2026 09:05", form.startDate.editText!!.text.toString())
        form.notes.editText!!.setText("Please bring foam.")
        // Three requests are stored before the submit, which shows that the two refused submits
        // sent nothing.
        assertEquals(3, server.list("serviceRequests").size())
        form.tvSubmit.performClick()
        waitFor { shown(main) is HomeFragment }

        // The newest stored request is the one just sent, read field by field as strings. Its
        // number is SR-1004 and CategoryId 3 is Car wash. UserId 1 is the logged-in user, and the
        // option ids 12 and 13 belong to the two chosen services.
        val request = server.list("serviceRequests").last().asJsonObject
        assertEquals(listOf("SR-1004", "10.5", "3", "2026-12-24T09:05", "Please bring foam.", "Building 14, Salem Al Mubarak Street, Block 2, Salmiya", "29.337", "48.075", "1", "12", "13"),
            listOf("RequestNo", "Amount", "CategoryId", "Time", "Notes", "Location", "Latitude", "Longitude", "UserId").map { request[it].asString } +
                request["MainServiceRequestItems"].asJsonArray.map { it.asJsonObject["MainServicesOptionId"].asString })

        // The next request, of a service that asks for no place, is sent without one.
        (shown(main) as HomeFragment).binding.linearServices.performClick()
        val top2 = open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }
        tap(top2.binding.myRecyclerview, "Car care")
        waitFor { shown(main) !== top2 }
        tap(open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }.binding.myRecyclerview, "Oil change")
        val oil = open(main) { it: ServicesFragment -> it.binding.selectRv }
        tap(oil.binding.selectRv, "Engine oil change")
        oil.binding.nextBtn.performClick()
        waitFor { shown(main) is ServiceRequestFragment }
        // No place is picked on this form before it is submitted.
        ServiceRequestFragment.binding.notes.editText!!.setText("Synthetic, please.")
        ServiceRequestFragment.binding.startDate.tvOnClick!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 26) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ServiceRequestFragment.binding.tvSubmit.performClick()
        waitFor { shown(main) is HomeFragment }
        // Category 4 is Oil change; with no place picked, Location is sent empty and both
        // coordinates as 0.0.
        assertEquals(listOf("4", "", "0.0", "0.0"), server.list("serviceRequests").last().asJsonObject.let { r -> listOf("CategoryId", "Location", "Latitude", "Longitude").map { r[it].asString } })
    }

    @Test
    fun aServiceWithoutOptionsIsChosenAndAddsNothing() {
        // The backend lists a car wash service that has no options.
        server.list("mainServices").add(JsonObject().apply { addProperty("Id", 9); addProperty("CategoryId", 3); addProperty("TitleEN", "Tyre check"); addProperty("Amount", 0.0) })
        val main = launchLoggedIn("1")
        (shown(main) as HomeFragment).binding.linearServices.performClick()
        val top = open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }
        tap(top.binding.myRecyclerview, "Car care")
        waitFor { shown(main) !== top }
        tap(open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }.binding.myRecyclerview, "Car wash")
        val services = open(main) { it: ServicesFragment -> it.binding.selectRv }
        // Tyre check has an amount of 0.0 and no options, yet tapping it still chooses it.
        tap(services.binding.selectRv, "Tyre check")
        tap(services.binding.selectRv, "Interior cleaning")
        // 6.0 KWD is interior cleaning alone, since Tyre check adds 0.0.
        assertEquals(main.getString(R.string.next) + " (6.0 KWD)", services.binding.nextBtn.text.toString())
    }

    @Test
    fun myServiceRequestsAndTheirDetails() {
        val main = launchLoggedIn("1")
        val list = openMyServices(main).binding.myRecyclerview
        // Each row yields its number, its date, and either a pay label with the amount due or a
        // plain status. SR-1002 is due 10.5 KWD, and SR-1001 is Done.
        assertEquals(listOf("${main.getString(R.string.order_num1)} : SR-1002", "${main.getString(R.string.date)} : 2026-12-15", "${main.getString(R.string.pay)} (10.5 KWD)",
            "${main.getString(R.string.order_num1)} : SR-1001", "${main.getString(R.string.date)} : 2026-11-02", "Done"), rows(list).flatMap { texts(it) })

        rows(list)[0].performClick()
        waitFor { shown(main) is MyServiceDetailsFragment }
        val details = shown(main) as MyServiceDetailsFragment
        // The details screen's map stays null until it is ready, so the marker check waits for it.
        waitFor { details.map != null }
        val shownTexts = texts(details.binding.root)
        // Each expected text is checked on its own, so a failure names the missing text and lists
        // all that was shown.
        listOf("2026-12-20T10:30", "Please bring foam.", "The team arrives at 10:30.", "Exterior wash (SUV) - 4.5 KWD", "Interior cleaning (Standard) - 6.0 KWD")
            .forEach { assertTrue("$it not in $shownTexts", it in shownTexts) }
        // One marker, at the request's saved coordinates.
        assertEquals(listOf(29.3375 to 48.0013), details.map!!.markers.map { it.position!!.latitude to it.position!!.longitude })
    }

    @Test
    fun payForAServiceRequest() {
        val main = launchLoggedIn("1")
        val myServices = openMyServices(main)
        // The status label of the first row acts as its pay button.
        rows(myServices.binding.myRecyclerview)[0].findViewById<View>(R.id.tv_status)!!.performClick()
        waitFor { shown(main) is PaymentFragment }
        // The payment page is asked for by method, request id and amount, with the amount written
        // to three decimals.
        val page = server.payUrl("PaymentPage", null) + "?method=knet&request=service-2&amount=10.500"
        assertEquals(page, shadowOf((shown(main) as PaymentFragment).binding.webView).lastLoadedUrl)

        // Back on the list, the page taken once does not open again; the details screen pays too.
        main.onBackPressed()
        waitFor { shown(main) is MyServicesFragment && idle(main) }
        // Idling one more second gives any delayed navigation time to run, so a payment page that
        // reopened by itself would already be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows((shown(main) as MyServicesFragment).binding.myRecyclerview)[0].performClick()
        waitFor { shown(main) is MyServiceDetailsFragment }
        (shown(main) as MyServiceDetailsFragment).binding.tvStatus.performClick()
        waitFor { shown(main) is PaymentFragment }
        // The details screen's pay button loads the same page as the list row did.
        assertEquals(page, shadowOf((shown(main) as PaymentFragment).binding.webView).lastLoadedUrl)
        main.onBackPressed()
        waitFor { shown(main) is MyServiceDetailsFragment && idle(main) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a further second of idling the details screen still shows, so going back from
        // payment did not open the page again.
        assertTrue(shown(main) is MyServiceDetailsFragment)
    }

    @Test
    fun rowViewsReusedForAnotherCategoryOrServiceShowOnlyItsOwn() {
        // Only category 1 gets a photo, served by the stub as slide1.png.
        server.where("serviceCategories", "Id", "1").first().addProperty("Photo", server.fileUrl("slide1.png"))
        val main = launchLoggedIn("1")
        (shown(main) as HomeFragment).binding.linearServices.performClick()
        val top = open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }.binding.myRecyclerview
        val photo = rows(top)[0].findViewById<ImageView>(R.id.image)!!
        // Picasso loads off the main thread; idling the looper in 20 ms steps lets its result
        // arrive. The wait ends once the image view holds Picasso's drawable, checked by class
        // name.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); photo.drawable?.javaClass?.simpleName == "PicassoDrawable" }
        // Car care's view, reused for Roadside help, which has no photo.
        rebound(top, 0, 1)
        // The reused view must drop Car care's photo instead of keeping it.
        assertEquals(null, photo.drawable)

        tap(top, "Roadside help")
        val roadside = open(main) { it: ServicesFragment -> it.binding.selectRv }.binding.selectRv
        rows(roadside)
        // The flat tyre's view (2.0 KWD), reused for the battery boost, whose option costs nothing.
        assertEquals(listOf("Battery boost"), texts(rebound(roadside, 1, 0)))

        // Back returns to the top of the category tree, where Car care is tapped again.
        main.onBackPressed()
        tap(open(main) { it: ServicesCatFragment -> it.binding.myRecyclerview }.binding.myRecyclerview, "Car care")
        // The subcategories use the same fragment class again, so the wait is for their text
        // rather than for a type.
        waitFor { (shown(main) as? ServicesCatFragment)?.binding?.myRecyclerview?.let { "Car wash" in texts(it) } == true }
        tap((shown(main) as ServicesCatFragment).binding.myRecyclerview, "Car wash")
        val wash = open(main) { it: ServicesFragment -> it.binding.selectRv }.binding.selectRv
        rows(wash)
        // The exterior wash's view, with its picker of two options, reused for the interior cleaning, which has one.
        assertEquals(listOf("Interior cleaning", "6.0 KWD"), texts(rebound(wash, 0, 1)))
    }

    @Test
    fun aPayRowReusedForAPlainStatusShowsItPlain() {
        val main = launchLoggedIn("1")
        val list = openMyServices(main).binding.myRecyclerview
        rows(list)
        // The first row's view, which has a pay button, is bound to the second row, which is Done.
        val status = rebound(list, 0, 1).findViewById<View>(R.id.tv_status)!!
        // The reused label shows only Done and loses the pay background.
        assertEquals(listOf("Done", null), listOf(texts(status).single(), status.background))
    }

    @Test
    fun aRequestWithItsUserIsKeptWhenTheAppGoesToTheBackground() {
        // Embeds the full user record in request 2, so it travels into the details screen's
        // arguments.
        server.where("serviceRequests", "Id", "2").first().add("User", server.userJson(server.where("users", "Id", "1").first()))
        val main = launchLoggedIn("1")
        rows(openMyServices(main).binding.myRecyclerview)[0].performClick()
        waitFor { shown(main) is MyServiceDetailsFragment }
        // Android saves the screens' state and writes it to a parcel, arguments included.
        val state = Bundle()
        // Saving runs just as it does when the app goes to the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        // writeBundle throws when a value in the state cannot be parcelled, so the test passes
        // only if the request with its user can be written.
        Parcel.obtain().apply { writeBundle(state); recycle() }
    }
}
