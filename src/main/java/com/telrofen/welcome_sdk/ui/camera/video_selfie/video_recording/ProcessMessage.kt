package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * A message the recording screen shows when a step could not be processed.
 */
data class ProcessMessage(val message: String)
