package com.telrofen.camera.analysis.document

import android.graphics.PointF

/**
 * Stand-in for the per-frame analysis data of the separate camera library (com.telrofen.camera),
 * which can't be had: only the members its callers read. Every value is null when the analyzer
 * did not measure it.
 */
data class CaptureInfo(
    val brightness: Float? = null,
    val cls: Float? = null,
    val quad: List<PointF>? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val side: Side? = null,
    val score: Double? = null,
    val detectionWidth: Float? = null,
    val minDetectionWidth: Float? = null,
    val maxDetectionWidth: Float? = null
) {
    /** Side of the document facing the camera. */
    enum class Side { FRONT, BACK }
}
