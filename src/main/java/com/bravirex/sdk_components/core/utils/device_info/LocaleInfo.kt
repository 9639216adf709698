package com.bravirex.sdk_components.core.utils.device_info

import java.util.Currency
import java.util.Locale
import java.util.TimeZone

/**
 * The user's language, region, time zone and currency.
 */
class LocaleInfo {

    private val locale: Locale
        get() = Locale.getDefault()

    val language: String
        get() = locale.toLanguageTag()

    val country: String
        get() = locale.country

    /**
     * Short time zone name, for example "GMT+01:00" or "CET".
     */
    val timeZone: String
        get() = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)

    /**
     * Time zone id, for example "Europe/Madrid".
     */
    val timeZoneName: String
        get() = TimeZone.getDefault().id

    /**
     * Null when the locale names no country with a currency.
     */
    val currency: Currency?
        get() = runCatching { Currency.getInstance(locale) }.getOrNull()

    /**
     * Every country but the United States, Liberia and Myanmar uses the metric system.
     */
    val usesMetricSystem: Boolean
        get() = country !in NON_METRIC_COUNTRIES

    private companion object {
        val NON_METRIC_COUNTRIES = setOf("US", "LR", "MM")
    }
}
