package com.bravirex.sdk_components.core.utils

import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.TextureView

/**
 * Scales the video of [mediaPlayer] to fill this view without distortion, cropping what overflows
 * around the centre, and mirrors it horizontally when it was recorded with the front lens
 * ([isFrontLens]), so it looks like the camera preview did. Call it once the player is prepared,
 * when the video size is known.
 */
fun TextureView.centerCropMirrored(mediaPlayer: MediaPlayer, isFrontLens: Boolean) {
    val viewWidth = width.toFloat()
    val viewHeight = height.toFloat()
    val videoWidth = mediaPlayer.videoWidth.toFloat()
    val videoHeight = mediaPlayer.videoHeight.toFloat()
    if (viewWidth <= 0f || viewHeight <= 0f || videoWidth <= 0f || videoHeight <= 0f) return

    // The TextureView first stretches the video to its own size; these factors undo that stretch
    // and enlarge the video until it covers the whole view.
    val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
    val scaleX = videoWidth * scale / viewWidth
    val scaleY = videoHeight * scale / viewHeight
    val matrix = Matrix().apply {
        setScale(if (isFrontLens) -scaleX else scaleX, scaleY, viewWidth / 2f, viewHeight / 2f)
    }
    setTransform(matrix)
}
