package com.bravirex.sdk_components.analytics.events.navigation

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import kotlinx.serialization.serializer

/**
 * A screen was shown.
 */
class NavigationEvent(
    private val screenName: String,
    private val navigationState: NavigationState
) : AnalyticEvent<NavigationAnalyticsEventData>(
    name = "navigation",
    serializer = serializer<NavigationAnalyticsEventData>()
) {
    /**
     * navigationState is sent as its id, "opened" or "reopened", not as the enum constant name.
     */
    override val analyticsData: NavigationAnalyticsEventData
        get() = NavigationAnalyticsEventData(
            currentScreen = screenName,
            navigationState = navigationState.id
        )
}
