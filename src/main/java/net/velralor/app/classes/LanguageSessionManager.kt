package net.velralor.app.classes

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the app's language ("en" or "ar") and the push registration id in SharedPreferences. The
 * callers read them statically.
 */
class LanguageSessionManager(context: Context) {

    init {
        prefs = context.applicationContext.getSharedPreferences("language", Context.MODE_PRIVATE)
    }

    companion object {
        private var prefs: SharedPreferences? = null

        var language: String?
            @JvmName("readLanguage") get() = prefs?.getString("language", null)
            @JvmName("writeLanguage") set(value) {
                prefs?.edit()?.putString("language", value)?.apply()
            }

        /** The stored language, English when none is stored. */
        fun getLanguage(): String = language ?: "en"

        var regId: String?
            @JvmName("readRegId") get() = prefs?.getString("regId", null)
            @JvmName("writeRegId") set(value) {
                prefs?.edit()?.putString("regId", value)?.apply()
            }

        fun getRegId(): String? = regId
    }
}
