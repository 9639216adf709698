/*
 * Drives a location step: it reads its settings from the saved state, or falls back to defaults,
 * listens for location updates, uploads one reading, and reports permission and upload status
 * through two state flows. Readings arrive through the private callback. It keeps the most
 * accurate reading and uploads at once when a new reading meets the accuracy threshold. A
 * countdown timer, started by the caller with createAndStartTimer alongside startLocationUpdate,
 * is the fallback: when it ends, the best reading so far is uploaded, or the timeout state is set
 * if none arrived. Fetch failures are sent as a one-off event on a channel.
 */
package com.bravirex.sdk_components.feature.location.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.core.utils.LocationExtensions.toMilliSecond
import com.bravirex.sdk_components.core.utils.LocationExtensions.updateIfDifferent
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapCountDownTimer
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTicker
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTimerMetadata
import com.bravirex.sdk_components.core.utils.metamaptimer.TimerCallback
import com.bravirex.sdk_components.feature.location.MetaMapLocationData
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceCallback
import com.bravirex.sdk_components.feature.location.locationservice.LocationServiceProvider
import com.bravirex.sdk_components.feature_data.location.domain.model.toLocationIntelligenceRequestBody
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUpdateRuntimeRepo
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implements TimerCallback itself, so the ticker built in createAndStartTimer calls onTick and
 * onCountDownFinished on this same instance.
 */
class LocationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val locationUploadRepository: LocationUploadRepository,
    private val dispatcher: CoroutineDispatcherProvider,
    private val locationRuntimeRepo: LocationUpdateRuntimeRepo,
    private val locationService: LocationServiceProvider
) : ViewModel(), TimerCallback {

    /**
     * Permission status is set by the caller through updatePermissionState; within this class it
     * is only read, by isInitial.
     */
    sealed class PermissionState {
        object Initial : PermissionState()
        data class Granted(val permission: String? = null) : PermissionState()
        data class Deny(val permission: String? = null) : PermissionState()
        data class NeverAskAgain(val permission: String? = null) : PermissionState()
    }

    /**
     * Upload status the UI observes: Initial while waiting, Progress during the network call,
     * Success after it, and FetchLocationTimeOut when the timer ends with no reading.
     */
    sealed class State {
        object Initial : State()
        object Success : State()
        object Progress : State()
        object FetchLocationTimeOut : State()
        data class Error(val error: VerificationError) : State()
    }

    sealed class Event {
        object OnFetchFail : Event()
    }

    private val _permissionState = MutableStateFlow<PermissionState>(PermissionState.Initial)
    val permissionState: StateFlow<PermissionState> get() = _permissionState

    private val _locationAPIState = MutableStateFlow<State>(State.Initial)
    val locationAPIState: StateFlow<State> get() = _locationAPIState

    /**
     * Has a buffer of one, so a single OnFetchFail can be sent before anyone receives it; a
     * further send suspends its coroutine until the first is taken.
     */
    private val _events = Channel<Event>(1)
    val events: ReceiveChannel<Event> = _events

    /**
     * Read once, on first use. If the argument is absent, the defaults are not mandatory and
     * accuracy Float.MIN_VALUE, the smallest positive float, so only a reading of zero metres
     * passes the threshold check and the upload waits for the timer.
     */
    private val locationIntelligenceFlowMetadata by lazy {
        savedStateHandle.get<LocationIntelligenceFlowData>("argLocationIntelligenceKey")
            ?: defaultLocationIntelligenceData()
    }

    /**
     * Most accurate reading seen so far. It is null until the first update, and
     * onCountDownFinished uses that to choose between uploading and reporting a timeout.
     */
    private var globalLocationData: MetaMapLocationData? = null
    private var countDownTimer: MetaMapTicker? = null
    /**
     * Copied from the settings by startLocationUpdate; the upload decisions in the callback
     * compare against the settings directly, not against this field.
     */
    var desiredAccuracy: Float = 0F

    val isMandatory: Boolean
        get() = locationIntelligenceFlowMetadata.isMandatory

    fun isInitial() = permissionState.value == PermissionState.Initial

    fun updateLocationAPIState(state: State) {
        _locationAPIState.updateIfDifferent(state)
    }

    fun updatePermissionState(newState: PermissionState) {
        _permissionState.updateIfDifferent(newState)
    }

    /**
     * Sets Progress on the calling thread, then uploads on the IO dispatcher. The upload flag and
     * Success are set only after the repository call returns, so observers see Progress first and
     * then Success.
     */
    fun uploadLocation(locationData: MetaMapLocationData, isSkipStep: Boolean = false) {
        updateLocationAPIState(State.Progress)
        viewModelScope.launch(dispatcher.IO) {
            val requestBody = locationData.toLocationIntelligenceRequestBody()
            locationUploadRepository.uploadLocation(requestBody, isSkipStep)
            setPermissionUploadStatus(true)
            updateLocationAPIState(State.Success)
        }
    }

    /**
     * Same path as uploadLocation, except that isSkipStep defaults to true and is passed on to the
     * repository.
     */
    fun skipUploadLocation(locationData: MetaMapLocationData, isSkipStep: Boolean = true) {
        uploadLocation(locationData, isSkipStep)
    }


    fun clearLocationApiStatetoInitial() {
        updateLocationAPIState(State.Initial)
    }

    fun getPermissionUploadStatus(): Boolean {
        return locationRuntimeRepo.isLocationUploaded
    }

    /**
     * Stored in the runtime repository rather than in this view model, so other holders of that
     * repository read the same flag.
     */
    fun setPermissionUploadStatus(status: Boolean) {
        locationRuntimeRepo.isLocationUploaded = status
    }

    fun defaultLocationIntelligenceData(): LocationIntelligenceFlowData {
        return LocationIntelligenceFlowData(
            isMandatory = false,
            accuracy = Float.MIN_VALUE,
            locationTimeOut = Int.MIN_VALUE
        )
    }

    private val locationServiceCallback = object : LocationServiceCallback {

        override fun onLocationChange(locationData: MetaMapLocationData) {
            // Keeps whichever reading has the lower accuracy value, and a tie replaces the old
            // reading. Example: with a best of 20 m, a new 15 m reading replaces it, while a new
            // 25 m reading leaves 20 m in place.
            globalLocationData?.let { currentBestLocation ->
                if (locationData.accuracyInMeter <= currentBestLocation.accuracyInMeter) {
                    globalLocationData = locationData
                }
            } ?: kotlin.run {
                globalLocationData = locationData
            }
            // The check uses the new reading, not the stored best. Example: with a threshold of 10
            // m, an 8 m reading stops updates and the timer, then uploads that 8 m reading.
            if (locationData.accuracyInMeter <= locationIntelligenceFlowMetadata.accuracy) {
                stopLocationUpdateAndTimer()
                // Upload location to server
                uploadLocation(locationData)
            }

        }

        // Stops updates but leaves the timer running. The event is sent inside a coroutine because
        // send can suspend when the buffer is full.
        override fun onLocationFetchException(exception: Exception) {
            stopLocationUpdate()
            viewModelScope.launch {
                _events.send(Event.OnFetchFail)
            }
        }
    }

    /**
     * Resets the API state so that an earlier Success or timeout does not linger. The fallback
     * timer is not started here and must be started with createAndStartTimer.
     */
    fun startLocationUpdate() {
        updateLocationAPIState(State.Initial)
        desiredAccuracy = locationIntelligenceFlowMetadata.accuracy
        locationService.startLocationUpdates(locationServiceCallback)
    }

    fun stopLocationUpdate() {
        locationService.stopLocationUpdates()
    }

    /**
     * Cancels any earlier ticker first, so only one timer calls back at a time. The timeout and
     * tick from the settings are converted to milliseconds for the ticker.
     */
    fun createAndStartTimer() {
        cancelAndReleaseTimer()
        val metaMapTimerMetadata = MetaMapTimerMetadata(locationIntelligenceFlowMetadata.locationTimeOut)
        countDownTimer = getNewCounterObject(
            totalTime = metaMapTimerMetadata.timeoutInSec.toMilliSecond().toLong(),
            tickTime = metaMapTimerMetadata.tickInSecond.toMilliSecond().toLong(),
            callback = this
        )
        countDownTimer?.start()
    }

    /**
     * Builds the concrete ticker; createAndStartTimer stores it and starts it.
     */
    fun getNewCounterObject(totalTime: Long, tickTime: Long, callback: TimerCallback): MetaMapTicker {
        return MetaMapCountDownTimer(totalTime, tickTime, callback)
    }

    fun cancelAndReleaseTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onTick(secondsRemaining: Long) {
        // Do nothing
    }

    /**
     * If a reading exists, it is uploaded whatever its accuracy, and the upload path also stops
     * updates and the timer. If there is no reading, the timeout state is set instead.
     */
    override fun onCountDownFinished() {
        globalLocationData?.let {
            uploadLocationIfDesiredAccuracy(it, it.accuracyInMeter)
        } ?: kotlin.run {
            updateLocationAPIState(State.FetchLocationTimeOut)
            cancelAndReleaseTimer()
        }
    }

    fun stopLocationUpdateAndTimer() {
        stopLocationUpdate()
        cancelAndReleaseTimer()
    }

    /**
     * Stops updates and the timer before uploading, so that no later location callback or timer
     * end triggers a second upload.
     */
    fun uploadLocationIfDesiredAccuracy(locationDataFromGPS: MetaMapLocationData, desiredAccuracy: Float) {
        stopLocationUpdateAndTimer()
        uploadLocation(locationDataFromGPS)
    }

    /**
     * True when the reading's accuracy value is at or below the limit. Example: against a 10 m
     * limit, a 5 m reading is true and a 12 m reading is false.
     */
    fun isReceivedAccuracyMeetsCriteria(locationDataFromGPS: MetaMapLocationData, desiredAccuracy: Float): Boolean {
        return locationDataFromGPS.accuracyInMeter <= desiredAccuracy
    }

}
