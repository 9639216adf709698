/*
 * Serializable integer width and height pair, encoded under the fixed JSON keys "width" and
 * "height".
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ScreenAnalyticsData(
    @SerialName("width")
    val width: Int,
    @SerialName("height")
    val height: Int
)
