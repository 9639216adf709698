package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.Manifest

/**
 * Permissions the recording screens ask for.
 */
object IntentExtensions {
    /** The camera, and the microphone too when a video with sound is recorded. */
    fun arrayOfPermissions(isVideoRecording: Boolean): Array<String> =
        if (isVideoRecording) {
            // Both are checked and asked for together; a refusal of either counts as a denial.
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }
}
