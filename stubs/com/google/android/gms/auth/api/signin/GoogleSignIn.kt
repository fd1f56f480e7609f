/*
 * Stand-in for Google Sign-In's GoogleSignIn and GoogleSignInClient (play-services-auth), which need
 * Google Play services and cannot run here. GoogleSignInOptions and GoogleSignInAccount are the real
 * classes from play-services-base.
 *
 * signInIntent is an Intent with action GoogleSignIn.ACTION_SIGN_IN that the host (in a test: the
 * test) answers as the provider would. getSignedInAccountFromIntent reads the account from the result
 * Intent's extras: "email" (required), "givenName", "familyName", "displayName" and "id" (all
 * Strings, named by the EXTRA_* constants). Without an email it fails with
 * ApiException(CommonStatusCodes.SIGN_IN_REQUIRED).
 */
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN"
    const val EXTRA_EMAIL = "email"
    const val EXTRA_GIVEN_NAME = "givenName"
    const val EXTRA_FAMILY_NAME = "familyName"
    const val EXTRA_DISPLAY_NAME = "displayName"
    const val EXTRA_ID = "id"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account in the sign-in result")))
        // The real account class is built from its JSON form, the one public way to give it these fields.
        val json = JSONObject()
            .put("id", data.getStringExtra(EXTRA_ID) ?: email)
            .put("email", email)
            .put("displayName", data.getStringExtra(EXTRA_DISPLAY_NAME))
            .put("givenName", data.getStringExtra(EXTRA_GIVEN_NAME))
            .put("familyName", data.getStringExtra(EXTRA_FAMILY_NAME))
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("obfuscatedIdentifier", email)
            .put("grantedScopes", JSONArray().put("email"))
        return Tasks.forResult(GoogleSignInAccount.zaa(json.toString()))
    }
}

class GoogleSignInClient internal constructor() {

    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)

    fun signOut(): Task<Void> = Tasks.forResult(null)
}
