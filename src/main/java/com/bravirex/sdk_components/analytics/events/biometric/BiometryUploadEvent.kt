package com.bravirex.sdk_components.analytics.events.biometric

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * A stage of a selfie, liveness or voice upload; biometryTypeId is the BiometryType id.
 */
class BiometryUploadEvent(
    private val state: UploadState,
    private val biometryTypeId: String
) : AnalyticEvent<BiometryVerificationAnalyticsEventData>(
    name = "biometryUpload",
    serializer = serializer<BiometryVerificationAnalyticsEventData>()
) {
    /**
     * Built anew on every read; uploadState is a plain string or an object, depending on the
     * UploadState subclass.
     */
    override val analyticsData: BiometryVerificationAnalyticsEventData
        get() = BiometryVerificationAnalyticsEventData(
            uploadState = state.state,
            biometryType = biometryTypeId
        )
}
