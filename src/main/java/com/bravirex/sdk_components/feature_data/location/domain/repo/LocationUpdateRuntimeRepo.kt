package com.bravirex.sdk_components.feature_data.location.domain.repo

/**
 * Whether the location was already sent in this session.
 */
class LocationUpdateRuntimeRepo {
    /**
     * False for every new instance; only callers change it.
     */
    var isLocationUploaded: Boolean = false
}
