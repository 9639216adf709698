package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * Constants of the recording screens.
 */
object CoreConstants {
    /**
     * The steps' camera direction; FRONT makes the preview mirrored.
     */
    object Camera {
        /** Which way a camera faces. */
        enum class Direction { FRONT, BACK }
    }
}
