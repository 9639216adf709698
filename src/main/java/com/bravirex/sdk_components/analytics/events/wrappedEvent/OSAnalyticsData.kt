/*
 * Serializable pair of OS name and version; SerialName keeps JSON keys fixed under property
 * renames.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class OSAnalyticsData(
    @SerialName("name")
    val name: String,
    @SerialName("version")
    val version: String
)
