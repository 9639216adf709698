package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * Whether a screen reader is on; the recording screen updates it when it is shown.
 */
object CurrentAccessibility {
    /**
     * Shared by every screen; set in onResume and false until then.
     */
    var isScreenReaderActive: Boolean = false
}
