package net.velralor.app.classes

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import net.velralor.app.R
import net.velralor.app.components.CustomEditText
import net.velralor.app.view.activity.MainActivity
import net.velralor.app.view.fragment.LoginFragment

/** Turns every view under v on or off, so that nothing takes a tap while a request runs. */
fun DisableLayout(v: View) = setEnabledAll(v, false)

fun EnableLayout(v: View) = setEnabledAll(v, true)

@JvmName("disableLayoutOf")
fun View.DisableLayout() = DisableLayout(this)

@JvmName("enableLayoutOf")
fun View.EnableLayout() = EnableLayout(this)

private fun setEnabledAll(v: View, enabled: Boolean) {
    v.isEnabled = enabled
    if (v is ViewGroup) for (i in 0 until v.childCount) setEnabledAll(v.getChildAt(i), enabled)
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

/** Shows msg in tv when the list is empty, and hides tv otherwise. */
fun showListEmptyMessage(tv: TextView, msg: String, act: Activity?, isEmpty: Boolean) {
    tv.text = msg
    tv.visibility = if (isEmpty) View.VISIBLE else View.GONE
}

@JvmName("showListEmptyMessageOn")
fun TextView.showListEmptyMessage(msg: String, act: Activity?, isEmpty: Boolean) =
    showListEmptyMessage(this, msg, act, isEmpty)

/** Pops every screen on the back stack. */
fun clearStack(act: AppCompatActivity) {
    act.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

@JvmName("clearStackOf")
fun AppCompatActivity.clearStack() = clearStack(this)

/** Shows the password field's text while its check box is ticked. */
fun iconClick(et: CustomEditText) {
    et.editText?.transformationMethod = if (et.checkboxOnClick?.isChecked == true)
        HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    et.editText?.setSelection(et.editText?.text?.length ?: 0)
}

@JvmName("iconClickOf")
fun CustomEditText.iconClick() = iconClick(this)

fun isReadCallAllowed(act: Activity): Boolean =
    ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED

fun requestCallPermission(act: Activity) {
    ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.CALL_PHONE), 1)
}

/** The "you must log in" sheet that the Account tab opens for a guest; its button opens the login screen. */
fun openAlertDialog(act: MainActivity) {
    val dialog = BottomSheetDialog(act)
    dialog.setContentView(R.layout.bottom_sheet_alert_dialog_login)
    dialog.findViewById<TextView>(R.id.tv_msg)?.text = act.getString(R.string.should_login)
    dialog.findViewById<TextView>(R.id.tv_login)?.setOnClickListener {
        dialog.dismiss()
        Navigator.loadFragment(act, LoginFragment(act), R.id.content_home, true, "login")
    }
    dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/** The MIME type that the URL's file extension stands for, or null. */
fun getMimeType(url: String?): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    return if (extension.isNullOrEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
}

fun setWebViewContent(contentStr: String, webView: WebView) {
    var content = contentStr
    // This font is served from app assets through the @font-face rule below; the text
    // direction follows the same language check.
    val fontStr = if (isEnglish()) "fonts/Poppins-Regular.ttf" else "fonts/Cairo-Regular.ttf"
    // break inline font, color and size markup so the page font style applies
    content = content.replace("font", "f", false)
    content = content.replace("color", "c", false)
    content = content.replace("size", "s", false)
    val head =
        """<head><style>@font-face {font-family: 'verdana';src: url('file:///android_asset/${fontStr}');}body {font-family: 'verdana';}</style></head>"""
    val html =
        if (isEnglish()) """<html>${head}<body dir="ltr" style="font-family: verdana">$content</body></html>""" else """<html>${head}<body dir="rtl" style="font-family: verdana">$content</body></html>"""
    webView.loadDataWithBaseURL("", html, "text/html; charset=utf-8", "utf-8", "")

}
