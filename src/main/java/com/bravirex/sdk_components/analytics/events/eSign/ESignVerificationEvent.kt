package com.bravirex.sdk_components.analytics.events.eSign

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * A stage of the e-signature step with the number of documents to sign; a failed stage also sends
 * its description.
 */
internal class ESignVerificationEvent(
    private val state: UploadState,
    private val documentsCount: Int
) : AnalyticEvent<ESignVerificationAnalyticsEventData>(
    name = "eSignVerification",
    serializer = serializer<ESignVerificationAnalyticsEventData>()
) {
    /**
     * errorMessage is null for every state but Failed, and also for a Failed without description.
     */
    override val analyticsData: ESignVerificationAnalyticsEventData
        get() = ESignVerificationAnalyticsEventData(
            uploadState = state.state,
            documentsToSignCount = documentsCount,
            errorMessage = (state as? Failed)?.description
        )
}
