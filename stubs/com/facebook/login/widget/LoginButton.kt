/*
 * Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget), which needs the Facebook
 * SDK and cannot run here. A plain button: a click starts the login Intent described in
 * com.facebook.login.LoginManager from the fragment that holds the button, so the answer comes back
 * through that fragment's onActivityResult to the CallbackManager given to registerCallback.
 */
package com.facebook.login.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    private var permissions: List<String> = emptyList()

    init {
        setOnClickListener {
            val intent = Intent(LoginManager.ACTION_LOGIN)
                .putStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS, ArrayList(permissions))
            @Suppress("DEPRECATION")
            FragmentManager.findFragment<Fragment>(this).startActivityForResult(intent, LoginManager.REQUEST_CODE)
        }
    }

    fun setPermissions(permissions: List<String>) {
        this.permissions = permissions
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.registerCallback(LoginManager.REQUEST_CODE) { resultCode, data ->
            LoginManager.getInstance().onActivityResult(resultCode, data, callback)
        }
    }
}
