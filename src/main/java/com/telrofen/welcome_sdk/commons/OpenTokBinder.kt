package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

/**
 * Opens the video session that a capture screen streams its frames to, through the repository,
 * for the [videoStreamingManager] to publish into.
 */
class OpenTokBinder(
    private val videoStreamingManager: VideoStreamingManager,
    private val repository: IncodeWelcomeRepository
) {

    /** Outcome of opening the session. */
    sealed class OpenTokSessionInitResult {
        /** The session is open; [sessionId] and [token] join it. */
        data class Success(val sessionId: String?, val token: String?) : OpenTokSessionInitResult()

        /** The session could not be opened. */
        data class Failure(val error: Throwable) : OpenTokSessionInitResult()
    }

    /** Opens a session on collection and emits the outcome once. */
    fun sessionStatus(): Flow<OpenTokSessionInitResult> = flow {
        // Any failure of the request becomes a Failure value instead of an error of the flow, so a
        // collector gets exactly one item. An Error is not an Exception and still ends the flow.
        val result = try {
            // The flow is cold: each collection asks the repository for a new session.
            val session = repository.createOpenTokSession(SESSION_TYPE).await()
            OpenTokSessionInitResult.Success(session.sessionId, session.token)
        } catch (e: Exception) {
            OpenTokSessionInitResult.Failure(e)
        }
        // The emit stays outside the try, so an exception thrown by the collector is not caught
        // and reported as a Failure.
        emit(result)
    }

    private companion object {
        /** Kind of session streamed by the capture screens. */
        const val SESSION_TYPE = "streaming"
    }
}
