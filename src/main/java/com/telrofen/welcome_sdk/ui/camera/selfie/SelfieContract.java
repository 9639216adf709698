package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

/**
 * What the selfie capture screen and its presenter do for each other.
 */
public interface SelfieContract {

    /**
     * The screen side, which the presenter calls with the results of detection, capture,
     * enrolment, login and the mask check.
     */
    interface View extends CameraContract.View {
        /** What the last frame showed (no face, too far, ready, ...). */
        void onDetectionResult(FaceProcessingUtils.FaceProcessingState state);

        void onSelfieCaptureComplete(String croppedSelfiePath, String fullFramePath);

        /**
         * One call carries the scores, both saved paths, the error code and any error together.
         */
        void onEnrollComplete(float confidence, float spoofThreshold, String croppedSelfiePath,
                              String fullFramePath, int errorCode, Throwable error);

        void onEnrollError(Throwable error);

        /**
         * hasFaceMask is a boxed Boolean and may be null, unlike the other two flags, so a view
         * must check it before unboxing.
         */
        void onLoginComplete(boolean faceMatch, boolean spoofAttempt, Boolean hasFaceMask,
                             String croppedSelfiePath, String fullFramePath, FaceLoginResult result);

        void onMaskCheckComplete(boolean hasFaceMask, String maskCheckInfo, String fullFramePath);

        void onFaceScanFailed(Throwable error);

        void onInternetUnavailable();

        void setShutterButtonVisible(boolean visible);

        void showInfo(int messageRes);

        void closeTheScreen();
    }

    /**
     * The screen's presenter; the setters carry the scan options from the screen to the presenter.
     */
    interface Presenter extends CameraContract.Presenter {
        void setIntent(Intent intent);

        void prepare();

        void setMode(SelfieScan.Mode mode);

        void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode mode);

        void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode);

        void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode);

        void setAllowFaceAuthModeFallback(boolean allowFaceAuthModeFallback);

        void setCustomerUUID(String customerUUID);

        void setCaptureAttempts(int captureAttempts);

        void setAutoCaptureEnabled(boolean autoCaptureEnabled);

        void setAutoCaptureTimeout(int autoCaptureTimeoutInSeconds);

        void setMinFaceWidth(float sizeThreshold);

        void setFacePositionConstraint(FacePositionConstraint constraint);

        boolean isAutoCaptureEnabled();

        void startFaceDetection(boolean needsVideoCapture);

        void stopFaceDetection();

        void onIdealCaptureEnvironmentFound();

        void checkDeviceEnvironmentInCaptureOnlyMode();

        void saveUnsafeEnvironmentResult(int resultCode);

        /** Text shown while the selfie is processed. */
        int getProcessingText();

        FaceProcessingUtils.DetectionData getDetectionData();

        /**
         * Unlike getDetectionData(), this takes the bitmap to check from the caller and ignores
         * the position constraint.
         */
        FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap);

        void publishResult(SelfieScanResult result);
    }
}
