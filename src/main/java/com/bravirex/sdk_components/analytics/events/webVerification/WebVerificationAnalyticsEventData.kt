package com.bravirex.sdk_components.analytics.events.webVerification

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The stage of a web step and the URL it loads.
 */
@Serializable
internal class WebVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val routingUrl: String
)
