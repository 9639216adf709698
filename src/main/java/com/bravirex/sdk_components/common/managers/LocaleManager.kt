package com.bravirex.sdk_components.common.managers

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import com.bravirex.sdk_components.common.managers.shared_pref.SharedPreferenceManager
import com.bravirex.sdk_components.common.models.clean.Language
import java.util.Locale

/**
 * The language the SDK shows and sends (e.g. "en"): the one the user chose, kept in the SDK's
 * preferences, else the device's when supported, else English.
 */
internal object LocaleManager {

    /**
     * Init may run on a different thread from the readers of languageId, so the write must be
     * visible to them.
     */
    @Volatile
    private var sharedPreferenceManager: SharedPreferenceManager? = null

    /**
     * Gives the manager the preferences to keep the choice in; until then the device language (or
     * English) is used and a choice is not kept.
     */
    fun init(application: Application) {
        sharedPreferenceManager = SharedPreferenceManager(application)
    }

    /**
     * The id of the current language.
     */
    @get:JvmName("languageId")
    val languageId: String
        get() = sharedPreferenceManager?.language ?: deviceLanguageId()

    /**
     * The property's JVM getter is renamed to languageId so it does not clash with this function's
     * getLanguageId signature.
     */
    fun getLanguageId(): String = languageId

    /**
     * Keeps [languageId] as the user's choice and applies it to [activity]'s resources; the
     * activity shows it once it is recreated.
     */
    @Suppress("DEPRECATION")
    fun setNewLocale(activity: Activity, languageId: String) {
        sharedPreferenceManager?.language = languageId
        val locale = Locale(languageId)
        // This also changes the process default, so later Locale.getDefault() calls see the chosen
        // language.
        Locale.setDefault(locale)
        val resources = activity.resources
        // A copy of the current configuration, so only the locale changes.
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun deviceLanguageId(): String {
        val language = Locale.getDefault().language
        // A device language that Language.fromId does not know falls back to English.
        return Language.fromId(language)?.id ?: Language.ENGLISH.id
    }
}
