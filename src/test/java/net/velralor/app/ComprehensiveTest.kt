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
import java.util.Calendar
import javax.imageio.ImageIO

import net.velralor.app.components.CustomListViewDialog
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.CompaniesFragment
import net.velralor.app.view.fragment.ComprehensiveFragment
import net.velralor.app.view.fragment.ComprehensiveServicesFragment
import net.velralor.app.view.fragment.InfoFragment
import net.velralor.app.view.fragment.TermsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class ComprehensiveTest : StubServerTest() {

    /** Each run starts as a new process would: no company chosen on the form yet; the camera may be used. */
    @Before
    fun freshForm() {
        ComprehensiveFragment.companyId = 0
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

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.name)!!.text.toString() }

    private fun image(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

    /** The snackbar's message, once it has shown for its time and gone. */
    private fun message(main: MainActivity): String? =
        snackbarText(main).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }

    /** Home -> car sheet -> comprehensive: the form. */
    private fun openForm(main: MainActivity): ComprehensiveFragment {
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.comprehensive_content)!!.performClick()
        waitFor { shown(main) is ComprehensiveFragment }
        return shown(main) as ComprehensiveFragment
    }

    /** The company field -> the picker: the rows it lists, after picking the one at that place. */
    private fun pickCompany(main: MainActivity, at: Int): List<String> {
        ComprehensiveFragment.binding.etCompany.tvOnClick!!.performClick()
        waitFor { shown(main) is CompaniesFragment && idle(main) && ((shown(main) as CompaniesFragment).binding.myRecyclerview.adapter?.itemCount ?: 0) > 0 }
        val list = (shown(main) as CompaniesFragment).binding.myRecyclerview
        val listed = names(list)
        rows(list)[at].performClick()
        waitFor { shown(main) is ComprehensiveFragment }
        return listed
    }

    /** The model field -> the year list: picks the year at that place (the newest first). */
    private fun pickYear(main: MainActivity, at: Int) {
        ComprehensiveFragment.binding.carModel.tvOnClick!!.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("country") != null }
        rows((main.supportFragmentManager.findFragmentByTag("country") as CustomListViewDialog).binding.myRecyclerViewListDialog)[at].performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("country") == null }
    }

    /** A photo section: the camera (item 0) or the gallery (item 1) app hands back a photo; waits for its upload. */
    private fun takePhoto(main: MainActivity, section: View, names: List<String>, item: Int) {
        section.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        val started = shadowOf(main).nextStartedActivityForResult
        if (item == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
            File(main.cacheDir, started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/cache/")).writeBytes(image())
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        } else {
            val picked = Uri.parse("content://media/external/images/media/${names.size + 7}")
            shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(image()))
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        }
        waitFor { names.isNotEmpty() && server.where("uploads", "Name", names.last()).isNotEmpty() && idle(main) }
    }

    /** Fills the whole form for that car price and the first company listed, and goes on: the extras screen, loaded. */
    private fun openServices(main: MainActivity, price: String): ComprehensiveServicesFragment {
        val form = openForm(main)
        ComprehensiveFragment.binding.carPrice.editText!!.setText(price)
        pickCompany(main, 0)
        pickYear(main, 0)
        ComprehensiveFragment.binding.address.editText!!.setText("Block 4, Hawally")
        takePhoto(main, ComprehensiveFragment.binding.carPhotos, form.carNamesList, 0)
        takePhoto(main, ComprehensiveFragment.binding.civilId, form.civilNamesList, 1)
        takePhoto(main, ComprehensiveFragment.binding.boatBook, form.bookNamesList, 1)
        return next(main)
    }

    private fun next(main: MainActivity): ComprehensiveServicesFragment {
        ComprehensiveFragment.binding.tvNext.performClick()
        waitFor { (shown(main) as? ComprehensiveServicesFragment)?.let { (it.mAdapter?.itemCount ?: 0) > 0 && it.binding.price.text.isNotEmpty() } == true && idle(main) }
        return shown(main) as ComprehensiveServicesFragment
    }

    @Test
    fun buyAComprehensivePolicy() {
        val main = launchLoggedIn("1")
        val form = openForm(main)
        assertEquals(main.getString(R.string.comprehensive), main.binding.appBarHome.title.text.toString())
        ComprehensiveFragment.binding.etCompany.tvOnClick!!.performClick()
        assertEquals(main.getString(R.string.enter_car_price), message(main))
        ComprehensiveFragment.binding.carPrice.editText!!.setText("6000")
        assertEquals(listOf("(150.0 KWD) Gulf Shield Insurance", "(180.0 KWD) Pearl Coast Insurance"), pickCompany(main, 1))
        assertEquals("Pearl Coast Insurance", ComprehensiveFragment.binding.etCompany.text)
        ComprehensiveFragment.binding.carPrice.editText!!.setText("8000")
        assertEquals("", ComprehensiveFragment.binding.etCompany.text)
        ComprehensiveFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
        assertEquals(listOf("(200.0 KWD) Gulf Shield Insurance", "(240.0 KWD) Pearl Coast Insurance"), pickCompany(main, 0))

        val year = Calendar.getInstance().get(Calendar.YEAR) - 3
        pickYear(main, 3)
        ComprehensiveFragment.binding.address.editText!!.setText("Block 4, Hawally")
        takePhoto(main, ComprehensiveFragment.binding.civilId, form.civilNamesList, 1)
        takePhoto(main, ComprehensiveFragment.binding.boatBook, form.bookNamesList, 1)
        ComprehensiveFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.DataMissing), message(main))
        ComprehensiveFragment.binding.carPhotos.performClick()
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.size)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        takePhoto(main, ComprehensiveFragment.binding.carPhotos, form.carNamesList, 0)

        val services = next(main)
        assertEquals("Gulf Shield Insurance", services.binding.name.text.toString())
        assertEquals(listOf("Agency repair", "Replacement car"), names(services.binding.selectRv))
        assertEquals("200.0 KWD", services.binding.price.text.toString())
        rows(rows(services.binding.selectRv)[1].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        assertEquals("218.0 KWD = 200.0 + 18.0", services.binding.price.text.toString())

        services.binding.nextBtn.performClick()
        assertEquals(main.getString(R.string.MustAgreeFirst), message(main))
        services.binding.terms2.performClick()
        waitFor { shown(main) is TermsFragment && idle(main) }
        assertEquals("Gulf Shield comprehensive cover terms", main.binding.appBarHome.title.text.toString())
        main.onBackPressed()
        waitFor { shown(main) === services }
        services.binding.checkTerms.isChecked = true
        services.binding.nextBtn.performClick()
        waitFor { server.list("comprehensiveRequests").size() == 1 && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.request_done2), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }

        val request = server.list("comprehensiveRequests").single().asJsonObject
        assertEquals(listOf("1", "1", "8000.0", year.toString(), "0", "1022", "200.0", "false", "Block 4, Hawally", "218.000"),
            listOf("UserId", "CompanyId", "CarPrice", "Model", "Type", "ServicesOptionId", "PolicyAmount", "IsRenewPolicy", "Address", "Amount").map { request[it].asString })
        assertEquals(listOf("comp_poli_ph", "comp_poli_cv", "comp_poli_cb"), listOf("CarPhotos", "CivilFiles", "CarBookFiles")
            .map { server.where("uploads", "Name", request[it].asString).single()["Type"].asString })
    }

    @Test
    fun theInfoIconShowsTheServiceTitleAndDescription() {
        val main = launchLoggedIn("1")
        val services = openServices(main, "6000")
        rows(services.binding.selectRv)[1].findViewById<View>(R.id.info)!!.performClick()
        waitFor { shown(main) is InfoFragment }
        val info = shown(main) as InfoFragment
        assertEquals("Replacement car", info.binding.title.text.toString())
        assertTrue(shadowOf(info.binding.webView).lastLoadDataWithBaseURL.data.contains("A car to drive while yours is being repaired."))
        main.onBackPressed()
        waitFor { shown(main) === services }
    }
}
