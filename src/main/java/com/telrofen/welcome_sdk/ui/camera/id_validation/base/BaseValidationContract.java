package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

/**
 * What the ID and document capture screen and its presenter do for each other.
 */
public interface BaseValidationContract {

    /**
     * Implemented by the ID and document capture screen, on top of the camera view it extends.
     */
    interface View extends CameraContract.View {
        Activity getActivity();

        /** The part of the frame inside the ID frame drawn on screen. */
        Bitmap getCroppedBitmap(Bitmap frame, int margin);

        /**
         * Tells the screen that the checks of the current frame reached a new state.
         */
        void onValidationStateChanged(ValidationState state);

        /** A picture was taken (and checked for blur); the screen hands it on for processing. */
        void onImageTaken(Bitmap image);

        void onIdOrientationChanged(IdOrientation orientation);

        void onDocumentValidationCompleted(DocumentValidationResult result);

        /** Shows the auto-capture countdown, in seconds. */
        void showAutocaptureUI(int interval);

        void hideAutocaptureUI();

        void showCaptureHint();

        void showNoNetworkSnackbar();

        /** Shows the captured picture for the user to accept or retake. */
        void showReviewActivity(DocumentType documentType);
    }

    /**
     * Runs the validation flow on top of the camera presenter it extends.
     */
    interface Presenter extends CameraContract.Presenter {
        /** Reads the capture's settings from the screen's intent. */
        void init(Intent userData);

        void onPictureTaken(Bitmap bitmap);

        /**
         * Called when the auto-capture countdown shown by showAutocaptureUI has run out.
         */
        void autoShutterTimerElapsed();

        void userSelectedManualCapture();

        void skipCurrentPhase();

        boolean isBlurred(Bitmap bitmap);

        boolean hasClassifierFoundID();

        boolean isIdAutoCaptureEnabled();

        void setIdAutoCaptureEnabled(boolean enabled);

        /**
         * The phase and the state are separate: the phase is where the flow stands, the state is
         * what the checks last found.
         */
        ValidationPhase getValidationPhase();

        ValidationState getCurrentValidationState();

        DocumentType getDocumentType();

        IdCategory getIdCategory();

        IdScan.IdType getIdType();

        IdScan.AutocaptureUXMode getAutocaptureUXMode();
    }
}
