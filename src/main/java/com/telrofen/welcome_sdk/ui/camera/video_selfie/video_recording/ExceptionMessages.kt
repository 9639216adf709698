package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * Error codes a recording step can end with.
 */
object ExceptionMessages {
    /** The step is to be recorded again. */
    const val RETRY_ERROR_CODE = "retry"

    /** The SDK is too old for the server. */
    const val ERROR_UPDATE_CODE = "update"

    /** Any other error. */
    const val ERROR_UNKNOWN_CODE = "unknown"
}
