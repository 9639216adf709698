package com.bravirex.sdk_components.analytics.events.webVerification

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * A stage of a web step loading routingUrl.
 */
internal class WebVerificationEvent(
    private val routingUrl: String,
    private val state: UploadState
) : AnalyticEvent<WebVerificationAnalyticsEventData>(
    name = "webVerification",
    serializer = serializer<WebVerificationAnalyticsEventData>()
) {
    /**
     * routingUrl goes with every stage, failures included.
     */
    override val analyticsData: WebVerificationAnalyticsEventData
        get() = WebVerificationAnalyticsEventData(
            uploadState = state.state,
            routingUrl = routingUrl
        )
}
