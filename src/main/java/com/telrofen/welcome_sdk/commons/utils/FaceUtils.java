package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.Face;

/**
 * Reads the landmarks of a detected face.
 */
public class FaceUtils {

    private FaceUtils() {
    }

    /** Landmarks of the face, each flagged as found or not. */
    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        // Each flag is set from whether its point is non-null, so points and flags always agree. A
        // null face throws.
        FaceProcessingUtils.FaceLandmarksState state = new FaceProcessingUtils.FaceLandmarksState();
        state.rightEye = face.rightEye;
        state.leftEye = face.leftEye;
        state.noseTip = face.noseTip;
        state.rightMouth = face.rightMouthCorner;
        state.leftMouth = face.leftMouthCorner;
        state.rightEyeDetected = face.rightEye != null;
        state.leftEyeDetected = face.leftEye != null;
        state.noseTipDetected = face.noseTip != null;
        state.rightMouthDetected = face.rightMouthCorner != null;
        state.leftMouthDetected = face.leftMouthCorner != null;
        return state;
    }
}
