package com.bravirex.sdk_components.feature.location.locationservice

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager

import androidx.core.location.LocationListenerCompat

import com.bravirex.sdk_components.core.utils.LocationExtensions
import com.bravirex.sdk_components.feature.location.toMetamapLocation

import java.lang.ref.WeakReference

/**
 * Provides location updates using the Android [LocationManager].
 *
 * @property context The application context.
 */
class MetaMapLocationProvider(private val context: Application) : LocationServiceProvider {

    /**
     * Null until updates start and reset to null on stop, so removeUpdates on a second stop does
     * nothing.
     */
    private var locationManager: LocationManager? = null
    /**
     * Held weakly so this provider does not keep the caller alive; a collected callback makes
     * every later update or error quietly dropped.
     */
    private var listenerWeakRef: WeakReference<LocationServiceCallback>? = null

    /**
     * Creates a location request and sets up the location update callback.
     *
     * @param locationServiceCallback Callback to handle location updates or exceptions.
     */
    private fun createLocationRequest(locationServiceCallback: LocationServiceCallback) {
        listenerWeakRef = WeakReference(locationServiceCallback)

        locationManager = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        locationManager?.apply {
            if (with(LocationExtensions) { isNetworkProviderEnabled() }) {
                // Asks for updates at most every 1000 ms and after moves of 0.1 m or more, from
                // the network provider only; GPS is never used.
                requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000,
                    0.1F,
                    listener
                )
            } else {
                // With the network provider off, no updates are registered and the caller gets the
                // failure at once instead of waiting.
                listenerWeakRef?.get()?.onLocationFetchException(LocationException())
            }
        }
    }

    /**
     * Starts location updates.
     *
     * @param callback Callback to handle location updates.
     */
    override fun startLocationUpdates(callback: LocationServiceCallback) {
        createLocationRequest(callback)
    }

    /**
     * Stops location updates and clears resources.
     */
    override fun stopLocationUpdates() {
        // Must run before clearResource, which nulls the manager this call goes through.
        locationManager?.removeUpdates(listener)
        clearResource()
    }

    /**
     * Clears references to location manager and callbacks to prevent memory leaks.
     */
    private fun clearResource() {
        locationManager = null
        listenerWeakRef?.clear()
    }

    /**
     * Listener for location updates and provider state changes.
     */
    private val listener = object : LocationListenerCompat {
        override fun onLocationChanged(location: Location) {
            // Stamped with the time the callback runs, not the fix time carried by the Location.
            val locationUpdateTime = System.currentTimeMillis()
            listenerWeakRef?.get()?.onLocationChange(
                location.toMetamapLocation(
                    LocationExtensions.deviceNameWithModel,
                    LocationExtensions.deviceOSVersion,
                    locationUpdateTime
                )
            )
        }

        override fun onProviderDisabled(provider: String) {
            listenerWeakRef?.get()?.onLocationFetchException(LocationException())
        }
    }
}
