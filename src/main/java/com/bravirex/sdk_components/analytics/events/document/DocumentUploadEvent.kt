package com.bravirex.sdk_components.analytics.events.document

import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.serializer

/**
 * When no group is given, group is 0.
 */
internal class DocumentUploadEvent(
    private val uploadState: UploadState,
    val group: Int = 0,
    private val docPageAnalyticsData: DocPageAnalyticsData? = null
) : AnalyticEvent<DocumentVerificationEventDescription>(
    name = "documentUpload",
    serializer = serializer<DocumentVerificationEventDescription>()
) {
    /**
     * Without page data every page field is null, but pageId still reads "back", because only an
     * explicit isFrontSide of true yields "front". The country is sent by its code.
     */
    override val analyticsData get() =
        DocumentVerificationEventDescription(
            uploadState = uploadState.state,
            group = group,
            documentType = docPageAnalyticsData?.documentType,
            documentName = docPageAnalyticsData?.documentName,
            pages = docPageAnalyticsData?.pages,
            country = docPageAnalyticsData?.documentCountryAnalyticsData?.code,
            region = docPageAnalyticsData?.region,
            pageId = if (docPageAnalyticsData?.isFrontSide == true) "front" else "back",
            documentSubtype = docPageAnalyticsData?.documentSubtype
        )
}
