package net.velralor.app

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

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

    /** Each run starts as a new process would: no company or place chosen on the form yet. */
    @Before
    fun freshForm() {
        AccidentFragment.companyId = 0
        AccidentFragment.lat = 0.0
        AccidentFragment.longit = 0.0
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_home)

    private fun idle(main: MainActivity) = main.binding.appBarHome.mloading.visibility == View.GONE

    /** The rows a list shows, laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun policyNumbers(select: SelectPolicyFragment) =
        if (select.binding.myRecyclerviewPolicy.visibility != View.VISIBLE) emptyList()
        else rows(select.binding.myRecyclerviewPolicy).map { it.findViewById<TextView>(R.id.policy_num)!!.text.toString() }

    /** The snackbar's message, once it has shown for its time and gone. */
    private fun message(main: MainActivity): String? =
        snackbarText(main).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }

    private fun photo(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

    /** Home -> car sheet -> accident: the policy picker on that tab (0 comprehensive, 1 third party), once loaded. */
    private fun openSelect(main: MainActivity, tab: Int): SelectPolicyFragment {
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.accident_content)!!.performClick()
        waitFor { shown(main) is SelectPolicyFragment && (shown(main) as SelectPolicyFragment).viewModel.myPolicyArrayList.value != null && idle(main) }
        val select = shown(main) as SelectPolicyFragment
        if (tab != 0) {
            rows(select.binding.myRecyclerviewInsurance)[tab].performClick()
            waitFor { idle(main) }
        }
        return select
    }

    /** A photo section: the camera (item 0) takes a photo, or the gallery (item 1) hands one back; waits for its upload. */
    private fun pickPhoto(main: MainActivity, section: View, names: List<String>, item: Int) {
        section.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        val started = shadowOf(main).nextStartedActivityForResult
        if (item == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
            File(main.cacheDir, started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/cache/")).writeBytes(photo())
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        } else {
            val picked = Uri.parse("content://media/external/images/media/${names.size + 20}")
            shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(photo()))
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor { names.isNotEmpty() && server.where("uploads", "Name", names.last()).isNotEmpty() && idle(main) }
    }

    /** Fills the report: the company, the texts, and every photo group but the police paper. */
    private fun fill(main: MainActivity, form: AccidentFragment, company: Int) {
        val binding = AccidentFragment.binding
        binding.etCompany.tvOnClick!!.performClick()
        waitFor { shown(main) is CompaniesFragment && idle(main) }
        rows((shown(main) as CompaniesFragment).binding.myRecyclerview)[company].performClick()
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
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.accident_done), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }
    }

    @Test
    fun reportAnAccidentOnAThirdPartyPolicy() {
        val main = launchLoggedIn("1")
        val select = openSelect(main, 0)
        assertEquals(listOf(main.getString(R.string.policy_num) + " : GS-C-1001"), policyNumbers(select))
        rows(select.binding.myRecyclerviewInsurance)[1].performClick()
        waitFor { idle(main) }
        assertEquals(listOf(main.getString(R.string.policy_num) + " : PC-T-2002"), policyNumbers(select))
        rows(select.binding.myRecyclerviewPolicy)[0].performClick()
        waitFor { shown(main) is AccidentFragment }
        val form = shown(main) as AccidentFragment
        assertEquals(main.getString(R.string.third_party), main.binding.appBarHome.title.text.toString())

        fill(main, form, 1)
        deviceAt(main, 29.3370, 48.0750)
        AccidentFragment.binding.location.tvOnClick!!.performClick()
        waitFor { (shown(main) as? MapFragment)?.binding?.tvAddress?.text?.isNotEmpty() == true }
        (shown(main) as MapFragment).binding.tvConfirm.performClick()
        waitFor { shown(main) === form }
        assertEquals("Building 14, Salem Al Mubarak Street, Block 2, Salmiya", AccidentFragment.binding.location.text)
        AccidentFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.DataMissing), message(main))
        pickPhoto(main, AccidentFragment.binding.policePaper, form.policeNamesList, 1)
        AccidentFragment.binding.tvTerms.performClick()
        waitFor { shown(main) is TermsFragment && idle(main) }
        assertEquals("Third-party accident claim terms", main.binding.appBarHome.title.text.toString())
        main.onBackPressed()
        waitFor { shown(main) === form }
        send(main)

        val report = server.list("accidents").single().asJsonObject
        assertEquals(listOf("1", "2", "2", "12", "29.337", "48.075", "Hit from behind at a red light", "Gulf Road, Salmiya", "Rear bumper and boot lid"),
            listOf("UserId", "CompanyId", "InsurenceTypeId", "PolicyId", "Latitude", "Longitude", "Description", "AccidentPlace", "DamageDescription").map { report[it].asString })
        assertEquals(listOf("acc_ph", "acc_cv", "acc_cb", "acc_lc", "acc_pp"),
            listOf("CarPhotos", "CivilFiles", "CarBookFiles", "LicenseFiles", "PolicePapers").map { server.where("uploads", "Name", report[it].asString).single()["Type"].asString })
    }

    @Test
    fun reportAnAccidentWithoutAPolicy() {
        val main = launchLoggedIn("2")
        val select = openSelect(main, 1)
        assertEquals(emptyList<String>(), policyNumbers(select))
        assertEquals(main.getString(R.string.NoDataFoundLabel), main.binding.appBarHome.tvNoData.text.toString())
        select.binding.cardViewNoPolicy.performClick()
        waitFor { shown(main) is AccidentFragment }
        val form = shown(main) as AccidentFragment
        fill(main, form, 0)
        pickPhoto(main, AccidentFragment.binding.policePaper, form.policeNamesList, 1)
        send(main)

        val report = server.list("accidents").single().asJsonObject
        assertEquals(listOf("2", "1", "2", "0", "0.0", "0.0"),
            listOf("UserId", "CompanyId", "InsurenceTypeId", "PolicyId", "Latitude", "Longitude").map { report[it].asString })
    }
}
