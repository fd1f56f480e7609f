/*
 * Robolectric tests that drive an accident report from Home: the car sheet, the policy picker and
 * its tabs, the company list, the form, the map and the terms, then sending. Each test checks what
 * the stub server stored. The helpers run in order: openSelect reaches the picker, fill completes
 * all but the police paper, and send agrees, submits and returns home. Camera permission is
 * granted before each test.
 */
package net.velralor.app

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.AccidentFragment
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.MapFragment
import net.velralor.app.view.fragment.SelectPolicyFragment
import net.velralor.app.view.fragment.TermsFragment

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class AccidentTest : StubServerTest() {

    @Before
    fun cameraAllowed() {
        // Granted up front so that the form's photo steps run with camera permission already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * An invisible policy list counts as empty. Otherwise each row's policy_num text is read, for
     * example "<policy_num> : GS-C-1001".
     */
    private fun policyNumbers(select: SelectPolicyFragment) =
        if (select.binding.myRecyclerviewPolicy.visibility != View.VISIBLE) emptyList()
        else rows(select.binding.myRecyclerviewPolicy).map { it.findViewById<TextView>(R.id.policy_num)!!.text.toString() }

    /** Home -> car sheet -> accident: the policy picker on that tab (0 comprehensive, 1 third party), once loaded. */
    private fun openSelect(main: MainActivity, tab: Int): SelectPolicyFragment {
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.accident_content)!!.performClick()
        // Going on is safe only once the picker is shown, its view model's policy list is
        // non-null, and the activity is idle.
        waitFor { shown(main) is SelectPolicyFragment && (shown(main) as SelectPolicyFragment).viewModel.myPolicyArrayList.value != null && idle(main) }
        val select = shown(main) as SelectPolicyFragment
        // Tab 0 is the one the picker opens on, so only another tab needs a click and a second
        // wait.
        if (tab != 0) {
            rows(select.binding.myRecyclerviewInsurance)[tab].performClick()
            waitFor { idle(main) }
        }
        return select
    }

    /** Fills the report: the company, the texts, and every photo group but the police paper. */
    private fun fill(main: MainActivity, form: AccidentFragment, company: Int) {
        // Read through AccidentFragment itself, not through the form instance passed in.
        val binding = AccidentFragment.binding
        binding.etCompany.tvOnClick!!.performClick()
        waitFor { shown(main) is CompaniesFragment && idle(main) }
        rows((shown(main) as CompaniesFragment).binding.myRecyclerview)[company].performClick()
        // The identity check makes sure the same form came back, so fields already set on it are
        // kept.
        waitFor { shown(main) === form }
        binding.how.editText!!.setText("Hit from behind at a red light")
        binding.where.editText!!.setText("Gulf Road, Salmiya")
        binding.details.editText!!.setText("Rear bumper and boot lid")
        pickPhoto(main, binding.carPhotos, form.carNamesList, 0)
        pickPhoto(main, binding.civilId, form.civilNamesList, 1)
        pickPhoto(main, binding.boatBook, form.bookNamesList, 1)
        pickPhoto(main, binding.licensePhotos, form.licenseNamesList, 1)
    }

    /** Agrees to the terms and sends: the report is taken and the app returns home. */
    private fun send(main: MainActivity) {
        AccidentFragment.binding.checkTerms.isChecked = true
        AccidentFragment.binding.tvNext.performClick()
        // Waits for an alert dialog to show and the app to go idle. Only then is the latest dialog
        // read as the confirmation.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.accident_done), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }
    }

    @Test
    fun reportAnAccidentOnAThirdPartyPolicy() {
        // User "1" is logged in, which is why the report's UserId is "1".
        val main = launchLoggedIn("1")
        val select = openSelect(main, 0)
        assertEquals(listOf(main.getString(R.string.policy_num) + " : GS-C-1001"), policyNumbers(select))
        // Row 1 is the third-party tab; its list replaces tab 0's single policy with PC-T-2002.
        rows(select.binding.myRecyclerviewInsurance)[1].performClick()
        waitFor { idle(main) }
        assertEquals(listOf(main.getString(R.string.policy_num) + " : PC-T-2002"), policyNumbers(select))
        rows(select.binding.myRecyclerviewPolicy)[0].performClick()
        waitFor { shown(main) is AccidentFragment }
        val form = shown(main) as AccidentFragment
        assertEquals(main.getString(R.string.third_party), main.binding.appBarHome.title.text.toString())

        // Company row 1 is picked, which the report stores as CompanyId "2".
        fill(main, form, 1)
        // The stored coordinates print as 29.337 and 48.075, the doubles without trailing zeros.
        deviceAt(main, 29.3370, 48.0750)
        AccidentFragment.binding.location.tvOnClick!!.performClick()
        // The map is used only after it has written a non-empty address.
        waitFor { (shown(main) as? MapFragment)?.binding?.tvAddress?.text?.isNotEmpty() == true }
        (shown(main) as MapFragment).binding.tvConfirm.performClick()
        waitFor { shown(main) === form }
        assertEquals("Building 14, Salem Al Mubarak Street, Block 2, Salmiya", AccidentFragment.binding.location.text)
        // The police paper is still unpicked here, so Next is refused with DataMissing.
        AccidentFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.DataMissing), message(main))
        pickPhoto(main, AccidentFragment.binding.policePaper, form.policeNamesList, 1)
        AccidentFragment.binding.tvTerms.performClick()
        waitFor { shown(main) is TermsFragment && idle(main) }
        assertEquals("Third-party accident claim terms", main.binding.appBarHome.title.text.toString())
        // Back from the terms must return to this same form, not a new one.
        main.onBackPressed()
        waitFor { shown(main) === form }
        send(main)

        val report = server.list("accidents").single().asJsonObject
        // InsurenceTypeId "2" comes from the third-party tab and PolicyId "12" from the policy row
        // picked. The texts are the ones fill typed.
        assertEquals(listOf("1", "2", "2", "12", "29.337", "48.075", "Hit from behind at a red light", "Gulf Road, Salmiya", "Rear bumper and boot lid"),
            listOf("UserId", "CompanyId", "InsurenceTypeId", "PolicyId", "Latitude", "Longitude", "Description", "AccidentPlace", "DamageDescription").map { report[it].asString })
        // Each file field holds a name that matches exactly one upload, and that upload's Type
        // tells the photo group apart.
        assertEquals(listOf("acc_ph", "acc_cv", "acc_cb", "acc_lc", "acc_pp"),
            listOf("CarPhotos", "CivilFiles", "CarBookFiles", "LicenseFiles", "PolicePapers").map { server.where("uploads", "Name", report[it].asString).single()["Type"].asString })
    }

    @Test
    fun reportAnAccidentWithoutAPolicy() {
        // User "2" has no policies on the third-party tab, so the list is hidden and the no-data
        // label shows.
        val main = launchLoggedIn("2")
        val select = openSelect(main, 1)
        assertEquals(emptyList<String>(), policyNumbers(select))
        assertEquals(main.getString(R.string.NoDataFoundLabel), main.binding.appBarHome.tvNoData.text.toString())
        // The no-policy card opens the form with no policy attached.
        select.binding.cardViewNoPolicy.performClick()
        waitFor { shown(main) is AccidentFragment }
        val form = shown(main) as AccidentFragment
        fill(main, form, 0)
        pickPhoto(main, AccidentFragment.binding.policePaper, form.policeNamesList, 1)
        send(main)

        val report = server.list("accidents").single().asJsonObject
        // With no policy and no map pick, PolicyId is "0" and the coordinates stay 0.0. Company
        // row 0 gives CompanyId "1".
        assertEquals(listOf("2", "1", "2", "0", "0.0", "0.0"),
            listOf("UserId", "CompanyId", "InsurenceTypeId", "PolicyId", "Latitude", "Longitude").map { report[it].asString })

        // The next report has no company until one is picked on it.
        openSelect(main, 1).binding.cardViewNoPolicy.performClick()
        // Waits for a form that is a different instance from the one just sent.
        waitFor { shown(main) is AccidentFragment && shown(main) !== form }
        AccidentFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
    }
}
