/*
 * Covers the notifications list and what its items open, together with push handling and payment
 * history, driven through the UI of a logged-in session and checked against the test server's
 * records. openNotifications waits for the list's data. tapRow scrolls position by position until
 * the row bound there carries the wanted title. notification reads one record by Id, so tests can
 * check what the app wrote back. Each notice kind leads somewhere else: a garage map, an invoice
 * paid through PaymentFragment, or a rating that ends in a dialog or a failure snackbar.
 */
package net.velralor.app

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.fragments.TransactionsFragment
import net.velralor.app.pushnotifications.MyFcmListenerService
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.MyAccountFragment
import net.velralor.app.view.fragment.NotificationsDetailsFragment
import net.velralor.app.view.fragment.NotificationsFragment
import net.velralor.app.view.fragment.PaymentFragment
import net.velralor.app.view.fragment.RatingFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

import stubs.api.fileUrl
import stubs.api.paymentPage

class NotificationsTest : StubServerTest() {

    /** Taps the toolbar bell on Home and waits for the list. */
    private fun openNotifications(main: MainActivity): NotificationsFragment {
        // The wait is on the list data, not just the fragment, so rows can be searched straight
        // away.
        main.binding.appBarHome.notificationsLayout.performClick()
        waitFor { (shown(main) as? NotificationsFragment)?.viewModel?.notificationsArrayList?.value != null }
        return shown(main) as NotificationsFragment
    }

    /** Scrolls the list to the row with that title and taps it. */
    private fun tapRow(list: RecyclerView, title: String) {
        // Rows off screen are not bound, so each position is scrolled to and waited for before its
        // title is read. first stops at the first match and throws if no title matches.
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_title)!!.text == title
        }
        // The holder at the matched position is still bound after the search, so it can be fetched
        // again and clicked.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * single() requires exactly one record with that Id.
     */
    private fun notification(id: String) = server.where("notifications", "Id", id).single()

    @Test
    fun openingAnUnreadNoticeMarksItRead() {
        val main = launchLoggedIn("1")
        val badge = main.binding.appBarHome.notificationsCount
        // The badge counts unread notices and starts at 2.
        waitFor { badge.text == "2" }
        val screen = openNotifications(main)
        // The unread notice shows its title and its date.
        assertTrue(texts(screen.binding.myRecyclerview).containsAll(listOf("Policy issued", "2026-12-02")))

        tapRow(screen.binding.myRecyclerview, "Policy issued")
        // Opening the notice sets the record's Readed field to 1 on the server.
        waitFor { notification("2")["Readed"].asString == "1" }
        // This notice opens no detail screen, so the list stays shown.
        assertTrue(shown(main) === screen)

        // After going back the badge falls to 1, so the notice just read no longer counts.
        main.onBackPressed()
        waitFor { badge.text == "1" }
    }

    @Test
    fun garageNoticeShowsThePlaceOnTheMap() {
        val main = launchLoggedIn("1")
        // Waiting for a marker covers both the change to the details screen and the filling of its
        // map.
        tapRow(openNotifications(main).binding.myRecyclerview, "Your car is at the garage")
        waitFor { (shown(main) as? NotificationsDetailsFragment)?.map?.markers?.isNotEmpty() == true }

        val details = shown(main) as NotificationsDetailsFragment
        val garage = LatLng(29.3406, 47.9389)
        assertEquals(listOf(garage), details.map!!.markers.map { it.position })
        assertEquals(garage, details.map!!.cameraPosition.target)
        // title is a WebView holding the notice as HTML: the garage's address and the message.
        val page = shadowOf(details.binding.title as WebView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("Shuwaikh Garage, Street 12, Shuwaikh Industrial"))
        assertTrue(page.contains("Your car will be ready in three days."))

        // show starts navigation to the garage's coordinates, aimed at the Google Maps package.
        details.binding.show.performClick()
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals("google.navigation:q=29.3406,47.9389", navigation.data.toString())
        assertEquals("com.google.android.apps.maps", navigation.`package`)
    }

    @Test
    fun invoiceIsPaidOnlyByAChosenMethodAndAPaidOneCannotBePaid() {
        val main = launchLoggedIn("1")
        val screen = openNotifications(main)
        tapRow(screen.binding.myRecyclerview, "Invoice for your claim")
        waitFor { shown(main) is NotificationsDetailsFragment }

        var details = shown(main) as NotificationsDetailsFragment
        // The pay button shows the amount, 25, followed by the currency label.
        assertEquals(main.getString(R.string.pay) + " (25 " + main.getString(R.string.price_unit) + ")", details.binding.tvPay.text)
        details.binding.tvPay.performClick()
        // Paying with no method chosen shows SelectPaymentMethod and stays on the same details
        // screen.
        assertEquals(main.getString(R.string.SelectPaymentMethod), snackbarText(main))
        assertTrue(shown(main) === details)
        // Choosing KNET first lets the same tap open the payment page.
        details.binding.relativeKnetParent.performClick()
        details.binding.tvPay.performClick()
        waitFor { shown(main) is PaymentFragment }
        val page = shadowOf((shown(main) as PaymentFragment).binding.webView).lastLoadedUrl
        // The page URL is built from user 1, notice notif-7 and the amount 25.0, and the server
        // answers it with 200.
        assertEquals(server.paymentPage("1", "notif-7", 25.0), page)
        assertTrue(served(page))
        // Back from the payment page returns to the same details instance.
        main.onBackPressed()
        waitFor { shown(main) === details }

        // Popping the back stack leaves the details screen for the list.
        main.supportFragmentManager.popBackStack()
        waitFor { shown(main) is NotificationsFragment }
        tapRow((shown(main) as NotificationsFragment).binding.myRecyclerview, "Invoice for towing")
        // Waits for a new details instance, not the one kept from earlier.
        waitFor { shown(main) is NotificationsDetailsFragment && shown(main) !== details }
        details = shown(main) as NotificationsDetailsFragment
        // The towing invoice is already paid: its pay button is disabled and the payment methods
        // are hidden.
        assertFalse(details.binding.tvPay.isEnabled)
        assertEquals(View.GONE, details.binding.linearPayment.visibility)
    }

    @Test
    fun ratingIsStoredAndAFailedOneIsReported() {
        val main = launchLoggedIn("1")
        tapRow(openNotifications(main).binding.myRecyclerview, "Rate our service")
        waitFor { shown(main) is RatingFragment }
        val rating = shown(main) as RatingFragment

        rating.binding.submit.performClick()
        // message reads the refusal, then moves the clock on 5 seconds so that this snackbar
        // clears before the next one.
        assertEquals(main.getString(R.string.select_rate), message(main))

        rating.binding.good.performClick()
        rating.binding.submit.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // A good rating stores RatingTypeId 3 on notice 12, and the app then shows the rating_done
        // dialog.
        assertEquals("3", notification("12")["RatingTypeId"].asString)
        val done = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.rating_done), shadowOf(done).message)
        // The dialog's positive button goes back to the list.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is NotificationsFragment }

        tapRow((shown(main) as NotificationsFragment).binding.myRecyclerview, "Rate our service")
        // Opening the notice again creates a new RatingFragment.
        waitFor { shown(main) is RatingFragment && shown(main) !== rating }
        // With notice 12 removed from the server, the next submission fails and the app shows
        // OperationFailed.
        server.list("notifications").remove(notification("12"))
        (shown(main) as RatingFragment).binding.bad.performClick()
        (shown(main) as RatingFragment).binding.submit.performClick()
        waitFor { snackbarText(main) == main.getString(R.string.OperationFailed) }
    }

    @Test
    fun tappingAPushOpensTheNotifications() {
        val main = launchLoggedIn("1")
        // setupService creates the messaging service, and onMessageReceived is called directly
        // with a data-only message.
        val service = Robolectric.setupService(MyFcmListenerService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message", "Your invoice is ready").build())

        // Exactly one notification is posted, and its text is the message field.
        val shownNotification = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your invoice is ready", shownNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's PendingIntent targets MainActivity. savedIntent is the intent it
        // would start.
        val tap: Intent = shadowOf(shownNotification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        // Starting MainActivity with that intent opens straight onto the notifications list.
        val app = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val opened = app.get()
        waitFor { (shown(opened) as? NotificationsFragment)?.viewModel?.notificationsArrayList?.value != null }
        assertTrue(texts((shown(opened) as NotificationsFragment).binding.myRecyclerview).contains("Your car is at the garage"))

        // Sent to the background and brought back: the one notifications screen, over home.
        app.pause().stop().restart().start().resume()
        // idle holds once the loading bar has hidden again after resume.
        waitFor { idle(opened) }
        // A single back press reaches Home, which shows the restart did not stack a second
        // notifications screen.
        opened.onBackPressed()
        waitFor { idle(opened) }
        assertTrue(shown(opened) is HomeFragment)
    }

    @Test
    fun paymentHistoryListsTheUsersPaymentsAndOpensInvoicesOfSuccessfulOnes() {
        val main = launchLoggedIn("1")
        // Account tab, then the transactions card.
        main.binding.appBarHome.accountBtn.performClick()
        waitFor { shown(main) is MyAccountFragment }
        (shown(main) as MyAccountFragment).binding.cardTransaction.performClick()
        // Waits for the transactions data before reading the rows.
        waitFor { (shown(main) as? TransactionsFragment)?.viewModel?.transactionsArrayList?.value != null }

        val list = (shown(main) as TransactionsFragment).binding.myRecyclerview
        // The list's children are read directly; the assertion on the count shows that both rows
        // are laid out.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(2, rows.size)
        // The paid policy row shows order number 1001 and the status Captured.
        val paid = rows.single { texts(it).contains("Third party policy") }
        assertTrue(texts(paid).contains(main.getString(R.string.order_num) + " 1001"))
        assertTrue(texts(paid).contains(main.getString(R.string.payment_status) + " Captured"))
        // The towing payment row hides its invoice link.
        assertEquals(View.GONE, rows.single { texts(it).contains("Invoice for towing") }.findViewById<View>(R.id.tv_invoice)!!.visibility)

        // The invoice link opens the PDF's URL with ACTION_VIEW, and the server answers that URL
        // with 200.
        paid.findViewById<View>(R.id.tv_invoice)!!.performClick()
        val invoice = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, invoice.action)
        assertEquals(server.fileUrl("invoice-1001.pdf"), invoice.data.toString())
        assertTrue(served(invoice.data.toString()))
    }
}
