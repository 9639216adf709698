/*
 * Serializable analytics payload pairing the current screen with a navigation state string, both
 * required and keyed by their own property names.
 */
package com.bravirex.sdk_components.analytics.events.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NavigationAnalyticsEventData(
    @SerialName("currentScreen")
    val currentScreen: String,
    @SerialName("navigationState")
    val navigationState: String
)
