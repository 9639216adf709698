package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * What a camera screen and its presenter do for each other: the screen owns the camera preview,
 * the presenter judges the frames the preview delivers.
 */
public interface CameraContract {

    interface View extends BaseView {
        /** The preview the camera draws into; it also hands out single frames. */
        CameraPreview getCameraPreview();

        /** True while a screen reader is on, so the screen talks instead of animating hints. */
        boolean isVoiceOverActive();

        /** The user can now take the picture with the shutter button. */
        void enteredManualCaptureMode();
    }

    interface Presenter extends BasePresenter {
        /**
         * Turns the preview's frames into the presenter's work; the task runs when the presenter
         * asks the preview for a new round (e.g. a new liveness pose).
         */
        Observable<Object> processPreviewFrame(Observable<Bitmap> frames, Runnable task);

        /** The preview size the presenter wants, in the camera's landscape orientation. */
        Point getDesiredPreviewSize(boolean portrait);

        /** The preview laid out: the camera's size, the cropped size shown, and the crop's rotation. */
        void onCameraSizeParamsChanged(int viewWidth, int viewHeight, int cropWidth, int cropHeight,
                CropUtils.CropDimension cropDimension, int rotation);

        /** True while frames are to be dropped instead of judged. */
        boolean skipProcessingFrame();

        /**
         * The camera screen calls this from onResume after trying to open the camera, also when
         * the permission is still missing.
         */
        void onResume();

        /**
         * The camera screen calls this on pause, before the camera is released.
         */
        void onPause();

        void takePicture();

        /**
         * Besides detection errors, this receives camera open failures and a refused camera
         * permission.
         */
        void onDetectionError(Throwable throwable);

        boolean isManualCaptureMode();

        /** The scheduler frames are judged on. */
        Scheduler getDetectionScheduler();
    }
}
