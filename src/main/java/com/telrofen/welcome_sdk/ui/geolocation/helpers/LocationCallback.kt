package com.telrofen.welcome_sdk.ui.geolocation.helpers

import android.location.Location

/**
 * Hears the locations a [com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher] finds.
 */
interface LocationCallback {
    /**
     * Called on the looper given with the request, once for each location reported.
     */
    fun onLocationResult(location: Location)
}
