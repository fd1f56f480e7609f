/*
 * Drives the policies screens against the test server: the Policies tab with its car, boat and
 * travel filters, policy details, adding an existing policy, and renewing a travel request.
 * openPolicies and filter return only once their wait conditions hold, so the rows read afterwards
 * are those of the finished load. User "1" has car, boat and travel entries, while user "2" has a
 * single car policy. After each action the test reads the server's tables back to check what the
 * app sent.
 */
package net.velralor.app

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.fragments.MyPolicyDetailsFragment
import net.velralor.app.fragments.MyPolicyFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.AddPolicyFragment
import net.velralor.app.view.fragment.CompaniesFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class PoliciesTest : StubServerTest() {

    /**
     * Reads a row's TextView as a plain string; the !! makes a missing view id fail the test at
     * once rather than compare against null.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    /** Policies tab: the list, once the car policies have loaded. */
    private fun openPolicies(main: MainActivity): MyPolicyFragment {
        main.binding.appBarHome.policyBtn.performClick()
        // The fragment being shown is not enough: the view model's list must be non-null before
        // the car policies count as loaded, or the rows read next could still be empty.
        waitFor { shown(main) is MyPolicyFragment && (shown(main) as MyPolicyFragment).viewModel.myPolicyArrayList.value != null && idle(main) }
        return shown(main) as MyPolicyFragment
    }

    /** A filter (0 car, 1 boat, 2 travel): the list it shows. */
    private fun filter(main: MainActivity, policies: MyPolicyFragment, tab: Int): RecyclerView {
        // The filter tabs are themselves rows of myRecyclerviewInsurance, so the tab number is a
        // row index; the policies list stays the same RecyclerView and only its content changes.
        rows(policies.binding.myRecyclerviewInsurance)[tab].performClick()
        waitFor { idle(main) }
        return policies.binding.myRecyclerviewPolicy
    }

    /**
     * Returns the no-data label only while it is visible, so null means the label is hidden, as
     * asserted when a filter does have rows.
     */
    private fun noData(main: MainActivity) = main.binding.appBarHome.tvNoData.let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun myPoliciesByCarBoatAndTravel() {
        val main = launchLoggedIn("1")
        val policies = openPolicies(main)
        assertEquals(main.getString(R.string.my_policies), main.binding.appBarHome.title.text.toString())
        // Car is the filter shown first, so these rows are user 1's two car policies.
        val cars = rows(policies.binding.myRecyclerviewPolicy)
        assertEquals(listOf("Policy no. : GS-C-1001", "Policy no. : PC-T-2002"), cars.map { text(it, R.id.policy_num) })
        // Each line is a localized caption joined to the value with " : "; the details line
        // combines make, model, colour and plate, taking the colour and plate captions from
        // resources.
        assertEquals(listOf(main.getString(R.string.company_name) + " : Gulf Shield Insurance", main.getString(R.string.insurance_type) + " : Comprehensive",
            main.getString(R.string.valid_from) + " : 2026-03-01", main.getString(R.string.valid_to) + " : 2027-02-28",
            "Toyota, Land Cruiser, ${main.getString(R.string.color)} White, ${main.getString(R.string.plate_no)} 12/34567"),
            listOf(R.id.company_name, R.id.insurance_type, R.id.valid_from, R.id.valid_to, R.id.details).map { text(cars[0], it) })

        val boats = rows(filter(main, policies, 1))
        assertEquals(listOf("Policy no. : BH-B-3003"), boats.map { text(it, R.id.policy_num) })
        assertEquals(main.getString(R.string.insurance_type) + " : Marine (Boat)", text(boats[0], R.id.insurance_type))
        // Boat rows keep the renew button hidden.
        assertEquals(View.GONE, boats[0].findViewById<View>(R.id.renew)!!.visibility)
        assertEquals(null, noData(main))

        // single() fails unless user 1 has exactly one travel request; travel rows show a request
        // date and a status instead of the company and validity lines.
        val travel = rows(filter(main, policies, 2)).single()
        assertEquals(listOf(main.getString(R.string.request_date) + " : 2026-11-02", "Issued"), listOf(R.id.date, R.id.status).map { text(travel, it) })
        // Going back to tab 0 must restore both car rows, so each filter replaces the list content
        // rather than narrowing it.
        filter(main, policies, 0)
        assertEquals(2, rows(policies.binding.myRecyclerviewPolicy).size)
    }

    @Test
    fun aUserWithoutBoatOrTravelPoliciesIsToldSo() {
        val main = launchLoggedIn("2")
        val policies = openPolicies(main)
        assertEquals(listOf("Policy no. : GS-C-1004"), rows(policies.binding.myRecyclerviewPolicy).map { text(it, R.id.policy_num) })
        // Tabs 1 and 2 are boat and travel; for a user with neither, the list is hidden as well as
        // the label shown, so both are checked.
        for (tab in 1..2) {
            filter(main, policies, tab)
            assertEquals(main.getString(R.string.NoDataFoundLabel), noData(main))
            assertEquals(View.GONE, policies.binding.myRecyclerviewPolicy.visibility)
        }
    }

    @Test
    fun carAndBoatPolicyDetails() {
        val main = launchLoggedIn("1")
        val policies = openPolicies(main)
        // Row 0 is the Toyota policy checked in the first test.
        rows(policies.binding.myRecyclerviewPolicy)[0].performClick()
        waitFor { shown(main) is MyPolicyDetailsFragment }
        var details = (shown(main) as MyPolicyDetailsFragment).binding
        assertEquals(listOf("Make : Toyota", "Model : Land Cruiser", "Color : White", "Plate no. : 12/34567", "Fuel : Petrol", "Body type : SUV", "Seats : 7"),
            listOf(details.make, details.model, details.color, details.plateNum, details.fuel, details.carShape, details.carSeat).map { it.text.toString() })
        // The amount line is the car_amount caption, the value 12500 and the price_unit string.
        assertEquals(main.getString(R.string.car_amount) + " : 12500 " + main.getString(R.string.price_unit), details.amount.text.toString())
        assertEquals("Agency repair\nRoadside help", details.description.text.toString())
        // The app-bar image button opens the policy paper through an ACTION_VIEW intent;
        // nextStartedActivity reads that intent without launching anything.
        main.binding.appBarHome.imgShow.performClick()
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals(true, viewer.dataString!!.endsWith("/api/files/policy_1_paper.png"))

        main.onBackPressed()
        // Identity (===) rather than type: going back must return to the same list fragment, so
        // filter can still use its binding.
        waitFor { shown(main) === policies }
        rows(filter(main, policies, 1))[0].performClick()
        waitFor { shown(main) is MyPolicyDetailsFragment }
        details = (shown(main) as MyPolicyDetailsFragment).binding
        // A boat policy hides the car field group and instead fills two heading and description
        // pairs, ship data and owner information, each description being lines joined by newlines.
        assertEquals(View.GONE, details.linearCarFields.visibility)
        assertEquals(listOf(main.getString(R.string.ShipData), "Boat name : Sea Breeze\nOfficial no. : KW-5521\nLength : 24 ft\nEngine type : Outboard",
            main.getString(R.string.ShipOwnerInformation), "Owner name : Sara Al-Mutairi\nNationality : Kuwaiti"),
            listOf(details.heading1, details.description1, details.heading2, details.description2).map { it.text.toString() })
        // The paper button is hidden for this boat policy.
        assertEquals(View.GONE, main.binding.appBarHome.imgShow.visibility)
    }

    @Test
    fun addAnExistingPolicyThenSeeItListed() {
        val main = launchLoggedIn("2")
        openPolicies(main).binding.cardViewAddPolicy.performClick()
        waitFor { shown(main) is AddPolicyFragment }
        val form = shown(main) as AddPolicyFragment
        val binding = AddPolicyFragment.binding
        // Sending an empty form stops at the first check, the missing company.
        binding.sendBtn.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))

        binding.etCompany.tvOnClick!!.performClick()
        waitFor { shown(main) is CompaniesFragment && idle(main) }
        // Row 1 of the companies list is Pearl Coast Insurance; picking it returns to the same
        // form instance with the name filled in.
        rows((shown(main) as CompaniesFragment).binding.myRecyclerview)[1].performClick()
        waitFor { shown(main) === form }
        assertEquals("Pearl Coast Insurance", binding.etCompany.text)
        // Insurance type row 1 is sent as InsTypeId 2 and later listed as Third party.
        rows(binding.insuranceTypeRv)[1].performClick()
        binding.policyTitle.editText!!.setText("Family car")
        binding.policyNum.editText!!.setText("PC-T-7788")
        // The date picker's month is zero-based, so updateDate(2027, 0, 15) below is sent as
        // ToStrDate 2027-01-15.
        binding.expireDate.tvOnClick!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        binding.sendBtn.performClick()
        // With every field but the photo filled, the form still refuses with DataMissing, and user
        // 2 keeps only the one policy it had.
        assertEquals(main.getString(R.string.DataMissing), message(main))
        assertEquals(1, server.where("policies", "UserId", "2").size)

        // The photo's file name lands in form.policyNamesList, and that single name is later
        // expected as the policy's Files value.
        pickPhoto(main, AddPolicyFragment.binding.civilId, form.policyNamesList, 1)
        binding.sendBtn.performClick()
        // The success dialog is read only once it shows and the screen is idle.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.request_done3), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }

        // last() is the policy just added, after user 2's existing one.
        val added = server.where("policies", "UserId", "2").last()
        // CompanyId 2 and InsTypeId 2 come from the row picks at index 1 above.
        assertEquals(listOf("Family car", "PC-T-7788", "2", "2", "2027-01-15", form.policyNamesList.single()),
            listOf("Title", "PolicyNo", "CompanyId", "InsTypeId", "ToStrDate", "Files").map { added[it].asString })
        val policies = openPolicies(main)
        // Row 1 is the new policy, listed after GS-C-1004.
        val third = rows(policies.binding.myRecyclerviewPolicy)[1]
        assertEquals(listOf("Policy no. : PC-T-7788", main.getString(R.string.insurance_type) + " : Third party", main.getString(R.string.valid_to) + " : 2027-01-15"),
            listOf(R.id.policy_num, R.id.insurance_type, R.id.valid_to).map { text(third, it) })

        // A second form has no company until one is picked on it.
        policies.binding.cardViewAddPolicy.performClick()
        // !== form requires a new AddPolicyFragment instance, not the earlier one.
        waitFor { shown(main) is AddPolicyFragment && shown(main) !== form }
        AddPolicyFragment.binding.sendBtn.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
    }

    @Test
    fun theTravelTabRenewsTheRequestThatWasTapped() {
        // The backend offers the renewal of a second travel request of this user.
        server.list("tiRequests").add(server.list("tiRequests")[0].asJsonObject.deepCopy().apply {
            // deepCopy leaves the original request untouched and the copy gets a fresh Id, so only
            // the copy carries the renew option.
            addProperty("Id", server.nextId("tiRequests"))
            addProperty("IsShowRenewOption", true)
        })
        val main = launchLoggedIn("1")
        val travel = rows(filter(main, openPolicies(main), 2))
        // Only the copied request, row 1, shows renew; row 0 keeps it hidden.
        assertEquals(listOf(View.GONE, View.VISIBLE), travel.map { it.findViewById<View>(R.id.renew)!!.visibility })
        travel[1].findViewById<View>(R.id.renew)!!.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.renewPolicyRequestSucc), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }
        val renewal = server.list("renewals").single().asJsonObject
        // The renewal names user 1, the request tapped as PolicyId, and TypeId 3 for this travel
        // renewal.
        assertEquals(listOf("1", "2", "3"), listOf("UserId", "PolicyId", "TypeId").map { renewal[it].asString })
    }
}
