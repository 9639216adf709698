package com.bravirex.sdk_components.feature_data.location.domain.model

import com.bravirex.sdk_components.feature.location.MetaMapLocationData

/**
 * Renames fields for the request: accuracyInMeter becomes accuracy, and locationUpdateTime becomes
 * timestamp.
 */
internal fun MetaMapLocationData.toLocationIntelligenceRequestBody(): LocationIntelligenceRequestBody =
    LocationIntelligenceRequestBody(
        lat = lat,
        long = long,
        accuracy = accuracyInMeter,
        browser = browser,
        device = device,
        timestamp = locationUpdateTime,
        platform = platform,
        version = version
    )
