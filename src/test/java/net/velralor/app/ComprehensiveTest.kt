/*
 * Robolectric tests of buying a comprehensive policy. The form needs a car price before a company,
 * and a price change drops the chosen company. Missing photos block Next. The extras screen prices
 * the policy plus any chosen option, and the sent request is then checked field by field on the
 * stub server. openForm and openServices reach the form and the loaded extras screen, and next
 * presses Next and waits for that screen. companyId and camera permission are reset before each
 * test.
 */
package net.velralor.app

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

import java.util.Calendar

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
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
        // companyId is set on the class, so it would otherwise keep a value left by an earlier
        // test in the same run.
        ComprehensiveFragment.companyId = 0
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Home -> car sheet -> comprehensive: the form. */
    private fun openForm(main: MainActivity): ComprehensiveFragment {
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.comprehensive_content)!!.performClick()
        waitFor { shown(main) is ComprehensiveFragment }
        return shown(main) as ComprehensiveFragment
    }

    /** Fills the whole form for that car price and the first company listed, and goes on: the extras screen, loaded. */
    private fun openServices(main: MainActivity, price: String): ComprehensiveServicesFragment {
        val form = openForm(main)
        ComprehensiveFragment.binding.carPrice.editText!!.setText(price)
        pickCompany(main, ComprehensiveFragment.binding.etCompany, "Gulf Shield Insurance")
        pickYear(main, ComprehensiveFragment.binding.carModel, Calendar.getInstance().get(Calendar.YEAR))
        ComprehensiveFragment.binding.address.editText!!.setText("Block 4, Hawally")
        pickPhoto(main, ComprehensiveFragment.binding.carPhotos, form.carNamesList, 0)
        pickPhoto(main, ComprehensiveFragment.binding.civilId, form.civilNamesList, 1)
        pickPhoto(main, ComprehensiveFragment.binding.boatBook, form.bookNamesList, 1)
        return next(main)
    }

    private fun next(main: MainActivity): ComprehensiveServicesFragment {
        ComprehensiveFragment.binding.tvNext.performClick()
        // The extras screen is ready only when its adapter has rows, the price text is filled, and
        // the activity is idle.
        waitFor { (shown(main) as? ComprehensiveServicesFragment)?.let { (it.mAdapter?.itemCount ?: 0) > 0 && it.binding.price.text.isNotEmpty() } == true && idle(main) }
        return shown(main) as ComprehensiveServicesFragment
    }

    @Test
    fun buyAComprehensivePolicy() {
        val main = launchLoggedIn("1")
        val form = openForm(main)
        assertEquals(main.getString(R.string.comprehensive), main.binding.appBarHome.title.text.toString())
        ComprehensiveFragment.binding.etCompany.tvOnClick!!.performClick()
        // Opening the company list before a car price is entered is refused with enter_car_price.
        assertEquals(main.getString(R.string.enter_car_price), message(main))
        ComprehensiveFragment.binding.carPrice.editText!!.setText("6000")
        // Premiums scale with the car price. At 6000 they are 150 and 180; at 8000 below they are
        // 200 and 240, a quarter more each.
        assertEquals(listOf("(150.0 KWD) Gulf Shield Insurance", "(180.0 KWD) Pearl Coast Insurance"), pickCompany(main, ComprehensiveFragment.binding.etCompany, "Pearl Coast Insurance"))
        assertEquals("Pearl Coast Insurance", ComprehensiveFragment.binding.etCompany.text)
        ComprehensiveFragment.binding.carPrice.editText!!.setText("8000")
        // Changing the price clears the chosen company, so Next then asks for one again.
        assertEquals("", ComprehensiveFragment.binding.etCompany.text)
        ComprehensiveFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
        assertEquals(listOf("(200.0 KWD) Gulf Shield Insurance", "(240.0 KWD) Pearl Coast Insurance"), pickCompany(main, ComprehensiveFragment.binding.etCompany, "Gulf Shield Insurance"))

        val year = Calendar.getInstance().get(Calendar.YEAR) - 3
        pickYear(main, ComprehensiveFragment.binding.carModel, year)
        ComprehensiveFragment.binding.address.editText!!.setText("Block 4, Hawally")
        pickPhoto(main, ComprehensiveFragment.binding.civilId, form.civilNamesList, 1)
        pickPhoto(main, ComprehensiveFragment.binding.boatBook, form.bookNamesList, 1)
        ComprehensiveFragment.binding.tvNext.performClick()
        // All fields are set except the car photos, so Next reports DataMissing.
        assertEquals(main.getString(R.string.DataMissing), message(main))
        ComprehensiveFragment.binding.carPhotos.performClick()
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.size)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        pickPhoto(main, ComprehensiveFragment.binding.carPhotos, form.carNamesList, 0)

        val services = next(main)
        assertEquals("Gulf Shield Insurance", services.binding.name.text.toString())
        assertEquals(listOf("Agency repair", "Replacement car"), names(services.binding.selectRv))
        assertEquals("200.0 KWD", services.binding.price.text.toString())
        // The second service row holds its own nested options list. Option 1 adds 18.0, so the
        // price reads 200.0 + 18.0 = 218.0.
        rows(rows(services.binding.selectRv)[1].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        assertEquals("218.0 KWD = 200.0 + 18.0", services.binding.price.text.toString())
        rows(rows(services.binding.selectRv)[1].findViewById<RecyclerView>(R.id.select_rv)!!)[0].performClick()
        assertEquals("210.0 KWD = 200.0 + 10.0", services.binding.price.text.toString())
        // Clicking option 1 again leaves it chosen, which is why the request's Amount is 218.
        rows(rows(services.binding.selectRv)[1].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()

        services.binding.nextBtn.performClick()
        assertEquals(main.getString(R.string.MustAgreeFirst), message(main))
        services.binding.terms2.performClick()
        waitFor { shown(main) is TermsFragment && idle(main) }
        assertEquals("Gulf Shield comprehensive cover terms", main.binding.appBarHome.title.text.toString())
        main.onBackPressed()
        waitFor { shown(main) === services }
        services.binding.checkTerms.isChecked = true
        services.binding.nextBtn.performClick()
        // Waits until the stub holds exactly one request and the app is idle before reading the
        // dialog.
        waitFor { server.list("comprehensiveRequests").size() == 1 && idle(main) }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.request_done2), shadowOf(done).message.toString())
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shown(main) is HomeFragment }

        val request = server.list("comprehensiveRequests").single().asJsonObject
        // PolicyAmount keeps the 200.0 base, while Amount is the 218 total written with three
        // decimals. ServicesOptionId is that of the option clicked last.
        assertEquals(listOf("1", "1", "8000.0", year.toString(), "0", "1022", "200.0", "false", "Block 4, Hawally", "218.000"),
            listOf("UserId", "CompanyId", "CarPrice", "Model", "Type", "ServicesOptionId", "PolicyAmount", "IsRenewPolicy", "Address", "Amount").map { request[it].asString })
        assertEquals(listOf("comp_poli_ph", "comp_poli_cv", "comp_poli_cb"), listOf("CarPhotos", "CivilFiles", "CarBookFiles")
            .map { server.where("uploads", "Name", request[it].asString).single()["Type"].asString })
    }

    @Test
    fun anExtraWithoutOptionsIsChosenAndAddsNothing() {
        // The backend lists an extra of the company that has no options.
        server.list("companyServices").add(JsonObject().apply {
            addProperty("Id", 103); addProperty("TitleEN", "Towing"); addProperty("Amount", 0.0); addProperty("CompanyId", "1")
        })
        val main = launchLoggedIn("1")
        val services = openServices(main, "6000")
        assertEquals(listOf("Agency repair", "Replacement car", "Towing"), names(services.binding.selectRv))
        rows(services.binding.selectRv)[2].performClick()
        // Choosing it adds nothing, so the price shows only the base after "=", with no "+" part.
        assertEquals("150.0 KWD = 150.0", services.binding.price.text.toString())
    }

    @Test
    fun theInfoIconShowsTheServiceTitleAndDescription() {
        val main = launchLoggedIn("1")
        val services = openServices(main, "6000")
        // The info icon of the second row opens InfoFragment with that service's title and
        // description.
        rows(services.binding.selectRv)[1].findViewById<View>(R.id.info)!!.performClick()
        waitFor { shown(main) is InfoFragment }
        val info = shown(main) as InfoFragment
        assertEquals("Replacement car", info.binding.title.text.toString())
        assertTrue(shadowOf(info.binding.webView).lastLoadDataWithBaseURL.data.contains("A car to drive while yours is being repaired."))
        main.onBackPressed()
        waitFor { shown(main) === services }
    }

    @Test
    fun aServiceRowReusedForOneWithoutPriceOrOptionsShowsNeither() {
        // The first service loses its price and options, so its row must show neither when a view
        // is reused for it.
        server.list("companyServices")[0].asJsonObject.apply { remove("Amount"); remove("CompanyServiceOptions") }
        val main = launchLoggedIn("1")
        val list = openServices(main, "6000").binding.selectRv
        rows(list)
        // The view of the row with a price and options, reused for the extra that has neither.
        assertEquals(listOf("Agency repair"), texts(rebound(list, 1, 0)))
    }
}
