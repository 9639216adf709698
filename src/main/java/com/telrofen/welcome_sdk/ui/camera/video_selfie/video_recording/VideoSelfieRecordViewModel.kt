package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * State of the recording screen that outlives a configuration change: the timer of the step,
 * whether its video plays or records, and the last error.
 */
class VideoSelfieRecordViewModel : ViewModel() {

    /** What the recording screen shows. [time] is the seconds left of the step. */
    data class ViewState(
        val time: Int = 0,
        val isCounterRunning: Boolean = false,
        val isVideoPlaying: Boolean = false,
        val isWarmupPlaying: Boolean = true,
        val showNoConnectionMessage: Boolean = false,
        val recordingVideo: Boolean = false,
        val errorCode: String? = null,
        val error: ApiException? = null,
        val isLoading: Boolean = false,
        val backPressedTime: Long = 0L,
        val timerFinished: Boolean = false
    ) {
        val hasTime: Boolean
            get() = time > 0

        fun isRecordingVideo(): Boolean = recordingVideo
    }

    /**
     * The whole state is replaced on each change through copy. The timer writes it from
     * viewModelScope, which runs on the main thread.
     */
    private var state = ViewState()
    private var timerJob: Job? = null

    /** Error codes of the steps; the screen reacts to each new one. */
    val errorCodeFlow = MutableSharedFlow<String?>(replay = 1, extraBufferCapacity = 1)

    /** Id of the step's transaction with the server, once it has one. */
    var transactionId: String? = null

    fun viewState(): ViewState = state

    /** Counts [seconds] down, one a second; the warm-up is over when the time is up. */
    fun startTimer(seconds: Int) {
        // A new timer cancels the old one, so two loops never count down the same time.
        timerJob?.cancel()
        state = state.copy(time = seconds, isCounterRunning = true, timerFinished = false)
        timerJob = viewModelScope.launch {
            // startTimer(3) shows 3, 2, 1 and then 0, one second apart, and finishes after about 3
            // s. With 0 or less it finishes at once.
            while (state.time > 0) {
                delay(1000L)
                state = state.copy(time = state.time - 1)
            }
            // Reached only when the loop ran out uncancelled, so a cancelled timer never sets
            // timerFinished.
            state = state.copy(isCounterRunning = false, isWarmupPlaying = false, timerFinished = true)
        }
    }

    fun setBackPressedTime() {
        // elapsedRealtime does not jump when the wall clock is changed.
        state = state.copy(backPressedTime = SystemClock.elapsedRealtime())
    }

    fun setShowNoConnectionMessage(show: Boolean) {
        state = state.copy(showNoConnectionMessage = show)
    }

    fun setVideoPlaying(playing: Boolean) {
        state = state.copy(isVideoPlaying = playing)
    }

    fun setRecordingVideo(recording: Boolean) {
        state = state.copy(recordingVideo = recording)
    }

    /** True when the step's video played to the end of its timer. */
    fun videoPlayedFully(): Boolean = state.isVideoPlaying && state.timerFinished
}
