package com.bravirex.sdk_components.analytics.events.userAction

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import kotlinx.serialization.serializer

/**
 * The user acted on an element (componentId) of a screen (screenName).
 */
internal class UserActionEvent(
    private val action: UserActionType,
    private val screenName: String,
    private val componentId: String
) : AnalyticEvent<UserActionAnalyticsEventData>(
    name = "userAction",
    serializer = serializer<UserActionAnalyticsEventData>()
) {
    /**
     * userActionType is the string "clicked" for Clicked and an object for Selected.
     */
    override val analyticsData: UserActionAnalyticsEventData
        get() = UserActionAnalyticsEventData(
            userActionType = action.type,
            currentScreen = screenName,
            uiElement = componentId
        )
}
