package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

/**
 * Presentation attack detection kit: scores how likely a selfie is a spoof (a photo, a screen,
 * a mask) from the full frame and the face crop. The work is done by the native library
 * ({@link NativeFacePadKit}).
 */
public class FacePadKitAndroid {

    private final long handle;

    public FacePadKitAndroid(String modelPath) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("No model path");
        }
        // A handle of 0 means the load failed. The constructor throws rather than keep an object
        // with that handle.
        handle = NativeFacePadKit.loadModel(modelPath);
        if (handle == 0L) {
            throw new RecogKitInitException("Model could not be loaded: " + modelPath);
        }
    }

    public void setNumThreads(int numThreads, int mode) {
        NativeFacePadKit.setNumThreads(handle, numThreads, mode);
    }

    /**
     * Spoof score from 0 (live) to 1 (spoof) of the face, with {@code mode} choosing the model
     * head.
     */
    public float detectSpoof(Bitmap frame, Bitmap faceCrop, int mode) throws RecogKitInvalidInputException,
            RecogKitProcessException {
        // Both bitmaps are required, and either one being null or recycled fails before any native
        // work.
        if (frame == null || frame.isRecycled() || faceCrop == null || faceCrop.isRecycled()) {
            throw new RecogKitInvalidInputException("Missing frame or face crop");
        }
        float score = NativeFacePadKit.detectSpoof(handle, frame, faceCrop, mode);
        // Valid scores lie in 0..1, so any negative value is read as the native failure signal and
        // never returned as a score.
        if (score < 0f) {
            throw new RecogKitProcessException("Spoof detection failed");
        }
        return score;
    }
}
