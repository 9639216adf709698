package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.hardware.Camera
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A step of the video selfie as the recording screen shows it: the camera it films with, its
 * texts and its animation.
 *
 * @param permissionFlow the step starts only after the permissions were asked for (and the
 * countdown ran); without it the camera and the recording start at once
 * @param animation the step's own animation, or null for the default of [cameraFacing]
 */
data class VideoStep(
    val cameraFacing: CoreConstants.Camera.Direction,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val animation: Int? = null,
    val permissionFlow: Boolean = false
) {
    /** Id of the camera that faces [cameraFacing], for the camera API. */
    val cameraId: Int
        get() = if (cameraFacing == CoreConstants.Camera.Direction.FRONT) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            // Every direction other than FRONT films with the back camera.
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
}
