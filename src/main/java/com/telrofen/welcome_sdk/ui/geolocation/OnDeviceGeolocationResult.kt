package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * What the device found out about its location, as [GeolocationManager] publishes it on the
 * on-device geolocation bus: the state of the search and, once found, the coordinates and the
 * parts of the address there.
 *
 * The nine address parts are kept in the order the manager reads them from the geocoder (street,
 * street number, city, neighbourhood, state, district, postal code, country code, country) and
 * are sent to the server in that order.
 */
class OnDeviceGeolocationResult @JvmOverloads constructor(
    val state: FetchingState,
    /** The address split into its parts. */
    val provider: IncodeWelcome.AddressFields? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val accuracy: String? = null,
    val altitude: String? = null,
    val bearing: String? = null,
    val speed: String? = null,
    val time: String? = null,
    val extras: String? = null,
    val isShowCloseButton: String? = null,
    val language: String? = null,
    val idBlurThreshold: String? = null,
    /** City, state and country joined, as shown to the user. */
    val currentLocation: String? = null
) {

    /** Where the search for the device's location stands. */
    enum class FetchingState {
        /** The device is still looking for its location. */
        WAITING,

        /** The location was found. */
        RESULT,

        /** The location can't be found on this device. */
        UNAVAILABLE,

        /** The location was found but there is no connection to send it. */
        NO_NETWORK
    }
}
