package com.bravirex.sdk_components.feature.location.locationservice

/**
 * A source of the device's location fixes.
 */
interface LocationServiceProvider {

    /**
     * Fixes go to [callback] until [stopLocationUpdates].
     */
    fun startLocationUpdates(callback: LocationServiceCallback)

    /**
     * Ends the fixes sent to the callback given to startLocationUpdates.
     */
    fun stopLocationUpdates()
}
