/*
 * Launches the app with no logged-in session and checks that the login screen shows each of its
 * labels. It also checks that the settings fetched at start are stored in SessionManager, with the
 * TIDocument name turned into a full file URL on the stub server.
 */
package net.velralor.app

import net.velralor.app.classes.SessionManager
import net.velralor.app.view.fragment.LoginFragment

import stubs.api.fileUrl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : StubServerTest() {

    @Test
    fun launcherOpensTheLoginScreenAndStoresTheServersSettings() {
        val main = launchApp()

        val shown = main.supportFragmentManager.findFragmentById(R.id.content_home)
        assertTrue(shown is LoginFragment)
        // Collects every text in the login view, so each label can be looked up in it.
        val screen = texts(shown!!.requireView())
        for (label in listOf(R.string.mobile_num, R.string.password, R.string.login, R.string.register, R.string.forget_pass, R.string.terms)) {
            assertTrue(screen.contains(main.getString(label)))
        }

        val setting = server.list("settings")[0].asJsonObject
        val session = SessionManager(main)
        assertEquals(setting["Snapchat"].asString, session.snapChat)
        assertEquals(setting["TPLServiceCharge"].asString, session.tplDelivery)
        // The stored pdf is the full URL built from the TIDocument file name, not the bare name.
        assertEquals(server.fileUrl(setting["TIDocument"].asString), session.pdf)
    }
}
