/*
 * Exercises the More tab and the screens it leads to, checking the UI state, the intents started
 * and the test server's records. openMore and openFromMore find a row by its label across the
 * three More lists and tap it through tapRow, which waits until a matching row has been laid out.
 * Each test then waits on the opened fragment's view model before it asserts. Some tests change
 * the server's records or routes before launch, so the app meets a missing logo, a link without a
 * scheme or a failing reply. The two tutorial tests share skipThrough, which relies on the
 * tutorial having six pages.
 */
package net.velralor.app

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

import java.time.Duration

import net.velralor.app.classes.SessionManager
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.CompanyDetailsFragment
import net.velralor.app.view.fragment.ContactUsFragment
import net.velralor.app.view.fragment.LoginFragment
import net.velralor.app.view.fragment.MoreFragment
import net.velralor.app.view.fragment.TermsFragment
import net.velralor.app.view.fragment.TutorialFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class InfoTest : StubServerTest() {

    /** Taps the More tab and returns the screen. */
    private fun openMore(main: MainActivity): MoreFragment {
        // The tap only queues the fragment change. waitFor runs the looper until MoreFragment is
        // shown.
        main.binding.appBarHome.moreBtn.performClick()
        waitFor { shown(main) is MoreFragment }
        return shown(main) as MoreFragment
    }

    /** Taps the row (its root, relative_parent) of a list whose text view with that id shows the text. */
    private fun tapRow(list: RecyclerView, textId: Int, text: String) {
        // Kept as a lambda so each call rescans the list's current children. A row matches when
        // its view with textId shows exactly that text, and the row's root view takes the click.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(textId)?.text == text } }
        // Lists fill only after their data arrives, so this waits until a matching row is
        // attached.
        waitFor { row() != null }
        row()!!.performClick()
    }

    /** Opens a More row by its label. */
    private fun openFromMore(main: MainActivity, label: Int): Fragment? {
        val more = openMore(main)
        // The label may sit in any of the three lists. first() throws if none shows it, so a
        // missing row fails here and not at the tap.
        val list = listOf(more.binding.myRecyclerview1, more.binding.myRecyclerview2, more.binding.myRecyclerview3)
            .first { list -> texts(list).contains(main.getString(label)) }
        tapRow(list, R.id.tv_title, main.getString(label))
        // Waits until the tap has replaced More. The fragment returned may be of any type, and the
        // callers cast it.
        waitFor { shown(main) !is MoreFragment }
        return shown(main)
    }

    @Test
    fun moreListsItsRowsAndChatOpensWhatsApp() {
        val main = launchLoggedIn("1")
        val more = openMore(main)
        val rows = listOf(R.string.companies, R.string.chat, R.string.notifications, R.string.contact, R.string.faq, R.string.lang, R.string.tutorial)
        // texts walks every shown TextView under the root, so equality also proves that More shows
        // nothing else and keeps this order across its three lists.
        assertEquals(rows.map { main.getString(it) }, texts(more.binding.root))

        // The chat row is in the first of the three lists.
        tapRow(more.binding.myRecyclerview1, R.id.tv_title, main.getString(R.string.chat))
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The phone number comes from the Snapchat field of the first settings record and is
        // appended to the WhatsApp send link.
        assertEquals("https://api.whatsapp.com/send?phone=" + server.list("settings")[0].asJsonObject["Snapchat"].asString, chat.dataString)
    }

    @Test
    fun companiesListThenDetailsShowTheCompanyOnTheMap() {
        val main = launchLoggedIn("1")
        val companies = openFromMore(main, R.string.companies) as CompaniesFragment
        // companyArrayList becomes non-null once the companies reply has arrived.
        waitFor { companies.viewModel.companyArrayList.value != null }
        // Exactly the two companies the server holds, in the server's order.
        assertEquals(listOf("Gulf Shield Insurance", "Pearl Coast Insurance"), texts(companies.binding.myRecyclerview))

        tapRow(companies.binding.myRecyclerview, R.id.name, "Gulf Shield Insurance")
        // Waiting for a marker covers both the change to the details screen and the filling of its
        // map.
        waitFor { (shown(main) as? CompanyDetailsFragment)?.map?.markers?.isNotEmpty() == true }
        val details = shown(main) as CompanyDetailsFragment
        // The company's coordinates as the server holds them. The marker and the camera target
        // must both match them.
        val place = LatLng(29.3759, 47.9774)
        assertEquals(listOf(place), details.map!!.markers.map { it.position })
        assertEquals(place, details.map!!.cameraPosition.target)
        assertEquals("Gulf Shield Insurance", details.binding.tvTitle.text)
        // tvAbout is a WebView. The description is loaded as HTML with a base URL, so the loaded
        // data is searched for the text.
        assertTrue(shadowOf(details.binding.tvAbout as WebView).lastLoadDataWithBaseURL.data.contains("Car, boat and travel insurance since 1998."))
        // Three garage rows. containsAll is used instead of equality because the rows also show
        // texts other than these.
        waitFor { details.binding.myRecyclerviewGarage.childCount == 3 }
        assertTrue(texts(details.binding.myRecyclerviewGarage).containsAll(listOf(
            "(Shield Garage) Shuwaikh", "Street 20, Shuwaikh Industrial", "(Shield Garage) Ahmadi", "(Desert Motors) Jahra")))

        // show starts navigation to the same coordinates through a google.navigation Uri, aimed at
        // the Google Maps package.
        details.binding.show.performClick()
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals("google.navigation:q=29.3759,47.9774", navigation.dataString)
        assertEquals("com.google.android.apps.maps", navigation.`package`)
        // The Instagram icon opens the company's link.
        details.binding.imgInstagram.performClick()
        assertEquals("https://instagram.example.com/gulfshield", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aCompanyRowReusedForACompanyWithoutALogoShowsThePlaceholder() {
        // Set before launch, so the second company in the list has an empty Logo.
        server.where("companies", "Id", "2").first().addProperty("Logo", "")
        val main = launchLoggedIn("1")
        val companies = openFromMore(main, R.string.companies) as CompaniesFragment
        waitFor { companies.viewModel.companyArrayList.value != null }
        // Row 0's logo view, which first loads the first company's logo.
        val logo = rows(companies.binding.myRecyclerview)[0].findViewById<ImageView>(R.id.image)!!
        // Each pass idles the looper for 20 ms so that frames run and Picasso can measure the view
        // and set its drawable. A PicassoDrawable shows that the load has finished.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); logo.drawable.javaClass.simpleName == "PicassoDrawable" }
        // Row 0's view is bound again to item 1, as happens on a scroll. The placeholder resource
        // in the assertion shows that the old logo was replaced, not left in place.
        rebound(companies.binding.myRecyclerview, 0, 1)
        assertEquals(R.drawable.company_list_noimg, shadowOf(logo.drawable).createdFromResId)
    }

    @Test
    fun aCompanyWithoutALinkSaysOperationFailed() {
        val main = launchLoggedIn("1")
        val companies = openFromMore(main, R.string.companies) as CompaniesFragment
        tapRow(companies.binding.myRecyclerview, R.id.name, "Pearl Coast Insurance")
        waitFor { shown(main) is CompanyDetailsFragment }

        // Clears earlier starts, so the null check below refers only to this tap.
        shadowOf(main).clearNextStartedActivities()
        (shown(main) as CompanyDetailsFragment).binding.imgInstagram.performClick()
        // For this company the tap shows the OperationFailed toast and starts no activity.
        assertEquals(main.getString(R.string.OperationFailed), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aLinkThatNoAppOpensSaysOperationFailed() {
        // Gives the company's Instgram field a link with no scheme before launch.
        server.where("companies", "NameEN", "Pearl Coast Insurance").single().addProperty("Instgram", "instagram.example.com/pearlcoast")
        val main = launchLoggedIn("1")
        val companies = openFromMore(main, R.string.companies) as CompaniesFragment
        tapRow(companies.binding.myRecyclerview, R.id.name, "Pearl Coast Insurance")
        waitFor { shown(main) is CompanyDetailsFragment }

        // The device has no app for a link without a scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        (shown(main) as CompanyDetailsFragment).binding.imgInstagram.performClick()
        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // app reports this with the same toast.
        assertEquals(main.getString(R.string.OperationFailed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aContactReplyThatCannotBeReadIsAFailure() {
        // From now on every SendContactUsEmail request fails on the server, so the app never gets
        // a readable reply.
        server.routes["SendContactUsEmail"] = { error("the server is down") }
        val main = launchLoggedIn("1")
        val contact = openFromMore(main, R.string.contact) as ContactUsFragment
        contact.binding.etName.editText!!.setText("Sara")
        contact.binding.etEmail.editText!!.setText("sara@example.com")
        contact.binding.etMessage.editText!!.setText("When does my policy end?")
        contact.binding.tvSend.performClick()
        // Waits for any snackbar, then checks that it is OperationFailed.
        waitFor { snackbarText(main) != null }
        assertEquals(main.getString(R.string.OperationFailed), snackbarText(main))
        // A failed send keeps the typed name; the next test shows that a successful send clears
        // the fields.
        assertEquals("Sara", contact.binding.etName.text)
    }

    @Test
    fun contactFormIsSentAndAnEmptyFieldIsRefused() {
        val main = launchLoggedIn("1")
        val contact = openFromMore(main, R.string.contact) as ContactUsFragment
        contact.binding.etName.editText!!.setText("Sara")
        contact.binding.etMessage.editText!!.setText("When does my policy end?")
        contact.binding.tvSend.performClick()
        // With the email left empty the send is refused at once, and contactMessages stays empty.
        assertEquals(main.getString(R.string.DataMissing), snackbarText(main))
        assertTrue(server.list("contactMessages").isEmpty)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the refusal times out while the user types
        contact.binding.etEmail.editText!!.setText("sara@example.com")
        contact.binding.tvSend.performClick()
        // contactResponse is set once the server's reply arrives.
        waitFor { contact.viewModel.contactResponse.value != null }
        assertEquals(main.getString(R.string.MessageSentLabel), snackbarText(main))
        val sent = server.list("contactMessages").single().asJsonObject
        // The server stored the three typed values under Name, Email and Message.
        assertEquals(listOf("Sara", "sara@example.com", "When does my policy end?"), listOf("Name", "Email", "Message").map { sent[it].asString })
        // After a successful send all three fields are empty.
        assertEquals(listOf("", "", ""), listOf(contact.binding.etName, contact.binding.etEmail, contact.binding.etMessage).map { it.text })
    }

    @Test
    fun callAsksForThePermissionThenDialsTheSettingsPhoneAndWhatsAppWritesToItsNumber() {
        val main = launchLoggedIn("1")
        val contact = openFromMore(main, R.string.contact) as ContactUsFragment
        shadowOf(main).clearNextStartedActivities()
        contact.binding.call.performClick()
        // Without CALL_PHONE the first tap only requests that permission and starts nothing.
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Once the permission is granted, the same tap places the call directly.
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        contact.binding.call.performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        val settings = server.list("settings")[0].asJsonObject
        // The dialed number is the Phone field of the first settings record.
        assertEquals("tel:" + settings["Phone"].asString, call.dataString)

        contact.binding.snapchat.performClick()
        // The snapchat button opens the same WhatsApp link as More's chat row, built from the
        // Snapchat setting.
        assertEquals("https://api.whatsapp.com/send?phone=" + settings["Snapchat"].asString, shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun faqShowsTheServersPage() {
        val main = launchLoggedIn("1")
        val faq = openFromMore(main, R.string.faq) as TermsFragment
        // The FAQ opens in TermsFragment, whose terms value is set once the page content arrives.
        waitFor { faq.viewModel.terms.value != null }

        // The toolbar title reads FAQ.
        assertEquals("FAQ", main.binding.appBarHome.title.text)
        assertTrue(shadowOf(faq.binding.webView).lastLoadDataWithBaseURL.data.contains("How do I renew my policy?"))
    }

    /** Taps Skip through the six pages; the last tap leaves the tutorial. */
    private fun skipThrough(main: MainActivity, tutorial: TutorialFragment) {
        // Five Skip taps move the pager from page 0 to page 5. Each wait lets the page change land
        // before the next tap.
        for (page in 1..5) {
            tutorial.binding.tvSkip.performClick()
            waitFor { tutorial.currentPage == page }
        }
        // On the sixth page Skip reads done_label, and the tap after this check leaves the
        // tutorial.
        assertEquals(main.getString(R.string.done_label), tutorial.binding.tvSkip.text)
        tutorial.binding.tvSkip.performClick()
    }

    @Test
    fun aNewUserSeesTheTutorialOnceThenLogsIn() {
        // The first-time flag is set before launchApp, so the first fragment shown after the
        // splash is the tutorial, as the cast below needs.
        val session = SessionManager(RuntimeEnvironment.getApplication())
        session.setFirstTime(true)
        val main = launchApp()
        skipThrough(main, shown(main) as TutorialFragment)
        waitFor { shown(main) is LoginFragment }
        // Finishing the tutorial clears the flag, so the tutorial is shown only once.
        assertFalse(session.isFirstTime)
    }

    @Test
    fun tutorialFromMoreReturnsToMore() {
        val main = launchLoggedIn("1")
        val tutorial = openFromMore(main, R.string.tutorial) as TutorialFragment
        skipThrough(main, tutorial)
        // Started from More, the tutorial returns to More instead of to login.
        waitFor { shown(main) is MoreFragment }
    }
}
