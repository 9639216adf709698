/*
 * Enumerates the supported UI languages, each with a short id, a locale-style ISO code, a title
 * string resource and a flag drawable. fromId maps a short id back to its entry.
 */
package com.bravirex.sdk_components.common.models.clean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bravirex.metamap_sdk.R

import kotlin.jvm.JvmStatic

enum class Language(
    val id: String,
    val iso: String,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int
) {
    GERMAN("de", "de_DE", R.string.metamap_title_german, R.drawable.metamap_ic_flag_germany),
    ENGLISH("en", "en_US", R.string.metamap_title_english, R.drawable.metamap_ic_flag_england),
    SPANISH("es", "es_MX", R.string.metamap_title_spanish, R.drawable.metamap_ic_flag_spain),
    FRENCH("fr", "fr_FR", R.string.metamap_title_french, R.drawable.metamap_ic_flag_france),
    ITALIAN("it", "it_IT", R.string.metamap_title_italian, R.drawable.metamap_ic_flag_italy),
    PORTUGUESE("pt", "pt_PT", R.string.metamap_title_portuguese, R.drawable.metamap_ic_flag_brazil),
    RUSSIAN("ru", "ru_RU", R.string.metamap_title_russian, R.drawable.metamap_ic_flag_russia),
    TURKISH("tr", "tr_TR", R.string.metamap_title_turkish, R.drawable.metamap_ic_flag_turkey),
    POLISH("pl", "pl_PL", R.string.metamap_title_polish, R.drawable.metamap_ic_flag_poland),
    THAI("th", "th_TH", R.string.metamap_title_thai, R.drawable.metamap_ic_flag_thailand);

    companion object {
        @JvmStatic
        fun fromId(pId: String?): Language? {
            for (lang in values()) {
                lang.id.let {
                    if (it == pId) return lang
                }
            }

            return null
        }
    }
}
