/*
 * Exercises the account flows reached from the login screen or the account tab: registration,
 * forgotten password, terms pages, profile editing, password change, and Facebook and Google
 * sign-in. Each test works the screens through their views, waits on the fragment shown or on a
 * snackbar message, then checks the server's users and other tables and what SessionManager
 * stored. Successful sign-ups and social logins go through restarted, which yields the activity
 * opened afterwards, and the home screen is checked on that. A server route can be swapped out for
 * part of a test and put back, as the password test does.
 */
package net.velralor.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn

import java.util.Calendar

import net.velralor.app.classes.SessionManager
import net.velralor.app.components.CustomEditText
import net.velralor.app.fragments.HomeFragment
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.ChangePasswordFragment
import net.velralor.app.view.fragment.ForgetPasswordFragment
import net.velralor.app.view.fragment.LoginFragment
import net.velralor.app.view.fragment.MyAccountFragment
import net.velralor.app.view.fragment.RegisterFragment
import net.velralor.app.view.fragment.TermsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ProfileTest : StubServerTest() {

    /**
     * Waits until the shown fragment is a T, then casts; reified keeps T usable in the is check at
     * run time.
     */
    private inline fun <reified T> open(main: MainActivity): T {
        waitFor { shown(main) is T }
        return shown(main) as T
    }

    /**
     * Types into the inner EditText of a CustomEditText; !! fails the test if the field has none.
     */
    private fun CustomEditText.type(text: String) = editText!!.setText(text)

    /**
     * single() fails unless exactly one user row matches, so each lookup also proves no duplicate
     * row was created.
     */
    private fun user(field: String, value: String) = server.where("users", field, value).single()

    @Test
    fun registerRefusesATakenPhoneThenSignsTheNewUserIn() {
        val main = launchApp()
        (shown(main) as LoginFragment).binding.tvRegister.performClick()
        val register = open<RegisterFragment>(main).binding
        // texts collects the screen's strings, which must include the gender label and both
        // options.
        val screen = texts(register.root)
        for (label in listOf(R.string.gender, R.string.male, R.string.female)) assertTrue(screen.contains(main.getString(label)))

        register.etName.type("Noura Saleh")
        register.etEmail.type("noura@example.com")
        register.etMobile.type("96550000020")
        register.etPassword.type("noura1")
        register.etConfirmPassword.type("noura1")
        // Someone 17 years and 9 months old is refused.
        val young = Calendar.getInstance().apply { add(Calendar.YEAR, -17); add(Calendar.MONTH, -9) }
        // Choosing the date fills the day, month and year fields; waiting on etYear makes sure the
        // picker's result reached the form before Register is tapped.
        register.etDay.tvOnClick!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(young[Calendar.YEAR], young[Calendar.MONTH], young[Calendar.DAY_OF_MONTH]) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { register.etYear.text == young[Calendar.YEAR].toString() }
        register.tvRegister.performClick()
        // A birth date 17 years and 9 months back is refused with age_desc.
        assertEquals(main.getString(R.string.age_desc), message(main))
        register.etDay.tvOnClick!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 4 is May in the zero-based picker, stored later as BirthDate 1/5/2000, day before
        // month.
        picker.updateDate(2000, 4, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { register.etYear.text == "2000" }
        register.radioFemale.performClick()
        // Female then male: the later choice wins and is stored as Gender 1.
        register.radioMale.performClick()
        register.checkTerms.isChecked = true
        register.tvRegister.performClick()
        // 96550000020 is refused with PhoneExists, so the phone is checked against the existing
        // users.
        waitFor { snackbarText(main) == main.getString(R.string.PhoneExists) }

        register.etMobile.type("96550000030")
        register.tvRegister.performClick()
        // A successful registration restarts into another activity, whose session holds the new
        // user's Id and password.
        val home = restarted(main)
        assertTrue(shown(home) is HomeFragment)
        val noura = user("Email", "noura@example.com")
        assertEquals(noura["Id"].asString, SessionManager(home).userCode)
        assertEquals("noura1", SessionManager(home).userPassword)
        // The phone number is stored both as UserName and as Phone.
        assertEquals(listOf("96550000030", "96550000030", "noura1", "1/5/2000", "1"),
            listOf("UserName", "Phone", "Password", "BirthDate", "Gender").map { noura[it].asString })
    }

    @Test
    fun forgotPasswordAsksTheServerForAKnownEmailOnly() {
        val main = launchApp()
        (shown(main) as LoginFragment).binding.tvForgotPassword.performClick()
        val forget = open<ForgetPasswordFragment>(main).binding

        forget.etEmail.type("nobody@example.com")
        forget.tvSend.performClick()
        // An unknown email is answered with OperationFailed.
        waitFor { snackbarText(main) == main.getString(R.string.OperationFailed) }

        forget.etEmail.type("sara@example.com")
        forget.tvSend.performClick()
        open<LoginFragment>(main)
        // single() also proves the unknown email added no reset record.
        assertEquals("1", server.list("passwordResets").single().asJsonObject["UserId"].asString)
    }

    @Test
    fun termsOfTheLoginAndRegisterScreensComeFromTheServer() {
        val main = launchApp()
        (shown(main) as LoginFragment).binding.tvTerms.performClick()
        // The login screen's link shows terms record 1.
        checkTerms(main, "1")

        // popBackStack leaves the terms page so the login screen is back.
        main.supportFragmentManager.popBackStack()
        open<LoginFragment>(main).binding.tvRegister.performClick()
        open<RegisterFragment>(main).binding.tvTerms.performClick()
        // The register screen's link shows terms record 2.
        checkTerms(main, "2")
    }

    private fun checkTerms(main: MainActivity, termsId: String) {
        val terms = server.where("terms", "Id", termsId).single()
        val page = open<TermsFragment>(main)
        // The app bar title must equal TitleEN, so the English fields are the ones displayed.
        waitFor { main.binding.appBarHome.title.text == terms["TitleEN"].asString }
        val html = shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data
        // The terms HTML reaches the WebView through loadDataWithBaseURL, read back here through
        // the shadow.
        assertTrue(html.contains(terms["TermsEN"].asString))
    }

    @Test
    fun editProfileFillsTheFormAndRefusesAnotherUsersEmail() {
        val main = launchLoggedIn("1")
        main.binding.appBarHome.accountBtn.performClick()
        open<MyAccountFragment>(main).binding.cardEdit.performClick()
        val edit = open<RegisterFragment>(main).binding
        // The edit form is filled from the stored profile; waiting on the name keeps the other
        // fields from being read before they are set.
        waitFor { edit.etName.text == "Sara Al-Mutairi" }
        // The stored date 12/4/1990 is shown with a zero-padded month, 04.
        assertEquals(listOf("sara@example.com", "96550000010", "12", "04", "1990"),
            listOf(edit.etEmail, edit.etMobile, edit.etDay, edit.etMonth, edit.etYear).map { it.text })
        assertTrue(edit.radioFemale.isChecked)

        edit.etEmail.type("fahad@example.com")
        edit.tvRegister.performClick()
        waitFor { snackbarText(main) == main.getString(R.string.EmailExists) }
        message(main)

        edit.etName.type("Sara Al-Enezi")
        edit.etEmail.type("sara.enezi@example.com")
        edit.tvRegister.performClick()
        open<MyAccountFragment>(main)
        waitFor { snackbarText(main) == main.getString(R.string.updated) }
        val sara = user("Id", "1")
        // BirthDate keeps its unpadded form when saved again, and the female choice is stored as
        // Gender 2.
        assertEquals(listOf("Sara Al-Enezi", "sara.enezi@example.com", "12/4/1990", "2"),
            listOf("Name", "Email", "BirthDate", "Gender").map { sara[it].asString })
    }

    @Test
    fun changePasswordNeedsTheOldOneAndStoresTheNewOne() {
        val main = launchLoggedIn("1")
        main.binding.appBarHome.accountBtn.performClick()
        open<MyAccountFragment>(main).binding.cardChangePassword.performClick()
        val change = open<ChangePasswordFragment>(main).binding

        change.etOldPassword.type("wrong")
        change.etNewPassword.type("secret9")
        change.etConfirmPassword.type("secret9")
        change.tvSave.performClick()
        // A wrong old password is refused with WrongPasswordLabel.
        waitFor { snackbarText(main) == main.getString(R.string.WrongPasswordLabel) }
        message(main)
        val route = server.routes["ChangePassword"]!!
        // Replacing the route with one that throws makes the request fail, shown as
        // OperationFailed; the saved route is put back before the real change so the last save
        // reaches the normal handler.
        server.routes["ChangePassword"] = { error("the server fails") }
        change.tvSave.performClick()
        waitFor { snackbarText(main) == main.getString(R.string.OperationFailed) }
        server.routes["ChangePassword"] = route

        // secret1 is user 1's current password; with it the change goes through and secret9
        // replaces it.
        change.etOldPassword.type("secret1")
        change.tvSave.performClick()
        open<MyAccountFragment>(main)
        assertEquals("secret9", user("Id", "1")["Password"].asString)
    }

    @Test
    fun facebookLogInNeedsAnEmailThenFindsTheUserByEmail() {
        val main = launchApp()
        val login = (shown(main) as LoginFragment).binding
        // Each call taps the Facebook button, checks the login intent sent through LoginManager,
        // and returns a result carrying a token and the given profile JSON.
        fun facebookAnswers(me: String) {
            login.facebookBtn.performClick()
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals(LoginManager.ACTION_LOGIN, request.intent.action)
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token").putExtra(LoginManager.EXTRA_GRAPH_ME, me))
        }

        facebookAnswers("""{"id":"7","name":"Sara Al-Mutairi","email":""}""")
        // An empty email is refused with fb_no_email and no session starts.
        waitFor { snackbarText(main) == main.getString(R.string.fb_no_email) }
        assertFalse(SessionManager(main).isLoggedin)

        facebookAnswers("""{"id":"7","name":"Sara Al-Mutairi","email":"sara@example.com"}""")
        val home = restarted(main)
        assertTrue(shown(home) is HomeFragment)
        // The user is found by email as user 1, and the users table still has two rows, so no
        // account was created.
        assertEquals("1", SessionManager(home).userCode)
        assertEquals(2, server.list("users").size())
    }

    @Test
    fun googleSignUpCreatesAUserWhoCanOpenTheEditForm() {
        val main = launchApp()
        (shown(main) as LoginFragment).binding.googeBtn.performClick()
        // The Google button starts a sign-in activity for result, and the result intent supplies
        // the email and the names.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(GoogleSignIn.EXTRA_EMAIL, "laila@example.com")
            .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Laila")
            .putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, "Hassan"))

        val home = restarted(main)
        val laila = user("Email", "laila@example.com")
        // Given and family names are joined with a space, and this social sign-up gets UserType 3.
        assertEquals(listOf("Laila Hassan", "3"), listOf("Name", "UserType").map { laila[it].asString })
        assertEquals(laila["Id"].asString, SessionManager(home).userCode)

        // Social sign-ups carry no birth date: the edit form opens with the date left empty.
        home.binding.appBarHome.accountBtn.performClick()
        open<MyAccountFragment>(home).binding.cardEdit.performClick()
        val edit = open<RegisterFragment>(home).binding
        waitFor { edit.etName.text == "Laila Hassan" }
        // The empty etYear is the missing birth date.
        assertEquals(listOf("laila@example.com", ""), listOf(edit.etEmail, edit.etYear).map { it.text })
    }
}
