/*
 * Walks the purchase flows from the home screen (third-party car, car ownership transfer and boat)
 * through the form, the extras screen and payment. openCarForm or openBoatForm opens a form,
 * fillCarForm or the test fills it, next moves to TplServicesFragment, and pay chooses a payment
 * method to reach PaymentFragment, whose WebView URL is checked. Each helper returns only after
 * its wait condition on the next screen and its list data holds, so the tests read prices and rows
 * straight away. Requests and uploads are then read from the server's tables to check what was
 * sent. The forms' views are reached through ThirdPartyFragment.binding and BoatFragment.binding,
 * read from the classes.
 */
package net.velralor.app

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Calendar

import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.BoatFragment
import net.velralor.app.view.fragment.PaymentFragment
import net.velralor.app.view.fragment.ThirdPartyFragment
import net.velralor.app.view.fragment.TplServicesFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.api.page
import stubs.api.payUrl

class PurchaseTest : StubServerTest() {

    /** Home -> car sheet -> that option: the car form, once its seats have loaded. */
    private fun openCarForm(main: MainActivity, option: Int): ThirdPartyFragment {
        (shown(main) as HomeFragment).binding.linearCar.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(option)!!.performClick()
        // The seats list having a row marks the form's data as loaded; ?: 0 covers an adapter not
        // yet set.
        waitFor { shown(main) is ThirdPartyFragment && (ThirdPartyFragment.binding.limitRv.adapter?.itemCount ?: 0) > 0 && idle(main) }
        return shown(main) as ThirdPartyFragment
    }

    /** Home -> boat tile: the boat form, once its boat types have loaded. */
    private fun openBoatForm(main: MainActivity): BoatFragment {
        (shown(main) as HomeFragment).binding.linearBoat.performClick()
        // The boat form counts as ready once its limitRv has rows.
        waitFor { shown(main) is BoatFragment && (BoatFragment.binding.limitRv.adapter?.itemCount ?: 0) > 0 && idle(main) }
        return shown(main) as BoatFragment
    }

    /** Fills the car form with that company, an address and one civil-ID and one car-book photo. */
    private fun fillCarForm(main: MainActivity, form: ThirdPartyFragment, company: String) {
        // Leaves model year, policy type and seats at whatever the form preselects; the first test
        // sets them itself.
        pickCompany(main, ThirdPartyFragment.binding.etCompany, company)
        ThirdPartyFragment.binding.address.editText!!.setText("Block 2, Salmiya")
        // Both photos are needed: with only the civil ID the form refuses with DataMissing, as
        // theFormsRefuseWhatIsMissing shows.
        pickPhoto(main, ThirdPartyFragment.binding.civilId, form.civilNamesList, 1)
        pickPhoto(main, ThirdPartyFragment.binding.boatBook, form.boatNamesList, 1)
    }

    /** The form's Next: the extras screen, once its services have loaded. */
    private fun next(main: MainActivity, button: View): TplServicesFragment {
        button.performClick()
        // The extras screen counts as ready once its adapter holds services.
        waitFor { shown(main) is TplServicesFragment && ((shown(main) as TplServicesFragment).mAdapter?.itemCount ?: 0) > 0 && idle(main) }
        return shown(main) as TplServicesFragment
    }

    /** Picks the payment method, agrees to the terms and pays: the payment page. */
    private fun pay(main: MainActivity, services: TplServicesFragment, method: View): PaymentFragment {
        method.performClick()
        // The method is chosen before the terms are ticked; Next checks the method first, then the
        // agreement.
        services.binding.checkTerms.isChecked = true
        services.binding.nextBtn.performClick()
        waitFor { shown(main) is PaymentFragment }
        return shown(main) as PaymentFragment
    }

    /**
     * The price text is either the total alone or the total followed by = and its parts.
     */
    private fun price(services: TplServicesFragment) = services.binding.price.text.toString()

    @Test
    fun buyAThirdPartyPolicyThroughToThePaymentPage() {
        val main = launchLoggedIn("1")
        val form = openCarForm(main, R.id.tpl_content)
        assertEquals(main.getString(R.string.third_party), main.binding.appBarHome.title.text.toString())
        fillCarForm(main, form, "Gulf Shield Insurance")
        // The model year is two years before the current one and is sent as CarModel.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 2
        pickYear(main, ThirdPartyFragment.binding.boatModel, year)
        rows(ThirdPartyFragment.binding.typePolicyRv)[1].performClick()
        waitFor { idle(main) }
        // Policy type row 1 offers seats 4 and 7; picking row 1, the 7, is sent as SeatTypeId 2.
        assertEquals(listOf("4", "7"), rows(ThirdPartyFragment.binding.limitRv).flatMap { texts(it) })
        rows(ThirdPartyFragment.binding.limitRv)[1].performClick()

        val services = next(main, ThirdPartyFragment.binding.tvNext)
        assertEquals("Gulf Shield Insurance", services.binding.name.text.toString())
        assertEquals(listOf("Roadside assistance", "Personal accident cover"), names(services.binding.selectRv))
        assertEquals("${main.getString(R.string.delivery_charge)} : 3 ${main.getString(R.string.price_unit)}", services.binding.deliveryPrice.text.toString())
        // 51.0 is the 48.0 policy amount plus the 3.0 delivery charge.
        assertEquals("51.0 KWD = 48.0 + 3.0", price(services))
        val payment = pay(main, services, services.binding.relativeKnetParent)

        val request = server.list("tplRequests").single().asJsonObject
        // Knet is sent as PaymentMethodType 1, and this option has IsExtract false.
        assertEquals(listOf("1", "1", year.toString(), "2", "2", "48.0", "3", "false", "1", "Block 2, Salmiya"),
            listOf("UserId", "CompanyId", "CarModel", "Year", "SeatTypeId", "PolicyAmount", "ServiceCharge", "IsExtract", "PaymentMethodType", "Address").map { request[it].asString })
        // Each file field of the request names an upload whose Type shows which form field it came
        // from.
        assertEquals("tpl_poli_cv", server.where("uploads", "Name", request["CivilFiles"].asString).single()["Type"].asString)
        assertEquals("tpl_poli_cb", server.where("uploads", "Name", request["CarBookFiles"].asString).single()["Type"].asString)
        // The payment URL carries the method, the request key tpl-1 and the total with three
        // decimals, 51 as 51.000.
        assertEquals(server.payUrl("PaymentPage", null) + "?method=knet&request=tpl-1&amount=51.000", shadowOf(payment.binding.webView).lastLoadedUrl)
    }

    @Test
    fun ownershipTransferHasItsOwnPricesAndNoDelivery() {
        val main = launchLoggedIn("1")
        val form = openCarForm(main, R.id.renew_content)
        assertEquals(main.getString(R.string.car_ownership), main.binding.appBarHome.title.text.toString())
        fillCarForm(main, form, "Pearl Coast Insurance")

        val services = next(main, ThirdPartyFragment.binding.tvNext)
        // Ownership transfer hides delivery and shows the discount box; with no parts to add, the
        // price is the total alone.
        assertEquals(View.GONE, services.binding.cardDelivery.visibility)
        assertEquals(View.VISIBLE, services.binding.linearDiscount.visibility)
        assertEquals("21.0 KWD", price(services))
        pay(main, services, services.binding.relativeTamaraParent)

        val request = server.list("tplRequests").single().asJsonObject
        // ServiceCharge is 0 and IsExtract true here; Tamara is sent as PaymentMethodType 3.
        assertEquals(listOf("2", "4", "21.0", "0", "true", "3"),
            listOf("CompanyId", "SeatTypeId", "PolicyAmount", "ServiceCharge", "IsExtract", "PaymentMethodType").map { request[it].asString })
    }

    @Test
    fun buyABoatPolicy() {
        val main = launchLoggedIn("1")
        val form = openBoatForm(main)
        pickCompany(main, BoatFragment.binding.etCompany, "Blue Harbour Marine")
        // Row 1, Jet ski, leads to the seat limits checked next.
        assertEquals(listOf("Boat", "Jet ski"), rows(BoatFragment.binding.typeRv).flatMap { texts(it) })
        rows(BoatFragment.binding.typeRv)[1].performClick()
        // BoatLicenseTypeId 2 and BoatLimitId 4 in the request come from these two picks.
        assertEquals(listOf("1-2 seats", "3 seats"), rows(BoatFragment.binding.limitRv).flatMap { texts(it) })
        rows(BoatFragment.binding.limitRv)[1].performClick()
        BoatFragment.binding.address.editText!!.setText("Marina, Salmiya")
        pickPhoto(main, BoatFragment.binding.civilId, form.civilNamesList, 1)
        pickPhoto(main, BoatFragment.binding.boatBook, form.boatNamesList, 1)

        val services = next(main, BoatFragment.binding.tvNext)
        assertEquals(main.getString(R.string.boat_insurance), main.binding.appBarHome.title.text.toString())
        assertEquals(listOf("Towing at sea", "Personal accident cover"), names(services.binding.selectRv))
        rows(services.binding.selectRv)[0].performClick()
        // 65.0 is the 45.0 policy amount plus the 5 service charge plus 15.0 for the first extra,
        // whose option Id 41 is sent as ServiceOptionIds.
        assertEquals("65.0 KWD = 45.0+5 + 15.0", price(services))
        val payment = pay(main, services, services.binding.relativeTamaraParent)

        val request = server.list("boatRequests").single().asJsonObject
        assertEquals(listOf("3", "2", "4", "45.0", "41", "5", "3"),
            listOf("CompanyId", "BoatLicenseTypeId", "BoatLimitId", "PolicyAmount", "ServiceOptionIds", "ServiceCharge", "PaymentMethodType").map { request[it].asString })
        assertEquals("boat_poli_bb", server.where("uploads", "Name", request["BoatBookFiles"].asString).single()["Type"].asString)
        // endsWith skips the base URL; amount 65.000 matches the total.
        assertTrue(shadowOf(payment.binding.webView).lastLoadedUrl.endsWith("?method=tamara&request=boat-1&amount=65.000"))
    }

    @Test
    fun theCompanyPickerListsTheCompaniesOfItsFlow() {
        val main = launchLoggedIn("1")
        openCarForm(main, R.id.tpl_content)
        // pickCompany returns the names it listed, Gulf Shield and Pearl Coast for the car flow.
        assertEquals(listOf("Gulf Shield Insurance", "Pearl Coast Insurance"), pickCompany(main, ThirdPartyFragment.binding.etCompany, "Pearl Coast Insurance"))
        assertEquals("Pearl Coast Insurance", ThirdPartyFragment.binding.etCompany.text)

        main.onBackPressed()
        waitFor { shown(main) is HomeFragment }
        openBoatForm(main)
        // The boat flow lists Blue Harbour Marine where the car flow lists Pearl Coast.
        assertEquals(listOf("Gulf Shield Insurance", "Blue Harbour Marine"), pickCompany(main, BoatFragment.binding.etCompany, "Gulf Shield Insurance"))
        assertEquals("Gulf Shield Insurance", BoatFragment.binding.etCompany.text)

        // A form opened again has no company until one is picked on it.
        main.onBackPressed()
        waitFor { shown(main) is HomeFragment }
        openCarForm(main, R.id.tpl_content)
        // A reopened form refuses Next with select_company, so the company picked before does not
        // carry over.
        ThirdPartyFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
        main.onBackPressed()
        waitFor { shown(main) is HomeFragment }
        openBoatForm(main)
        BoatFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.select_company), message(main))
    }

    @Test
    fun theTotalFollowsTheChosenExtra() {
        val main = launchLoggedIn("1")
        fillCarForm(main, openCarForm(main, R.id.tpl_content), "Gulf Shield Insurance")
        val services = next(main, ThirdPartyFragment.binding.tvNext)
        // With no extras, 22.0 is the 19.0 policy plus 3.0 delivery.
        assertEquals("22.0 KWD = 19.0 + 3.0", price(services))

        // Choosing the first extra adds its first option, 5.0, and the delivery then joins the
        // base part as 19.0+3.
        rows(services.binding.selectRv)[0].performClick()
        assertEquals("27.0 KWD = 19.0+3 + 5.0", price(services))
        // The first extra's options sit in a nested select_rv inside its row; option 1 costs 9.0
        // and replaces the 5.0, so 31 = 19 + 3 + 9.
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        assertEquals("31.0 KWD = 19.0+3 + 9.0", price(services))
        // Option 0 brings back 5.0: options replace each other rather than adding up.
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[0].performClick()
        assertEquals("27.0 KWD = 19.0+3 + 5.0", price(services))
        rows(rows(services.binding.selectRv)[0].findViewById<RecyclerView>(R.id.select_rv)!!)[1].performClick()
        assertEquals("31.0 KWD = 19.0+3 + 9.0", price(services))
        rows(services.binding.selectRv)[1].performClick()
        // The second extra adds 4.0: 35 = 19 + 3 + 9 + 4.
        assertEquals("35.0 KWD = 19.0+3 + 9.0 + 4.0", price(services))
        rows(services.binding.selectRv)[0].performClick()
        // Tapping the first extra again drops it and its 9.0, leaving 26 = 19 + 3 + 4.
        assertEquals("26.0 KWD = 19.0+3 + 4.0", price(services))
    }

    @Test
    fun anExtraWithoutOptionsIsChosenAndAddsNothing() {
        // The backend lists a car extra that has no options.
        server.list("tplServices").add(JsonObject().apply {
            // The row gives an Amount of 0.0 and Years and IsExtract arrays, and no options.
            addProperty("Id", 9); addProperty("TitleEN", "Towing"); addProperty("Amount", 0.0)
            add("Years", JsonArray().apply { add(1); add(2) }); add("IsExtract", JsonArray().apply { add(false); add(true) })
        })
        val main = launchLoggedIn("1")
        fillCarForm(main, openCarForm(main, R.id.tpl_content), "Gulf Shield Insurance")
        val services = next(main, ThirdPartyFragment.binding.tvNext)
        // The row is found by name, since its position depends on the order the server lists
        // extras in.
        rows(services.binding.selectRv)[names(services.binding.selectRv).indexOf("Towing")].performClick()
        // Choosing it switches the price to the with-extras form, 19.0+3, while the total stays
        // 22.0.
        assertEquals("22.0 KWD = 19.0+3", price(services))
    }

    @Test
    fun aDiscountCodeIsCheckedAndTakenOff() {
        val main = launchLoggedIn("1")
        fillCarForm(main, openCarForm(main, R.id.renew_content), "Gulf Shield Insurance")
        val services = next(main, ThirdPartyFragment.binding.tvNext)

        services.binding.etDiscount.setText("FLAT5")
        services.binding.applyBtn.performClick()
        waitFor { idle(main) }
        // FLAT5 and SPRING are refused with different messages, code_2 and code_3.
        assertEquals(main.getString(R.string.code_2), message(main))
        services.binding.etDiscount.setText("SPRING")
        services.binding.applyBtn.performClick()
        waitFor { idle(main) }
        assertEquals(main.getString(R.string.code_3), message(main))

        services.binding.etDiscount.setText("SAVE10")
        services.binding.applyBtn.performClick()
        waitFor { idle(main) }
        assertEquals(main.getString(R.string.codeSucc), message(main))
        // SAVE10 takes 2.1 off 21.0, giving 18.9.
        assertEquals("18.9 KWD = 21.0 - 2.1", price(services))
        services.binding.removeBtn.performClick()
        // Removing the code brings back the undiscounted price shown alone.
        assertEquals("21.0 KWD", price(services))

        services.binding.etDiscount.setText("WELCOME3")
        services.binding.applyBtn.performClick()
        waitFor { idle(main) }
        assertEquals("18.0 KWD = 21.0 - 3.0", price(services))
        pay(main, services, services.binding.relativeKnetParent)
        val request = server.list("tplRequests").single().asJsonObject
        // The request records the code, the 3.0 taken off and the amount 18.000 = 21.0 - 3.0, and
        // the server marks the code Used.
        assertEquals(listOf("WELCOME3", "3.0", "18.000"), listOf("DiscountCode", "DiscountPrice", "Amount").map { request[it].asString })
        assertTrue(server.where("discountCodes", "Code", "WELCOME3").single()["Used"].asBoolean)
    }

    @Test
    fun theFormsRefuseWhatIsMissing() {
        val main = launchLoggedIn("1")
        val form = openCarForm(main, R.id.tpl_content)
        ThirdPartyFragment.binding.tvNext.performClick()
        // The checks come in this order: company, then the documents, then on the extras screen
        // the payment method and the terms.
        assertEquals(main.getString(R.string.select_company), message(main))
        pickCompany(main, ThirdPartyFragment.binding.etCompany, "Gulf Shield Insurance")
        ThirdPartyFragment.binding.address.editText!!.setText("Block 2, Salmiya")
        pickPhoto(main, ThirdPartyFragment.binding.civilId, form.civilNamesList, 1)
        ThirdPartyFragment.binding.tvNext.performClick()
        assertEquals(main.getString(R.string.DataMissing), message(main))
        pickPhoto(main, ThirdPartyFragment.binding.boatBook, form.boatNamesList, 1)

        val services = next(main, ThirdPartyFragment.binding.tvNext)
        services.binding.nextBtn.performClick()
        assertEquals(main.getString(R.string.SelectPaymentMethod), message(main))
        services.binding.relativeKnetParent.performClick()
        services.binding.nextBtn.performClick()
        assertEquals(main.getString(R.string.MustAgreeFirst), message(main))
        // None of the refused steps sent a request.
        assertEquals(0, server.list("tplRequests").size())
    }

    @Test
    fun thePaymentPageAnswersUnpaidUnlessATestMakesItPaid() {
        val main = launchLoggedIn("1")
        fillCarForm(main, openCarForm(main, R.id.tpl_content), "Gulf Shield Insurance")
        val services = next(main, ThirdPartyFragment.binding.tvNext)

        followPage(pay(main, services, services.binding.relativeKnetParent))
        // With the default route the payment is not reported as paid: someErr is shown and the
        // same extras screen comes back.
        assertEquals(main.getString(R.string.someErr), message(main))
        waitFor { shown(main) === services }

        // The billing service answers paid: only this test says so.
        server.routes["PaymentPage"] = { r -> page("Payment", "Paid", server.payUrl("PaymentPage/successpage", r)) }
        followPage(pay(main, services, services.binding.relativeKnetParent))
        // A paid result shows the ThankYoForDonating message and returns home.
        assertEquals(main.getString(R.string.ThankYoForDonating), message(main))
        waitFor { shown(main) is HomeFragment }
    }
}
