/*
 * Stand-in for the Facebook SDK's login (com.facebook.login), which needs the Facebook app or a
 * browser login and cannot run here.
 *
 * A LoginButton click starts, from its fragment, an Intent with action LoginManager.ACTION_LOGIN
 * (requested permissions in the String ArrayList extra "permissions") for request code
 * LoginManager.REQUEST_CODE. The host (in a test: the test) answers it as the provider would:
 *  - RESULT_OK with the String extras "access_token" (required) and "graph_me", the Graph API "me"
 *    JSON, e.g. {"id":"10","name":"Ann Lee","email":"ann@example.com"} -> FacebookCallback.onSuccess;
 *  - the String extra "error" (any result code) -> onError(FacebookException(error));
 *  - any other result -> onCancel.
 * The fragment passes the result to CallbackManager.onActivityResult, which lands here.
 */
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException

data class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    fun logOut() {
        AccessToken.currentAccessToken = null
    }

    internal fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>) {
        val error = data?.getStringExtra(EXTRA_ERROR)
        val token = data?.getStringExtra(EXTRA_ACCESS_TOKEN)
        when {
            error != null -> callback.onError(FacebookException(error))
            resultCode != Activity.RESULT_OK -> callback.onCancel()
            token == null -> callback.onError(FacebookException("No access token in the login result"))
            else -> {
                val accessToken = AccessToken(token, data.getStringExtra(EXTRA_GRAPH_ME))
                AccessToken.currentAccessToken = accessToken
                callback.onSuccess(LoginResult(accessToken))
            }
        }
    }

    companion object {
        const val ACTION_LOGIN = "com.facebook.login.LOGIN"
        const val REQUEST_CODE = 0xFB0
        const val EXTRA_PERMISSIONS = "permissions"
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_GRAPH_ME = "graph_me"
        const val EXTRA_ERROR = "error"

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
