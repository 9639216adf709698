package com.bravirex.sdk_components.featue_common.ui.error

/**
 * The analytics names of the generic error screen and its primary button.
 */
val baseErrorScreenAnalytics: ErrorScreenAnalyticsData = ErrorScreenAnalyticsData(
    primaryButtonName = "primaryButton",
    errorScreenName = "baseError"
)
