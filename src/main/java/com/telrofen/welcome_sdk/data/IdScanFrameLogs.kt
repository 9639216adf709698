package com.telrofen.welcome_sdk.data

import android.graphics.Point
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-frame log of an ID capture session, sent to the backend as one analytics event.
 *
 * @param startTime start of the session, epoch milliseconds
 * @param endTime end of the session, epoch milliseconds
 * @param classMapScore best classification score of the session
 * @param skipFront whether the front side capture was skipped
 * @param skipBackGlare whether the glare check was skipped for the back side
 * @param analyzerConfig thresholds the frames were judged against
 * @param framesData the frames, oldest first
 */
data class IdScanFrameLogs(
    val startTime: Long,
    val endTime: Long,
    val isBackShownAsFrontCheckEnable: Boolean,
    val isBackShownAsFrontUsed: Boolean,
    val classMapScore: Float,
    val skipFront: Boolean,
    val skipBackGlare: Boolean,
    val analyzerConfig: Thresholds,
    val framesData: List<FramesData>
) {

    /**
     * Thresholds of the document analyzer during the session.
     */
    data class Thresholds(
        val brightnessThreshold: Float,
        val blurThreshold: Float,
        val classMapThreshold: Float,
        val glareThreshold: Float
    ) {
        /**
         * Floats are widened to double for JSONObject.put, so 0.1f is written as
         * 0.10000000149011612.
         */
        fun toJsonObject(): JSONObject = JSONObject()
            .put("brightnessThreshold", brightnessThreshold.toDouble())
            .put("blurThreshold", blurThreshold.toDouble())
            .put("classMapThreshold", classMapThreshold.toDouble())
            .put("glareThreshold", glareThreshold.toDouble())
    }

    /**
     * One analysed frame. Metrics that were not measured for the frame stay null.
     *
     * @param detectionQuad corners of the detected document, as formatted by [formatQuad]
     */
    data class FramesData(
        val timestamp: Long,
        val documentType: String?,
        val brightness: Float?,
        val classification: Float?,
        val detectionQuad: String?,
        val blur: Float?,
        val glare: Float?,
        val captureSide: String?,
        val classMapScore: Float?,
        val detectionWidth: Int?,
        val spoofMinThreshold: Int?,
        val spoofMaxThreshold: Int?,
        val analyzerEvent: String?
    ) {
        /**
         * putOpt skips null values, so an unmeasured metric is an absent key, not a JSON null.
         */
        fun toJsonObject(): JSONObject = JSONObject()
            .put("timestamp", timestamp)
            .putOpt("documentType", documentType)
            .putOpt("brightness", brightness?.toDouble())
            .putOpt("classification", classification?.toDouble())
            .putOpt("detectionQuad", detectionQuad)
            .putOpt("blur", blur?.toDouble())
            .putOpt("glare", glare?.toDouble())
            .putOpt("captureSide", captureSide)
            .putOpt("classMapScore", classMapScore?.toDouble())
            .putOpt("detectionWidth", detectionWidth)
            .putOpt("spoofMinThreshold", spoofMinThreshold)
            .putOpt("spoofMaxThreshold", spoofMaxThreshold)
            .putOpt("analyzerEvent", analyzerEvent)

        companion object {
            /**
             * Formats the corners as `x,y;x,y;...`, or returns null when there is no quad.
             */
            @JvmStatic
            fun formatQuad(quad: Array<Point>?): String? =
                quad?.joinToString(";") { "${it.x},${it.y}" }
        }
    }

    /**
     * The whole log as a JSON string.
     */
    fun toJson(): String {
        // Frames are written in list order, so the JSON keeps the oldest-first order.
        val frames = JSONArray()
        framesData.forEach { frames.put(it.toJsonObject()) }
        return JSONObject()
            .put("startTime", startTime)
            .put("endTime", endTime)
            .put("isBackShownAsFrontCheckEnable", isBackShownAsFrontCheckEnable)
            .put("isBackShownAsFrontUsed", isBackShownAsFrontUsed)
            .put("classMapScore", classMapScore.toDouble())
            .put("skipFront", skipFront)
            .put("skipBackGlare", skipBackGlare)
            .put("analyzerConfig", analyzerConfig.toJsonObject())
            .put("framesData", frames)
            .toString()
    }
}
