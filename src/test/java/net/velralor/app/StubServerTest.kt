package net.velralor.app

import android.os.Looper

import net.velralor.app.networking.TameenAPICall

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubs.api.ApiServer

/** Starts the stub API server on a free port and points the app at it. */
@RunWith(RobolectricTestRunner::class)
abstract class StubServerTest {

    lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer()
        TameenAPICall.baseUrl = "http://localhost:${server.start()}/api/"
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
