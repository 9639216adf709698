package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress

/**
 * State of one step in the progress bar of the video selfie.
 */
enum class VideoSelfieProgressItemState {
    /** The step has not started yet. */
    DEFAULT
}
