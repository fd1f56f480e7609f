package net.velralor.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View

import java.io.ByteArrayInputStream
import java.io.File

import net.velralor.app.classes.SessionManager
import net.velralor.app.googlemap.LoadAddress
import net.velralor.app.networking.TameenAPICall
import net.velralor.app.view.activity.MainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

import stubs.api.ApiServer

/** Starts the stub API server on a free port and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class StubServerTest {

    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer()
        TameenAPICall.baseUrl = "http://localhost:${server.start()}/api/"
        LoadAddress.baseUrl = TameenAPICall.baseUrl
        // The app starts as for a user who has seen the first-run tutorial; a test of the tutorial sets it back.
        SessionManager(RuntimeEnvironment.getApplication()).setFirstTime(false)
        // Material's SnackbarManager is one object for the whole run: a snackbar that an earlier
        // test left on screen would hold back this test's ones.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the paths it has read, under the app's data folder, in one map for the
        // whole run, while each test has a data folder of its own.
        Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Starts the app with the session that a log in of the stub's user with that id leaves. */
    fun launchLoggedIn(userId: String = "1"): MainActivity {
        val user = server.where("users", "Id", userId).first()
        SessionManager(RuntimeEnvironment.getApplication()).apply {
            loginSession()
            setUserEmail(user["Email"].asString)
            setUserName(user["UserName"].asString)
            setUserPassword(user["Password"].asString)
            setUserCode(userId)
        }
        return launchApp()
    }

    /** A photo section: the camera (item 0) takes a photo, or the gallery (item 1) hands one back; waits for its upload. */
    fun pickPhoto(main: MainActivity, section: View, names: List<String>, item: Int) {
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
}
