/*
 * Persists the SDK's chosen language and a per-install device identifier in one private
 * SharedPreferences file. The language property falls back to a locale-based default when nothing
 * is stored. deviceUUID creates and saves a random UUID on its first call and returns the stored
 * one after that.
 */
package com.bravirex.sdk_components.common.managers.shared_pref

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bravirex.sdk_components.common.models.clean.Language
import java.util.Locale
import java.util.UUID

internal class SharedPreferenceManager(
    application: Application
) {
    private val preferences: SharedPreferences =
        application.getSharedPreferences(META_MAP_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Reading never writes: while no value is stored, each read recomputes defaultLanguage(), so a
     * locale change takes effect.
     */
    var language: String
        get() = preferences
            .getString(PREFS_LANGUAGE, defaultLanguage()) ?: defaultLanguage()
        set(value) = preferences
            .edit {
                this.putString(PREFS_LANGUAGE, value)
            }

    fun deviceUUID(): String =
        if (preferences.contains(DEVICE_UUID_KEY)) preferences.getString(DEVICE_UUID_KEY, "UNINITIALIZED") ?: "UNINITIALIZED"
        else {
            val uuid = UUID.randomUUID().toString()
            preferences.edit().putString(DEVICE_UUID_KEY, uuid).apply()
            uuid
        }

    private fun defaultLanguage(): String {
        var lang = Locale.getDefault().language
        // Only locales whose language code matches a Language id are kept. Any other locale falls
        // back to English's id.
        if (lang !in Language.values().map { it.id }) lang = Language.ENGLISH.id
        return lang
    }

    companion object {
        const val DEVICE_UUID_KEY = "UUID_KEY"

        const val META_MAP_PREFS_NAME = "mati"
        const val PREFS_LANGUAGE = "language"
    }
}
