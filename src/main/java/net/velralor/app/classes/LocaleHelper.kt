/*
 * Builds a context whose configuration carries the stored language, for an activity to use as its
 * base context.
 */
package net.velralor.app.classes

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

/** Applies the stored language to an activity's resources. */
object LocaleHelper {

    fun onAttach(context: Context): Context {
        // Building the manager sets the preferences that getLanguage reads; until one is built,
        // getLanguage finds none and gives "en".
        LanguageSessionManager(context)
        return setLocale(context, LanguageSessionManager.getLanguage())
    }

    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }
}
