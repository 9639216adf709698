package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Outcome of a video selfie scan step for one processed frame.
 */
enum class ScanResult {
    /** The step is not decided yet: the next frames are looked at after a pause. */
    WAIT,

    /** The frame did not pass; the step tries again with the next frames. */
    RETRY,

    /** The step failed for good; the video selfie goes on with the error shown. */
    FAILED,

    /** The step passed. */
    SUCCESS
}
