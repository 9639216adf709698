package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Point;

/**
 * ID document capture kit: finds a document in a camera frame and tells how sure it is (class
 * confidence), where the document lies (its four corners), how blurred and how glared it is, and
 * which side of the document faces the camera. The model is loaded from a file once, in the
 * constructor; the work itself is done by the native library ({@link NativeIdCaptureKit}).
 */
public class IdCaptureKitAndroid {

    /**
     * What one frame gave: class confidence {@code cls} (0..1), the document corners {@code quad}
     * (null when no outline was found), blur and glare levels (0 = none) and the side label
     * ("front" or "back", empty when unknown).
     */
    public static class Result {
        public float cls;
        public Point[] quad;
        public float blur;
        public float glare;
        public String side;

        /**
         * side starts as "" rather than null, so an empty result never has a null side.
         */
        public Result() {
            this.side = "";
        }

        public Result(float cls, Point[] quad, float blur, float glare, String side) {
            this.cls = cls;
            this.quad = quad;
            this.blur = blur;
            this.glare = glare;
            // A null side is stored as "", which keeps the same rule as the no-argument
            // constructor.
            this.side = side == null ? "" : side;
        }
    }

    private final long handle;

    public IdCaptureKitAndroid(String modelPath) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("No model path");
        }
        // 0 from loadModel means the model could not be loaded. That is reported as an init
        // exception.
        handle = NativeIdCaptureKit.loadModel(modelPath);
        if (handle == 0L) {
            throw new RecogKitInitException("Model could not be loaded: " + modelPath);
        }
    }

    public void setNumThreads(int numThreads, int mode) {
        NativeIdCaptureKit.setNumThreads(handle, numThreads, mode);
    }

    /**
     * Analyses one frame. A null or recycled bitmap gives an empty result (confidence 0, no quad).
     */
    public Result captureId(Bitmap bitmap, boolean detectBarcode) {
        // Unlike the other kits, an unusable bitmap gives an empty result instead of an exception.
        if (bitmap == null || bitmap.isRecycled()) {
            return new Result();
        }
        Result result = NativeIdCaptureKit.captureId(handle, bitmap, detectBarcode);
        // A null from the native call also becomes an empty result, so captureId never returns
        // null.
        return result != null ? result : new Result();
    }
}
