package com.bravirex.sdk_components.feature.document.analyticsMapper

import com.bravirex.sdk_components.analytics.events.document.DocPageAnalyticsData
import com.bravirex.sdk_components.analytics.events.document.DocumentCountryAnalyticsData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId

/**
 * The page's document as reported in analytics: its analytics id as type, the name and page count
 * of a custom document (two pages for a two-sided document, one otherwise), the subtype of a
 * national id, and the chosen region and country.
 */
fun DocPage<*>.toDocPageAnalyticsData(): DocPageAnalyticsData {
    val doc = document
    // A custom document's own page count wins; otherwise, e.g. a two-sided national id gives 2 and
    // a one-sided document gives 1.
    return DocPageAnalyticsData(
        isFrontSide = isFrontSide(),
        documentType = doc.analyticsId,
        documentName = (doc as? CustomDoc)?.name,
        pages = (doc as? CustomDoc)?.pages ?: if (doc.bothSidesNeeded) 2 else 1,
        documentSubtype = (doc as? NationalId)?.documentSubtypeId,
        region = doc.region,
        documentCountryAnalyticsData = doc.country?.let {
            // Analytics reports the inverse of isSupported.
            DocumentCountryAnalyticsData(
                code = it.code,
                name = it.name,
                dialingCode = it.dialingCode,
                unSupported = !it.isSupported
            )
        }
    )
}
