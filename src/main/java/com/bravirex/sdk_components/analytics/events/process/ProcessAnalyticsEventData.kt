package com.bravirex.sdk_components.analytics.events.process

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The state of the verification process and why it got there.
 */
@Serializable
internal class ProcessAnalyticsEventData(
    val state: JsonElement,
    val message: String
)
