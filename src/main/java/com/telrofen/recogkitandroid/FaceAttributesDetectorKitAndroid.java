package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

/**
 * Face attributes kit: tells from a face crop whether the person wears a mask or lenses and
 * whether the eyes are closed. The work is done by the native library
 * ({@link NativeFaceAttributesKit}).
 */
public class FaceAttributesDetectorKitAndroid {

    /**
     * Non-zero after a successful constructor, since a failed load throws before any object
     * exists. Every later call passes it to the native library.
     */
    private final long handle;

    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("No model path");
        }
        // A return of 0 is the native failure signal. It is turned into an init exception just
        // below.
        handle = NativeFaceAttributesKit.loadModel(modelPath);
        if (handle == 0L) {
            throw new RecogKitInitException("Model could not be loaded: " + modelPath);
        }
    }

    public void setNumThreads(int numThreads, int mode) {
        NativeFaceAttributesKit.setNumThreads(handle, numThreads, mode);
    }

    /**
     * Attributes of the face in the crop; null when the kit finds no face in it.
     */
    public FaceAttributes detectAttributes(Bitmap faceCrop) throws RecogKitInvalidInputException,
            RecogKitProcessException {
        // Checked before the native call because a recycled bitmap no longer has pixels to read.
        if (faceCrop == null || faceCrop.isRecycled()) {
            throw new RecogKitInvalidInputException("Missing face crop");
        }
        return NativeFaceAttributesKit.detectAttributes(handle, faceCrop);
    }
}
