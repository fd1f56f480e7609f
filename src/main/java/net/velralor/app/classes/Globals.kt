package net.velralor.app.classes

import android.content.Context

/** True while the app shows English; MainActivity.updateViews sets it from the stored language. */
var isEnglish: Boolean = true

@JvmName("isEnglishNow")
fun isEnglish(): Boolean = isEnglish

/** The activity on screen; its assets give the fonts. */
var context: Context? = null

var sessionManager: SessionManager? = null

var languageSessionManager: LanguageSessionManager? = null

/** The session, made from the current activity when no screen has made it yet. */
@JvmName("currentSessionManager")
fun getSessionManager(): SessionManager? {
    if (sessionManager == null) context?.let { sessionManager = SessionManager(it) }
    return sessionManager
}

/** How many photos one photo section of a form takes. */
const val maximumImageLimit = 5

/** CustomEditText's look: the plain field with its own title, not the animated TextInputLayout. */
const val showAnimatedET = false

/** Whether CustomEditText shows its hint as a label above the field instead of inside it. */
const val showLabelOnEditText = false
