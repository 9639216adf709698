/*
 * Serializable analytics payload that holds phone verification upload state as raw JSON, plus an
 * optional country code and retry count.
 */
package com.bravirex.sdk_components.analytics.events.phone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Fields defaulting to null may be absent from input when decoding, but uploadState has no
 * default, so it must be present.
 */
@Serializable
class PhoneVerificationAnalyticsEventData(
    @SerialName("uploadState")
    val uploadState: JsonElement,
    @SerialName("countryCode")
    val countryCode: String? = null,
    @SerialName("codeRetriesCount")
    val codeRetriesCount: Int? = null
)
