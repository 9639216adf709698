package com.bravirex.sdk_components.analytics.events.process

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * The verification process changed state, with the reason in message.
 */
internal class ProcessEvent(
    private val state: UploadState,
    private val message: String
) : AnalyticEvent<ProcessAnalyticsEventData>(
    name = "process",
    serializer = serializer<ProcessAnalyticsEventData>()
) {
    /**
     * state is the UploadState's JSON, e.g. the string "stopped" for Stopped, or an object for
     * Failed.
     */
    override val analyticsData: ProcessAnalyticsEventData
        get() = ProcessAnalyticsEventData(state = state.state, message = message)
}
