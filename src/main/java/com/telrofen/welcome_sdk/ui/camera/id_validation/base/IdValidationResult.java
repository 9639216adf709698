package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

/**
 * What the checks of one camera frame found: the frame, the capture kit's detection, the state the
 * checks ended in and the frame's score.
 */
public class IdValidationResult {
    /**
     * No constructor sets the fields, so until assigned they are null, or 0 for score.
     */
    public Bitmap bitmap;
    public IdCaptureKitAndroid.Result captureResult;
    public ValidationState state;
    public float score;
}
