package com.bravirex.sdk_components.feature.location.locationservice

import com.bravirex.sdk_components.feature.location.MetaMapLocationData

/**
 * Told of each location fix, or that no fix can be had.
 */
interface LocationServiceCallback {

    fun onLocationChange(locationData: MetaMapLocationData)

    /**
     * Called when no fix can be had, e.g. with LocationException.
     */
    fun onLocationFetchException(exception: Exception)
}
