package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * How the recording screen shows the state of the current scan step to the user.
 */
enum class UiState {
    /** A hint on how to place the face or the ID. */
    FEEDBACK,

    /** The capture is being checked by the server. */
    PROCESSING,

    /** The capture was not accepted; the step tries again. */
    ALERT,

    /** The step failed. */
    ERROR,

    /** The step passed. */
    SUCCESS,

    /** The step is over with an error, and the video selfie goes on. */
    DONE_ERROR
}
