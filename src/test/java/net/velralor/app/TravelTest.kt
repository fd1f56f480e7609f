/*
 * Robolectric tests that drive the app's travel insurance flow against the stub server and check
 * both the screens and the requests the server stores. The helpers walk the user's path:
 * openMembers goes from the home tile through the first travel screen to the loaded members form,
 * and member, age and passport then fill that form row by row. passport feeds a generated JPEG
 * through the shadow content resolver as the gallery's answer and blocks until the server records
 * a new passport upload. Navigation, polling and server access come from StubServerTest, and each
 * step waits for the next fragment to be shown and idle before touching its bindings.
 */
package net.velralor.app

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.fragments.MyPolicyFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.AddMembersFragment
import net.velralor.app.view.fragment.MapFragment
import net.velralor.app.view.fragment.PaymentFragment
import net.velralor.app.view.fragment.PrescriptionViewFragment
import net.velralor.app.view.fragment.TravelDetailsFragment
import net.velralor.app.view.fragment.TravelFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

import stubs.api.fileUrl
import stubs.api.payUrl

class TravelTest : StubServerTest() {

    /**
     * Answers 0 while the adapter is still unset, so waitFor conditions can poll a list before it
     * is bound without failing on null.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The date picker the app shows: the user sets that day and confirms. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog.updateDate takes a zero-based month, so pickDate(2027, 1, 15) sets 15
        // January 2027, which is the "2027-01-15T00:00" start date the server receives.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the tasks posted to the main looper, so the date listener's effects land before the
        // caller's next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Home -> travel tile -> that member count, package and period (rows of the lists), a start date -> Next: the members screen, loaded. */
    private fun openMembers(main: MainActivity, members: Int = 1, pkg: Int = 0, period: Int = 0, type: Int = 0): AddMembersFragment {
        (shown(main) as HomeFragment).binding.linearTravel.performClick()
        // Both lists must have rows before any are clicked, because the rows call below would
        // index into an empty list.
        waitFor { shown(main) is TravelFragment && idle(main) && count((shown(main) as TravelFragment).binding.daysRv) > 0 && count((shown(main) as TravelFragment).binding.packageRv) > 0 }
        val step1 = (shown(main) as TravelFragment).binding
        rows(step1.typeRv)[type].performClick()
        // Rows are zero-based and the first row means one member, so members = 2 clicks row 1.
        rows(step1.membersRv)[members - 1].performClick()
        rows(step1.packageRv)[pkg].performClick()
        rows(step1.daysRv)[period].performClick()
        // The picker has to be opened first, because pickDate reads whichever dialog was shown
        // most recently.
        step1.startDate.tvOnClick!!.performClick()
        pickDate(2027, 1, 15)
        step1.tvNext.performClick()
        // A non-empty service charge line is the sign that the form has finished loading its
        // prices.
        waitFor { shown(main) is AddMembersFragment && idle(main) && count(AddMembersFragment.binding.packageRv) > 0 && AddMembersFragment.binding.charge.text.isNotEmpty() }
        return shown(main) as AddMembersFragment
    }

    private fun member(n: Int): View = rows(AddMembersFragment.binding.membersRv)[n]

    /**
     * Clicks one age group of member n; in these tests row 0 is "Up to 17" and row 1 is "18 - 64".
     */
    private fun age(n: Int, row: Int) = rows(member(n).findViewById<RecyclerView>(R.id.ages_rv)!!)[row].performClick()

    /** A member's passport -> Gallery: the gallery app hands back a picked photo; waits for its upload. */
    private fun passport(main: MainActivity, n: Int) {
        // The count is taken beforehand so the wait below notices a new upload even after earlier
        // passports have already been uploaded.
        val uploads = server.where("uploads", "Type", "ti_req_mem_photo").size
        member(n).findViewById<View>(R.id.passport)!!.performClick()
        // Item 1 of the chooser dialog is Gallery, the second choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val gallery = shadowOf(main).nextStartedActivityForResult
        // Each member gets its own content URI (10 + n), so two passports never share one
        // registered stream.
        val picked = Uri.parse("content://media/external/images/media/${10 + n}")
        val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(image))
        // Hands the picked URI back to the activity as the gallery activity's OK result.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { server.where("uploads", "Type", "ti_req_mem_photo").size > uploads && idle(main) }
    }

    private fun total() = AddMembersFragment.binding.price.text.toString()

    /** Policies tab -> the travel tab -> the first travel request: its details screen. */
    private fun openTravelDetails(main: MainActivity): TravelDetailsFragment {
        main.binding.appBarHome.policyBtn.performClick()
        waitFor { shown(main) is MyPolicyFragment && idle(main) }
        val policies = shown(main) as MyPolicyFragment
        rows(policies.binding.myRecyclerviewInsurance!!)[2].performClick()
        // Checking the adapter as well as the count makes sure the row clicked next belongs to the
        // travel list and not to the list of the previous tab.
        waitFor { count(policies.binding.myRecyclerviewPolicy!!) == 1 && policies.binding.myRecyclerviewPolicy!!.adapter === policies.mTravelAdapter }
        rows(policies.binding.myRecyclerviewPolicy!!)[0].performClick()
        waitFor { shown(main) is TravelDetailsFragment }
        return shown(main) as TravelDetailsFragment
    }

    @Test
    fun buyTravelInsuranceForTwoMembersThroughToThePaymentPage() {
        val main = launchLoggedIn("1")
        openMembers(main, members = 2, pkg = 1, period = 1)
        val form = AddMembersFragment.binding
        // Worked total: members aged 18-64 (24.000) and up to 17 (12.000) give 36.0, two service
        // charges of 2.5 add 5.0, so the total is 41.000 before any booster.
        assertEquals(listOf("Member 1", "Member 2"), (0..1).map { member(it).findViewById<TextView>(R.id.title)!!.text.toString() })
        assertEquals(listOf("Up to 17", "18 - 64", "65 and over"), rows(member(0).findViewById<RecyclerView>(R.id.ages_rv)!!).flatMap { texts(it) })
        assertEquals("Service charge: 2.500 KWD (per member)", form.charge.text.toString())
        age(0, 1)
        age(1, 0)
        assertEquals("Total: 41.000 KWD", total())
        // Booster row 0 adds 3.6 (44.600), row 1 adds 1.8 more (46.400), and clicking row 1 again
        // removes it, so the boosters toggle.
        rows(form.packageRv)[0].performClick()
        assertEquals("Total: 44.600 KWD", total())
        rows(form.packageRv)[1].performClick()
        assertEquals("Total: 46.400 KWD", total())
        rows(form.packageRv)[1].performClick()
        assertEquals("Total: 44.600 KWD", total())
        passport(main, 0)
        passport(main, 1)
        form.relativeKnetParent.performClick()
        form.checkTerms.isChecked = true
        form.nextBtn.performClick()
        waitFor { shown(main) is PaymentFragment }

        val request = server.list("tiRequests").last().asJsonObject
        // The Amount of 44.6 is the PolicyAmount 36.0 plus the ServiceCharge 5.0 plus the 3.6
        // booster; KNET is sent as PaymentMethodType 1.
        assertEquals(listOf("1", "1", "2", "2", "2", "2027-01-15T00:00", "44.6", "36.0", "5.0", "1"),
            listOf("UserId", "TIUserTypeId", "TIPackageId", "TICoveragePeriodId", "NoOfMembers", "TravelStartDate", "Amount", "PolicyAmount", "ServiceCharge", "PaymentMethodType").map { request[it].asString })
        val members = request["TIRequestMembers"].asJsonArray.map { it.asJsonObject }
        // Member order is kept: member 1 is age group 2 (18-64) and member 2 is group 1 (up to
        // 17).
        assertEquals(listOf("2" to "24.000", "1" to "12.000"), members.map { it["TIAgeGroupId"].asString to it["Amount"].asString })
        // Each member's single photo name must match an upload stored with the passport type.
        assertTrue(members.all { m -> server.where("uploads", "Name", m["TIRequestMemberPhotos"].asJsonArray.single().asString).single()["Type"].asString == "ti_req_mem_photo" })
        assertEquals("1", request["TIRequestBoosterPackages"].asJsonArray.single().asJsonObject["TIBoosterPackageId"].asString)
        assertEquals(0, request["TIRequestLIMOServices"].asJsonArray.size())
        // The seed data holds one travel request, so the new one gets Id 2, hence request=ti-2;
        // the amount is shown with three decimals.
        assertEquals(server.payUrl("PaymentPage", null) + "?method=knet&request=ti-2&amount=44.600", shadowOf((shown(main) as PaymentFragment).binding.webView).lastLoadedUrl)

        // Unpaid: back on the checkout, which does not open the page again.
        followPage(shown(main) as PaymentFragment)
        assertEquals(main.getString(R.string.someErr), message(main))
        assertTrue(shown(main) is AddMembersFragment)
    }

    @Test
    fun theChecksRunInTheirOrderAndNothingIsSentUntilTheyPass() {
        val main = launchLoggedIn("1")
        (shown(main) as HomeFragment).binding.linearTravel.performClick()
        waitFor { shown(main) is TravelFragment && idle(main) }
        (shown(main) as TravelFragment).binding.viewBenefit.performClick()
        // The benefits link opens the TIDocument setting as a file URL on the stub server.
        assertEquals(server.fileUrl(server.list("settings")[0].asJsonObject["TIDocument"].asString), shadowOf(main).nextStartedActivity.data.toString())
        (shown(main) as TravelFragment).binding.tvNext.performClick()
        assertEquals(main.getString(R.string.DataMissing), message(main))
        main.onBackPressed()
        waitFor { shown(main) is HomeFragment }

        openMembers(main, members = 2)
        val form = AddMembersFragment.binding
        // Presses Next and returns the message it produced, so each check below can be tested in
        // turn.
        fun next(): String? { form.nextBtn.performClick(); return message(main) }
        // The checks run in this order: payment method, terms, every member's age, every passport,
        // then the pickup date once a limo is chosen.
        assertEquals(main.getString(R.string.SelectPaymentMethod), next())
        form.relativeTamaraParent.performClick()
        assertEquals(main.getString(R.string.MustAgreeFirst), next())
        form.checkTerms.isChecked = true
        age(0, 1)
        assertEquals(main.getString(R.string.Must_age), next())
        age(1, 1)
        passport(main, 0)
        assertEquals(main.getString(R.string.Must_pass), next())
        passport(main, 1)
        form.linearLimo.performClick()
        assertEquals(main.getString(R.string.pickup_date), next())
        // Only the seeded request exists, so no failed check sent anything.
        assertEquals(1, server.list("tiRequests").size())
    }

    @Test
    fun theLimoPickupPlaceIsPickedOnTheMapAndSent() {
        val main = launchLoggedIn("1")
        // The map's first address comes from the stub geocoder's place nearest the device
        // location.
        deviceAt(main, 29.3370, 48.0750)
        openMembers(main, type = 1)
        val form = AddMembersFragment.binding
        form.linearLimo.performClick()
        form.location.performClick()
        waitFor { shown(main) is MapFragment && (shown(main) as MapFragment).binding.tvAddress.text.isNotEmpty() }
        val map = shown(main) as MapFragment
        assertEquals("Building 14, Salem Al Mubarak Street, Block 2, Salmiya", map.binding.tvAddress.text.toString())

        // The user drags the map to the airport.
        map.map!!.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(29.2270, 47.9690), 15f)))
        waitFor { map.binding.tvAddress.text.toString() == "Airport Road, Farwaniya" }
        map.binding.tvConfirm.performClick()
        waitFor { shown(main) is AddMembersFragment }
        assertEquals("Airport Road, Farwaniya", form.location.text.toString())
        // The confirmed place is kept in AddMembersFragment's companion fields lat and longit.
        assertEquals(29.2270 to 47.9690, AddMembersFragment.lat to AddMembersFragment.longit)

        // The place goes with the request, with the pickup time; a family pays the plan, the charge and the limo.
        form.pickupDate.performClick()
        pickDate(2027, 1, 15)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("15/01/2027 06:30", form.pickupDate.text.toString())
        age(0, 1)
        passport(main, 0)
        // Worked total for user type 2 with one member: PolicyAmount 20.0 plus ServiceCharge 2.5
        // plus 8.0 for the limo makes 30.500; Tamara is sent as PaymentMethodType 3.
        assertEquals("Total: 30.500 KWD", total())
        form.relativeTamaraParent.performClick()
        form.checkTerms.isChecked = true
        form.nextBtn.performClick()
        waitFor { shown(main) is PaymentFragment }
        val request = server.list("tiRequests").last().asJsonObject
        assertEquals(listOf("2", "30.5", "20.0", "2.5", "3"), listOf("TIUserTypeId", "Amount", "PolicyAmount", "ServiceCharge", "PaymentMethodType").map { request[it].asString })
        // The coordinates go as doubles, so 29.2270 is sent as "29.227".
        assertEquals(listOf("1", "8.0", "2027-01-15T06:30", "29.227", "47.969"), request["TIRequestLIMOServices"].asJsonArray.single().asJsonObject
            .let { l -> listOf("TILIMOServiceId", "Cost", "PickupDateTime", "PickupLatitude", "PickupLongitude").map { l[it].asString } })

        // The next request's limo, with no place picked on it, is sent without one.
        main.binding.appBarHome.homeBtn.performClick()
        waitFor { shown(main) is HomeFragment }
        openMembers(main, type = 1)
        val next = AddMembersFragment.binding
        next.linearLimo.performClick()
        next.pickupDate.performClick()
        pickDate(2027, 1, 15)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(6, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        age(0, 1)
        passport(main, 0)
        next.relativeTamaraParent.performClick()
        next.checkTerms.isChecked = true
        // The count is taken first because the payment screen alone does not prove that a second
        // request arrived.
        val sent = server.list("tiRequests").size()
        next.nextBtn.performClick()
        waitFor { shown(main) is PaymentFragment && server.list("tiRequests").size() > sent }
        // Although the first request set lat and longit, the second one sends 0.0 for both.
        assertEquals(listOf("0.0", "0.0"), server.list("tiRequests").last().asJsonObject["TIRequestLIMOServices"].asJsonArray.single().asJsonObject
            .let { l -> listOf("PickupLatitude", "PickupLongitude").map { l[it].asString } })
    }

    @Test
    fun aTravelRequestShowsItsDetails() {
        val main = launchLoggedIn("1")
        val details = openTravelDetails(main)
        val b = details.binding
        // The seeded request with Id 1 is titled TI-00001.
        assertEquals("TI-00001", main.binding.appBarHome.title.text.toString())
        assertEquals(listOf("Individuals", "Start date: 2026-11-20T00:00", "Request date: 2026-11-02", "1 week", "2 members", "Trip cancellation\n", "Total: 31.9 KWD"),
            listOf(b.title, b.startDate, b.date, b.numDays, b.membersNum, b.package1, b.tvTotal).map { it.text.toString() })
        assertEquals("Airport limousine:\nSedan\n8.000KWD\nPickup date: 2026-11-20T06:30\nPickup location:", b.tvServiceDetails.text.toString())
        // Markers appear only after the map is ready, so the test waits before reading the single
        // pickup marker.
        waitFor { details.map?.markers?.isNotEmpty() == true }
        assertEquals(LatLng(29.2266, 47.9689), details.map!!.markers.single().position)
        val members = rows(b.myRecyclerviewMembers)
        assertEquals(listOf("Member 1", "18 - 64", "Issued", "12.000 KWD"), texts(members[0]).take(4))
        assertEquals(listOf("Member 2", "Up to 17", "Under review", "6.000 KWD"), texts(members[1]).take(4))
        // Member 2 has no papers, so its passport image is hidden; member 1's opens
        // PrescriptionViewFragment.
        assertEquals(View.GONE, members[1].findViewById<View>(R.id.img_passport)!!.visibility)
        members[0].findViewById<View>(R.id.img_passport)!!.performClick()
        waitFor { shown(main) is PrescriptionViewFragment }
    }

    @Test
    fun aMemberRowReusedForAMemberWithPapersShowsThem() {
        // The attachment is added to the seeded data before launch so that the app loads it with
        // the details.
        server.list("tiRequests")[0].asJsonObject["TIRequestMembers"].asJsonArray[0].asJsonObject.addProperty("Attachment", server.fileUrl("slide1.png"))
        val main = launchLoggedIn("1")
        val members = openTravelDetails(main).binding.myRecyclerviewMembers
        // Lays out and binds all rows first, so rebound has a row view for position 1 to reuse.
        rows(members)
        // The second member has no papers; the view of its row, reused for the first member, shows the first one's.
        val row = rebound(members, 1, 0)
        // All four paper views must be VISIBLE again, so binding a member with papers has to undo
        // the GONE set for a member without them.
        assertEquals(List(4) { View.VISIBLE }, listOf(R.id.tv_passport, R.id.img_passport, R.id.tv_policy_paper, R.id.img_policy_paper).map { row.findViewById<View>(it)!!.visibility })
    }
}
