package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Data that the selfie checks produce for one camera frame, and the values sent with it.
 */
public class FaceProcessingUtils {

    /** Outcome of the checks on one selfie frame, or a step of the selfie capture. */
    public enum FaceProcessingState {
        /**
         * name() of these constants is what events and upload metadata send, so renaming one
         * changes the values the server gets. A DetectionData starts as EMPTY.
         */
        EMPTY,
        NOT_READY,
        GET_READY,
        FACE_PROCESSING_STARTED,
        NO_FACE,
        MULTIPLE_FACES_DETECTED,
        NO_LANDMARKS,
        FACE_NOT_IN_CONSTRAINT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        INSUFFICIENT_FACE_SIZE,
        FACE_TOO_CLOSE,
        BLURRED_CROP,
        LIGHT_TOO_DARK,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        EYES_CLOSED,
        FACE_DETECTED,
        BAD_LIGHT,
        BLURRED,
        SUCCESS
    }

    /**
     * The face landmarks of a detected face that recognition and cropping use, in pixels of the
     * frame. A landmark the detector did not place is null and its flag false.
     */
    public static class FaceLandmarksState {
        public PointF rightEye;
        public PointF leftEye;
        public PointF noseTip;
        public PointF rightMouth;
        public PointF leftMouth;
        public boolean rightEyeDetected;
        public boolean leftEyeDetected;
        public boolean noseTipDetected;
        public boolean rightMouthDetected;
        public boolean leftMouthDetected;

        /** Both eyes were found, which is what recognition and the face crop need. */
        public boolean recognitionLandmarksDetected() {
            // Nose and mouth points are not needed here.
            return rightEyeDetected && leftEyeDetected;
        }
    }

    /** One frame and what the checks found in it. */
    public static class DetectionData {
        public Bitmap bitmap;
        public ArrayList<Face> detectedFaces = new ArrayList<>();
        public Face face;
        public FaceLandmarksState faceLandmarksState;
        public FaceProcessingState detectionResultState = FaceProcessingState.EMPTY;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private FaceProcessingUtils() {
    }

    /**
     * Head angles and detection confidence of the accepted face; empty without one.
     */
    public static Map<String, Float> getFaceMetrics(DetectionData data) {
        // A new map on every call. The keys are the fixed names sent with the frame.
        Map<String, Float> metrics = new HashMap<>();
        Face face = data.face;
        if (face != null) {
            metrics.put("yaw", face.yaw);
            metrics.put("roll", face.roll);
            metrics.put("pitch", face.pitch);
            metrics.put("confidence", face.confidence);
        }
        return metrics;
    }

    /**
     * Detection confidence and the accepted face's share of the frame; empty without a face.
     */
    public static Map<String, Float> getDetectionScores(DetectionData data) {
        Map<String, Float> scores = new HashMap<>();
        Face face = data.face;
        if (face != null) {
            scores.put("confidence", face.confidence);
            // Without a bitmap, or with a zero-sized one, the ratios are left out rather than
            // dividing by zero.
            if (data.bitmap != null && data.bitmap.getWidth() > 0 && data.bitmap.getHeight() > 0) {
                scores.put("faceWidthRatio", face.rect.width / data.bitmap.getWidth());
                scores.put("faceHeightRatio", face.rect.height / data.bitmap.getHeight());
            }
        }
        return scores;
    }

    /**
     * The frame's values as request parameters: face metrics and detection scores.
     */
    public static Map<String, Float> toRequestParams(DetectionData data) {
        Map<String, Float> params = new HashMap<>(getFaceMetrics(data));
        // Both maps carry the same confidence value, so the overwrite by putAll changes nothing.
        params.putAll(getDetectionScores(data));
        return params;
    }

    /**
     * Everything known about the frame for the upload: the request parameters, the number of
     * faces and the result of the checks.
     */
    public static Map<String, Object> buildMetadata(DetectionData data) {
        // Object values, since facesCount is an Integer and state a String.
        Map<String, Object> metadata = new HashMap<>(toRequestParams(data));
        // Counts every face found, not only the accepted one. A null list counts as 0.
        metadata.put("facesCount", data.detectedFaces != null ? data.detectedFaces.size() : 0);
        if (data.detectionResultState != null) {
            metadata.put("state", data.detectionResultState.name());
        }
        return metadata;
    }
}
