/*
 * Stand-in for the Facebook SDK core (com.facebook), which needs the Facebook app or a browser login
 * and the Graph API over the network, neither of which is had here. No network: the login answer and
 * the Graph "me" JSON come in the login result Intent that the host (in a test: the test) hands back;
 * see com.facebook.login.LoginManager for the extras. CallbackManager.onActivityResult passes that
 * result to the callback a LoginButton registered; a "me" GraphRequest answers, on the main looper,
 * with the "me" JSON carried by its AccessToken, cut down to the "fields" parameter when one is set.
 */
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class AccessToken(val token: String, internal val graphMe: String?) {
    companion object {
        /** The token of the last successful login; LoginManager.logOut() clears it. */
        @JvmStatic
        var currentAccessToken: AccessToken? = null
    }
}

class CallbackManager private constructor() {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    internal fun registerCallback(requestCode: Int, callback: (Int, Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    /** Hands an activity result to the callback registered for its request code; false when there is none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }

    object Factory {
        @JvmStatic
        fun create() = CallbackManager()
    }
}

class GraphResponse(val jsonObject: JSONObject?) {
    override fun toString() = "{GraphResponse: $jsonObject}"
}

class GraphRequest private constructor(private val accessToken: AccessToken?, private val callback: GraphJSONObjectCallback) {

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters = Bundle()

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post {
            val me = accessToken?.graphMe?.let { JSONObject(it) }
            val fields = parameters.getString("fields")?.split(",")?.map { it.trim() }
            val answer = if (me == null || fields == null) me
                else JSONObject().apply { fields.forEach { field -> me.opt(field)?.let { put(field, it) } } }
            callback.onCompleted(answer, GraphResponse(answer))
        }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback) = GraphRequest(accessToken, callback)
    }
}
