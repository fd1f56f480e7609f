package net.velralor.app

import android.view.View

import net.velralor.app.googlemap.LoadAddress
import net.velralor.app.networking.TameenAPICall

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not part of the test run: the README's start command. With the stub API server running, it starts
 * the app in Robolectric, Android's stand-in here, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun start() {
        TameenAPICall.baseUrl = System.getProperty("api.url", "http://localhost:8080/api/")
        LoadAddress.baseUrl = TameenAPICall.baseUrl
        val main = launchApp()
        texts(main.findViewById<View>(R.id.content_home)!!).forEach(::println)
    }
}
