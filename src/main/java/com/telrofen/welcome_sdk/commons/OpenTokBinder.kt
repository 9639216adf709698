package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Ties a capture screen to the OpenTok session that streams it: the streaming side reports how
 * the session set-up ended, and the screen waits for that outcome through [sessionStatus].
 */
class OpenTokBinder(
    private val repository: IncodeWelcomeRepository,
    private val videoStreamingManager: VideoStreamingManager
) {

    sealed class OpenTokSessionInitResult {
        /** The session is connected and publishing. */
        object Success : OpenTokSessionInitResult()

        /** The session could not be set up. */
        class Failure(val error: Throwable) : OpenTokSessionInitResult()
    }

    private val status = MutableStateFlow<OpenTokSessionInitResult?>(null)

    /** Emits the outcome of the session set-up once it is known. */
    fun sessionStatus(): Flow<OpenTokSessionInitResult> = status.filterNotNull()

    fun onSessionInitialized() {
        status.value = OpenTokSessionInitResult.Success
    }

    fun onSessionInitFailed(error: Throwable) {
        status.value = OpenTokSessionInitResult.Failure(error)
    }
}
