package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Locale data of the device, sent as part of the signals request.
 */
@Serializable
internal data class LocalData(
    @SerialName("currentLanguage")
    val language: String? = null,
    @SerialName("currentTZ")
    val timeZone: String? = null,
    @SerialName("currentTZName")
    val timeZoneName: String? = null,
    @SerialName("currentCountry")
    val country: String? = null,
    @SerialName("currentCurrency")
    val currency: String? = null,
    val currentCurrencySymbol: String? = null,
    val usesMetricSystem: Boolean? = null,
)
