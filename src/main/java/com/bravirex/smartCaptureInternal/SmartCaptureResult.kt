/*
 * Holds the detected points, the preview size, and whether the image passed validation.
 */
package com.bravirex.smartCaptureInternal

import android.graphics.Point

internal data class SmartCaptureResult(
    val points: List<Point>,
    val previewWidth: Float,
    val previewHeight: Float,
    val isValidImage: Boolean
)
