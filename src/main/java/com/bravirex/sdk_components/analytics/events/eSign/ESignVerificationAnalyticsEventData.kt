/*
 * Serializable payload for an e-sign verification analytics event.
 */
package com.bravirex.sdk_components.analytics.events.eSign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The nullable errorMessage serializes under the JSON key "message".
 */
@Serializable
internal class ESignVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val documentsToSignCount: Int,
    @SerialName("message")
    val errorMessage: String?
)
