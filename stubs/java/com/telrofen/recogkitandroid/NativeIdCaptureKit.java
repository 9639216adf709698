package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native ID capture library and its segmentation model, which can't be had.
 * A model "loads" when its file is there; every frame gives the empty result (no document found:
 * confidence 0, no corners).
 */
final class NativeIdCaptureKit {
    private static final AtomicLong handles = new AtomicLong();

    private NativeIdCaptureKit() {
    }

    static long loadModel(String modelPath) {
        return new java.io.File(modelPath).exists() ? handles.incrementAndGet() : 0L;
    }

    static void setNumThreads(long handle, int numThreads, int mode) {
    }

    static IdCaptureKitAndroid.Result captureId(long handle, Bitmap bitmap, boolean detectBarcode) {
        return new IdCaptureKitAndroid.Result();
    }
}
