/*
 * Serializable pair of device name and model; SerialName keeps JSON keys fixed if properties are
 * renamed.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class DeviceAnalyticsData(
    @SerialName("name")
    val name: String,
    @SerialName("model")
    val model: String
)
