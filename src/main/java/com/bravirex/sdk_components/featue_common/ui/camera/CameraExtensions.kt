package com.bravirex.sdk_components.featue_common.ui.camera

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality

/**
 * The lens facing to open: [lensFacing] when the device has such a camera, else the other one,
 * else -1 when the device has neither a front nor a back camera.
 */
internal fun ProcessCameraProvider.defineLens(lensFacing: Int): Int {
    // Any value other than front, back included, falls back to the front camera.
    val other = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
        CameraSelector.LENS_FACING_BACK
    } else {
        CameraSelector.LENS_FACING_FRONT
    }
    // The requested facing is tried first. A hasCamera call that throws counts as no camera, so it
    // falls through to the other facing or to -1.
    return listOf(lensFacing, other).firstOrNull { facing ->
        runCatching { hasCamera(CameraSelector.Builder().requireLensFacing(facing).build()) }
            .getOrDefault(false)
    } ?: -1
}

/**
 * The preview aspect ratio that matches the recording quality: 4:3 for SD, 16:9 above it.
 */
internal fun Quality.getAspectRatio(): Int =
    if (this == Quality.SD || this == Quality.LOWEST) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
