package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native face attributes library and its model, which can't be had. A model
 * "loads" when its file is there; no face is found in any crop (null attributes).
 */
final class NativeFaceAttributesKit {
    private static final AtomicLong handles = new AtomicLong();

    private NativeFaceAttributesKit() {
    }

    static long loadModel(String modelPath) {
        return new java.io.File(modelPath).exists() ? handles.incrementAndGet() : 0L;
    }

    static void setNumThreads(long handle, int numThreads, int mode) {
    }

    static FaceAttributes detectAttributes(long handle, Bitmap faceCrop) {
        return null;
    }
}
