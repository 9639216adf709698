/*
 * Plain holder of one document page's analytics details, copied field by field into
 * DocumentUploadEvent's payload.
 */
package com.bravirex.sdk_components.analytics.events.document

class DocPageAnalyticsData(
    val isFrontSide: Boolean,
    val documentType: String,
    val documentName: String?,
    val pages: Int?,
    val documentSubtype: String?,
    val region: String?,
    val documentCountryAnalyticsData: DocumentCountryAnalyticsData?
)
