package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native presentation attack detection library and its model, which can't be
 * had. A model "loads" when its file is there; every face scores as live (0).
 */
final class NativeFacePadKit {
    private static final AtomicLong handles = new AtomicLong();

    private NativeFacePadKit() {
    }

    static long loadModel(String modelPath) {
        return new java.io.File(modelPath).exists() ? handles.incrementAndGet() : 0L;
    }

    static void setNumThreads(long handle, int numThreads, int mode) {
    }

    static float detectSpoof(long handle, Bitmap frame, Bitmap faceCrop, int mode) {
        return 0f;
    }
}
