/*
 * Serializable pair of type and version strings; SerialName keeps JSON keys fixed under property
 * renames.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class SdkAnalyticsData(
    @SerialName("type")
    val type: String,
    @SerialName("version")
    val version: String
)
