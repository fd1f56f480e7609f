/*
 * Robolectric tests of the account flows: logging in and its error messages, the home screen's
 * slider, badge and tiles, the guest prompt, logging out, and switching language. Logging in,
 * logging out and changing language each restart the app, so restarted(main) supplies the activity
 * that follows. State is checked both on screen and through SessionManager and the stub server's
 * records.
 */
package net.velralor.app

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.TimerTask

import net.velralor.app.adapters.HomeSliderAdapter
import net.velralor.app.classes.LanguageSessionManager
import net.velralor.app.classes.SessionManager
import net.velralor.app.classes.isEnglish
import net.velralor.app.databinding.FragmentHomeBinding
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.BoatFragment
import net.velralor.app.view.fragment.LoginFragment
import net.velralor.app.view.fragment.MyAccountFragment
import net.velralor.app.view.fragment.PrescriptionViewFragment
import net.velralor.app.view.fragment.RegisterFragment
import net.velralor.app.view.fragment.ServicesCatFragment
import net.velralor.app.view.fragment.ThirdPartyFragment
import net.velralor.app.view.fragment.TravelFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.api.fileUrl

class AccountTest : StubServerTest() {

    /**
     * Fills the login form and presses Login. agree sets the terms box, which defaults to checked.
     */
    private fun logIn(main: MainActivity, mobile: String, password: String, agree: Boolean = true) {
        val login = (shown(main) as LoginFragment).binding
        login.etMobile.editText!!.setText(mobile)
        login.etPassword.editText!!.setText(password)
        login.checkTerms.isChecked = agree
        login.tvLogin.performClick()
    }

    @Test
    fun logInWithMobileAndPasswordLandsOnHome() {
        val main = launchApp()
        logIn(main, "96550000010", "secret1")

        // A successful login restarts the app, so the checks run on the activity that replaces
        // main.
        val home = restarted(main)
        assertTrue(shown(home) is HomeFragment)
        assertEquals("1", SessionManager(home).userCode)
        assertTrue(SessionManager(home).isLoggedin)
    }

    @Test
    fun logInShowsWhyItFails() {
        val main = launchApp()
        logIn(main, "96550000010", "secret1", agree = false)
        // No wait is needed: the unchecked terms box is reported without a server round trip.
        assertEquals(main.getString(R.string.MustAgreeFirst), message(main))

        logIn(main, "", "secret1")
        waitFor { snackbarText(main) == main.getString(R.string.FillAllFields) }
        message(main)
        logIn(main, "96550000010", "wrong")
        waitFor { snackbarText(main) == main.getString(R.string.WrongPasswordLabel) }
        message(main)
        logIn(main, "96599999999", "secret1")
        waitFor { snackbarText(main) == main.getString(R.string.UserNotExistsLabel) }
        message(main)
        // The stub's Login route now answers with a quoted "-2", which the app must show as
        // OperationFailed.
        server.routes["Login"] = { server.quoted("-2") }
        logIn(main, "96550000010", "secret1")
        waitFor { snackbarText(main) == main.getString(R.string.OperationFailed) }
        assertFalse(SessionManager(main).isLoggedin)
    }

    @Test
    fun homeShowsTheSliderTheBadgeAndOpensTheScreensOfItsTiles() {
        val main = launchLoggedIn("1")
        val home = shown(main) as HomeFragment
        // The expected badge is the number of user 1's notifications whose Readed is "0".
        val unread = server.where("notifications", "UserId", "1").count { it["Readed"].asString == "0" }
        waitFor { home.mSliderAdapter != null && main.binding.appBarHome.notificationsCount.text == unread.toString() }
        // Both the slider adapter and the page indicator must have one entry per stub slider.
        assertEquals(server.list("sliders").size(), home.mSliderAdapter!!.itemCount)
        assertEquals(server.list("sliders").size(), home.binding.pageIndicator.tabCount)

        // The pager's first child is taken as its RecyclerView so the slide at position 0 can be
        // reached.
        val pager = home.binding.vpSlider.getChildAt(0) as RecyclerView
        waitFor { pager.findViewHolderForAdapterPosition(0) != null }
        (pager.findViewHolderForAdapterPosition(0) as HomeSliderAdapter.MyViewHolder).binding.relativeParent.performClick()
        waitFor { shown(main) is PrescriptionViewFragment }
        // Home's view is gone, and its slider timer with it: the timer takes no more tasks.
        assertThrows(IllegalStateException::class.java) { home.swipeTimer.schedule(object : TimerTask() { override fun run() {} }, 60_000) }
        val webView = (shown(main) as PrescriptionViewFragment).binding.webView
        // The slide opens the file URL of the first slider's Photo, and the stub must actually
        // serve that URL.
        assertEquals(server.fileUrl(server.list("sliders")[0].asJsonObject["Photo"].asString), shadowOf(webView).lastLoadedUrl)
        assertTrue(served(shadowOf(webView).lastLoadedUrl))

        val tiles = listOf<(FragmentHomeBinding) -> View>({ it.linearBoat }, { it.linearServices }, { it.linearTravel })
        // Each tile is paired with the screen class it must open, and each round first goes back
        // to Home.
        for ((tile, screen) in tiles.zip(listOf(BoatFragment::class, ServicesCatFragment::class, TravelFragment::class))) {
            main.onBackPressed()
            waitFor { shown(main) is HomeFragment }
            tile(home.binding).performClick()
            waitFor { screen.isInstance(shown(main)) }
        }

        main.onBackPressed()
        waitFor { shown(main) is HomeFragment }
        home.binding.linearCar.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.tpl_content)!!.performClick()
        waitFor { shown(main) is ThirdPartyFragment }
        // Choosing third party from the car sheet also dismisses the sheet.
        assertFalse(sheet.isShowing)
        // The third-party screen opened from Home gets IsExtract false.
        assertEquals(false, shown(main)!!.requireArguments().getBoolean("IsExtract"))
    }

    @Test
    fun accountTabAsksAGuestToLogIn() {
        val main = launchApp()
        (shown(main) as LoginFragment).binding.tvRegister.performClick()
        waitFor { shown(main) is RegisterFragment }

        // A guest on the register screen gets a sheet asking to log in instead of the account
        // screen.
        main.binding.appBarHome.accountBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(main.getString(R.string.should_login), sheet.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        sheet.findViewById<View>(R.id.tv_login)!!.performClick()
        waitFor { shown(main) is LoginFragment }
    }

    @Test
    fun logOutFromTheAccountTab() {
        // A device token is seeded so the check below can show that logging out cleared it on the
        // server.
        server.where("users", "Id", "1").first().addProperty("DeviceToken", "token-1")
        val main = launchLoggedIn("1")
        main.binding.appBarHome.accountBtn.performClick()
        waitFor { shown(main) is MyAccountFragment }
        val account = shown(main) as MyAccountFragment
        assertTrue(texts(account.binding.root).contains(main.getString(R.string.logout)))

        account.binding.cardLogout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val next = restarted(main)
        assertTrue(shown(next) is LoginFragment)
        assertFalse(SessionManager(next).isLoggedin)
        assertEquals("", server.where("users", "Id", "1").first()["DeviceToken"].asString)
    }

    @Test
    fun languageIconSwitchesTheWholeAppBackAndForth() {
        var main = launchLoggedIn("1")
        // Each click moves to the next language in the list. Alternating twice checks both
        // directions and that the choice survives a restart each time.
        for (language in listOf("ar", "en", "ar", "en")) {
            main.binding.appBarHome.imgLang.performClick()
            main = restarted(main)
            assertEquals(language, LanguageSessionManager.getLanguage())
            assertEquals(language == "en", isEnglish)
            assertTrue(shown(main) is HomeFragment)
            // The button and getString must agree, so the resources themselves follow the chosen
            // language.
            val home = if (language == "en") "Home" else "الرئيسية"
            assertEquals(home, main.binding.appBarHome.homeBtn.text.toString())
            assertEquals(home, main.getString(R.string.home))
        }
    }
}
