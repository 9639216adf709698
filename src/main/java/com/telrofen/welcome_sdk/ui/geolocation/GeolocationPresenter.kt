/*
 * Runs the geolocation step: it listens for on-device location results on a shared bus, updates
 * the view and then either uploads the coordinates or, in capture-only mode, only keeps them.
 * onCreate must run first, because it resolves the location fetcher and subscribes to the bus.
 * onStart and onContinue start fetching through the geolocation manager. fetchingState tracks the
 * latest bus state and decides what onContinue does, and cachedResult holds the last RESULT for
 * publishing. All subscriptions share one CompositeDisposable, which onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode.SUCCESS
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class GeolocationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view),
    GeolocationContract.Presenter {

    /**
     * Assigned only when a RESULT arrives, and onContinue reads it only in the RESULT state, so it
     * is always set by the time it is read.
     */
    private lateinit var cachedResult: GeolocationResult
    private var locationFetcher: LocationFetcher? = null
    private val disposables = CompositeDisposable()
    private var geolocationManager: GeolocationManager =
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    /**
     * Starts as WAITING, becomes UNAVAILABLE in onCreate when there is no fetcher, and is then
     * overwritten by each bus result.
     */
    private var fetchingState = WAITING

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.iLocationFetcher
        // With no fetcher, onStart does nothing and onContinue publishes an unavailable result,
        // unless a later bus result changes the state.
        if (locationFetcher == null) {
            fetchingState = UNAVAILABLE
            view.showLocationUnavailable()
        }

        disposables.add(IncodeWelcome.getInstance().onDeviceGeolocationResultBus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: OnDeviceGeolocationResult ->
                handleResult(result)
            }, { error ->
                if (error.isNoConnectivityException()) {
                    view.showNoNetworkMessage()
                }
            }))
    }

    override fun onStart() {
        locationFetcher?.let {
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onContinue() {
        // The else branch covers NO_NETWORK and any other state, where Continue does nothing.
        when (fetchingState) {
            WAITING -> {
                if (view.checkLocationPermissions()) {
                    onPermissionsGranted()
                } else {
                    view.requestPermissions()
                }
            }
            RESULT -> publishResult(cachedResult)
            // Unavailability is reported as SUCCESS with the exception attached, so the flow goes
            // on instead of failing.
            UNAVAILABLE -> publishResult(GeolocationResult(SUCCESS, GeolocationUnavailableException()))
            else -> {
            }
        }
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun getUserLocation() {
        // Nothing is returned here; the presenter learns of locations only through the bus
        // subscription made in onCreate.
        geolocationManager.getUserLocation()
    }

    override fun onDestroy() {
        // Stops location updates and disposes the bus subscription and any upload in flight, so no
        // callback reaches the view after destroy.
        locationFetcher?.stopAllLocationUpdates()
        disposables.clear()
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // Stored before branching so that onContinue always acts on the latest state.
        fetchingState = result.state
        when (result.state) {
            WAITING -> view.showWaitingForLocation()

            RESULT -> {
                // Built from the coordinates even when currentLocation is null.
                cachedResult = GeolocationResult(SUCCESS, null, result.provider, result.latitude, result.longitude)
                if (result.currentLocation != null) {
                    repository.setCurrentLocation(result.currentLocation)
                    view.showCurrentLocation(result.currentLocation)
                }
                // In capture-only mode nothing is uploaded; a blank location shows unavailable,
                // but cachedResult stays SUCCESS, so Continue still publishes the coordinates.
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    if (Strings.isEmptyOrWhitespace(result.currentLocation)) {
                        view.showLocationUnavailable()
                    }
                } else {
                    uploadCurrentLocation(result)
                }
            }

            UNAVAILABLE -> view.showLocationUnavailable()

            NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    private fun saveCurrentLocation(currentLocation: String) {
        repository.setCurrentLocation(currentLocation)
    }

    /**
     * Only the value from the server response reaches the view; upload errors are logged and
     * not shown.
     */
    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        // Sends every field of the reading; the subscription joins the shared disposables, so
        // onDestroy cancels a pending upload.
        disposables.add(repository
            .sendGeolocation(
                result.latitude,
                result.longitude,
                result.accuracy,
                result.altitude,
                result.bearing,
                result.speed,
                result.time,
                result.extras,
                result.isShowCloseButton,
                result.language,
                result.idBlurThreshold
            )
            .map { it.value }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onServerResponse(it) },
                { throwable ->
                    Timber.e(throwable)
                })
        )
    }

    override fun publishResult(geolocationResult: GeolocationResult) {
        // Results leave the module on geolocationBus, which is separate from the bus this
        // presenter listens to.
        publishResult(
            IncodeWelcome.getInstance().geolocationBus,
            geolocationResult
        )
    }
}
