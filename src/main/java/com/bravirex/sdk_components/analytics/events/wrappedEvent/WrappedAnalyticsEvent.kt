package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * What goes over the analytics socket for one event: its name and data, wrapped with the
 * verification, the session, the time and the device, OS, screen and SDK it came from.
 */
@Serializable
internal class WrappedAnalyticsEvent(
    val eventName: String,
    val eventData: JsonElement,
    val verificationId: String?,
    val sessionId: String?,
    val timestamp: Long,
    val device: DeviceAnalyticsData,
    val os: OSAnalyticsData,
    val screen: ScreenAnalyticsData,
    val sdk: SdkAnalyticsData
)
