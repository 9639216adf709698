package com.telrofen.welcome_sdk.data

import android.graphics.PointF
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-frame log of a selfie capture session, sent to the backend as one analytics event.
 *
 * @param truncated whether old frames were dropped to keep the log small
 * @param framesData the frames, oldest first
 */
data class SelfieScanFrameLogs(
    val startTime: Long,
    val endTime: Long,
    val mode: String,
    val faceRecognitionMode: String,
    val livenessMode: String,
    val faceAuthMode: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val truncated: Boolean,
    val thresholds: Thresholds,
    val framesData: List<FramesData>
) {

    /**
     * Thresholds the frames were judged against.
     */
    data class Thresholds(
        val facePositionConstraint: FacePositionConstraint?,
        val maxFaceAngle: Float,
        val minDistance: Float,
        val minBrightness: Float,
        val themeEnabled: Boolean,
        val glareEnabled: Boolean,
        val glareCheck: Boolean,
        val glareThreshold: Float
    ) {
        /**
         * The constraint is sent as its text form and left out when null.
         */
        fun toJsonObject(): JSONObject = JSONObject()
            .putOpt("facePositionConstraint", facePositionConstraint?.toString())
            .put("maxFaceAngle", maxFaceAngle.toDouble())
            .put("minDistance", minDistance.toDouble())
            .put("minBrightness", minBrightness.toDouble())
            .put("themeEnabled", themeEnabled)
            .put("glareEnabled", glareEnabled)
            .put("glareCheck", glareCheck)
            .put("glareThreshold", glareThreshold.toDouble())
    }

    /**
     * One analysed frame.
     *
     * @param passedQualityChecks null when the frame never reached the quality checks
     * @param detectionResult name of the detection result state
     */
    data class FramesData(
        val timestamp: Long,
        val sessionId: String?,
        val appVersion: String?,
        val passedQualityChecks: Boolean?,
        val detectionResult: String,
        val faces: List<Face>
    ) {
        /**
         * With no faces, "faces" is an empty array, not absent.
         */
        fun toJsonObject(): JSONObject {
            val array = JSONArray()
            faces.forEach { array.put(it.toJsonObject()) }
            // A null passedQualityChecks leaves the key out, so readers can tell "not checked"
            // from false.
            return JSONObject()
                .put("timestamp", timestamp)
                .putOpt("sessionId", sessionId)
                .putOpt("appVersion", appVersion)
                .putOpt("passedQualityChecks", passedQualityChecks)
                .put("detectionResult", detectionResult)
                .put("faces", array)
        }

        /**
         * A face detected in the frame.
         */
        data class Face(
            val yaw: Float,
            val roll: Float,
            val pitch: Float,
            val rect: com.telrofen.recogkitandroid.Face.Rect?,
            val landmarks: Landmarks,
            val attributes: FaceAttributes?,
            val glareAcceptable: Boolean
        ) {
            /**
             * A null rect or attributes leaves that key out. Angles and box values are widened to
             * double.
             */
            fun toJsonObject(): JSONObject = JSONObject()
                .put("yaw", yaw.toDouble())
                .put("roll", roll.toDouble())
                .put("pitch", pitch.toDouble())
                .putOpt("rect", rect?.let {
                    JSONObject()
                        .put("x", it.x.toDouble())
                        .put("y", it.y.toDouble())
                        .put("width", it.width.toDouble())
                        .put("height", it.height.toDouble())
                })
                .put("landmarks", landmarks.toJsonObject())
                .putOpt("attributes", attributes?.toString())
                .put("glareAcceptable", glareAcceptable)

            /**
             * Landmark points of the face, in frame coordinates.
             */
            data class Landmarks(
                val rightEye: PointF?,
                val leftEye: PointF?,
                val noseTip: PointF?,
                val rightMouthCorner: PointF?,
                val leftMouthCorner: PointF?
            ) {
                // A landmark that was not found leaves its key out rather than writing zeros.
                fun toJsonObject(): JSONObject = JSONObject()
                    .putOpt("rightEye", rightEye?.toJson())
                    .putOpt("leftEye", leftEye?.toJson())
                    .putOpt("noseTip", noseTip?.toJson())
                    .putOpt("rightMouthCorner", rightMouthCorner?.toJson())
                    .putOpt("leftMouthCorner", leftMouthCorner?.toJson())

                // Scoped to Landmarks, so this PointF extension is not visible elsewhere.
                private fun PointF.toJson(): JSONObject =
                    JSONObject().put("x", x.toDouble()).put("y", y.toDouble())
            }
        }
    }

    /**
     * The whole log as a JSON string.
     */
    fun toJson(): String {
        // Frames keep list order, so the JSON is oldest first, as the class doc states.
        val frames = JSONArray()
        framesData.forEach { frames.put(it.toJsonObject()) }
        return JSONObject()
            .put("startTime", startTime)
            .put("endTime", endTime)
            .put("mode", mode)
            .put("faceRecognitionMode", faceRecognitionMode)
            .put("livenessMode", livenessMode)
            .put("faceAuthMode", faceAuthMode)
            .put("imageWidth", imageWidth)
            .put("imageHeight", imageHeight)
            .put("truncated", truncated)
            .put("thresholds", thresholds.toJsonObject())
            .put("framesData", frames)
            .toString()
    }
}
