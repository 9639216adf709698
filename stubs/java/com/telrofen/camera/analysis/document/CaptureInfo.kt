package com.telrofen.camera.analysis.document

/**
 * Stand-in for the per-frame analysis data of the separate camera library (com.telrofen.camera),
 * which can't be had: only the members its callers read. Every value is null when the analyzer
 * did not measure it; the document's outline ([quad]) comes formatted as text.
 */
data class CaptureInfo(
    val brightness: Float? = null,
    val cls: Float? = null,
    val quad: String? = null,
    val blur: Float? = null,
    val glare: Float? = null,
    val side: Side? = null,
    val score: Float? = null,
    val detectionWidth: Int? = null,
    val minDetectionWidth: Int? = null,
    val maxDetectionWidth: Int? = null
) {
    /** Side of the document facing the camera. */
    enum class Side { FRONT, BACK }
}
