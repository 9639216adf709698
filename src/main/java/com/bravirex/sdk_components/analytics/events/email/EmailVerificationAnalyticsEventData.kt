/*
 * Serializable payload for an email verification analytics event.
 */
package com.bravirex.sdk_components.analytics.events.email

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * codeRetriesCount defaults to null when not supplied.
 */
@Serializable
internal class EmailVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val codeRetriesCount: Int? = null
)
