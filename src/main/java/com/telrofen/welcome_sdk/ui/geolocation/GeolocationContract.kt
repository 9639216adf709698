package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the geolocation screen and its presenter offer each other.
 */
interface GeolocationContract {

    /**
     * What the presenter may ask of the screen.
     */
    interface View : BaseView {
        /** True when the app may read the device's location. */
        fun checkLocationPermissions(): Boolean

        /** Asks the user for the location permission. */
        fun requestPermissions()

        /** The permission is missing: the user is told why it is needed. */
        fun showLocationDisabled()

        /**
         * The location is still being looked for.
         */
        fun showWaitingForLocation()

        /** Shows the address found for the device's location. */
        fun showCurrentLocation(currentLocation: String)

        /** The device's location can't be found. */
        fun showLocationUnavailable()

        /** The server stored the location and answered with [response]. */
        fun onServerResponse(response: String)
    }

    /**
     * What the screen tells its presenter about the user's actions and its own lifecycle.
     */
    interface Presenter : BasePresenter {
        fun onCreate()
        fun onStart()

        /** The user pressed continue. */
        fun onContinue()
        /**
         * The user granted the location permission.
         */
        fun onPermissionsGranted()
        fun getUserLocation()

        /** Hands the result to the geolocation bus and closes the screen. */
        fun publishResult(geolocationResult: GeolocationResult)
    }
}
