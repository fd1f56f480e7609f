package net.velralor.app.classes

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the app's language ("en" or "ar") and the push registration id in SharedPreferences. The
 * callers read them statically, under several names that all stand for the same stored values.
 */
class LanguageSessionManager(context: Context) {

    init {
        prefs = context.applicationContext.getSharedPreferences("language", Context.MODE_PRIVATE)
    }

    companion object {
        private var prefs: SharedPreferences? = null

        var Language: String?
            @JvmName("readLanguage") get() = prefs?.getString("language", null)
            @JvmName("writeLanguage") set(value) {
                prefs?.edit()?.putString("language", value)?.apply()
            }

        var language: String?
            @JvmName("readLanguageCode") get() = Language
            @JvmName("writeLanguageCode") set(value) {
                Language = value
            }

        /** The stored language, English when none is stored. */
        fun getLanguage(): String = Language ?: "en"

        var regId: String?
            @JvmName("readRegId") get() = prefs?.getString("regId", null)
            @JvmName("writeRegId") set(value) {
                prefs?.edit()?.putString("regId", value)?.apply()
            }

        fun getRegId(): String? = regId
    }
}
