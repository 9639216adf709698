package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * The scan steps of the video selfie, as the progress bar of the recording screen shows them.
 */
enum class VideoSelfieScanState {
    /** The face is captured and matched. */
    SELFIE_SCAN
}
