package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * A stage of the phone step; the country code and the tries count are sent with the states that
 * carry them.
 */
class PhoneVerificationEvent(
    private val state: UploadState
) : AnalyticEvent<PhoneVerificationAnalyticsEventData>(
    name = "phoneVerification",
    serializer = serializer<PhoneVerificationAnalyticsEventData>()
) {
    /**
     * Each optional field is filled only by the state that carries it; e.g. PhoneCodeDenied(3)
     * gives codeRetriesCount 3 and countryCode null.
     */
    override val analyticsData: PhoneVerificationAnalyticsEventData
        get() = PhoneVerificationAnalyticsEventData(
            uploadState = state.state,
            countryCode = (state as? PhoneObtained)?.countryCode,
            codeRetriesCount = (state as? PhoneCodeDenied)?.attemptsCount
        )
}
