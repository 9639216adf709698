package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/**
 * Location of devices that have Huawei's services instead of Google's: the device's own location
 * providers (GPS and network) are asked directly.
 */
class HuaweiLocationFetcherImpl(context: Context) : LocationFetcher {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners: MutableMap<LocationCallback, LocationListener> = HashMap()

    /** The newest location any enabled provider knows. */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(): Task<Location?> = Task<Location?>().also { task ->
        val newest = enabledProviders()
            .mapNotNull { provider -> runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull() }
            .maxByOrNull { it.time }
        task.onSuccess(newest)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        val listener = LocationListener { location -> locationCallback.onLocationResult(location) }
        listeners.put(locationCallback, listener)?.let { locationManager.removeUpdates(it) }
        for (provider in enabledProviders()) {
            locationManager.requestLocationUpdates(provider, UPDATES_INTERVAL_MS, 0f, listener, looper)
        }
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        listeners.remove(locationCallback)?.let { locationManager.removeUpdates(it) }
    }

    override fun stopAllLocationUpdates() {
        for (listener in listeners.values) {
            locationManager.removeUpdates(listener)
        }
        listeners.clear()
    }

    private fun enabledProviders(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { locationManager.isProviderEnabled(it) }.getOrDefault(false) }

    private companion object {
        const val UPDATES_INTERVAL_MS = 1000L
    }
}
