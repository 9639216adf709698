package com.bravirex.sdk_components.analytics.events.document

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * When no group is given, group is 0.
 */
class DocumentUploadEvent(
    private val uploadState: UploadState,
    val group: Int = 0,
    private val docPageAnalyticsData: DocPageAnalyticsData? = null
) : AnalyticEvent<DocumentVerificationEventDescription>(
    eventName = "documentUpload",
    serializer = serializer<DocumentVerificationEventDescription>()
) {
    /**
     * Without page data every page field is null, but step still reads "back", because only an
     * explicit isFrontSide of true yields "front". The document subtype is sent as
     * countrySubRegionCode.
     */
    override fun getAnalyticsData() =
        DocumentVerificationEventDescription(
            uploadState = uploadState.state,
            group = group,
            documentType = docPageAnalyticsData?.documentType,
            documentName = docPageAnalyticsData?.documentName,
            pages = docPageAnalyticsData?.pages,
            countryCode = docPageAnalyticsData?.documentCountryAnalyticsData?.code,
            region = docPageAnalyticsData?.region,
            step = if (docPageAnalyticsData?.isFrontSide == true) "front" else "back",
            countrySubRegionCode = docPageAnalyticsData?.documentSubtype
        )
}
