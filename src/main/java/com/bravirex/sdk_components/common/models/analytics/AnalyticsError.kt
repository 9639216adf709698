package com.bravirex.sdk_components.common.models.analytics

/**
 * Errors the analytics channel reports back.
 */
sealed class AnalyticsError {
    /**
     * The server rejected a tracked event as invalid.
     */
    class AnalyticsValidationError : AnalyticsError()
}
