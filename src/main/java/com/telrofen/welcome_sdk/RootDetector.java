package com.telrofen.welcome_sdk;

import android.content.Context;

/**
 * Tells whether the device looks rooted, through a listener. The checks are those of {@link RootChecker}.
 */
public final class RootDetector {

    private RootDetector() {
    }

    /**
     * Receives the result of {@link #detectRoot}: {@code status} equals {@code expectedStatus} when the device
     * shows no sign of root.
     */
    public interface OnRootDetectionListener extends RootDetectionListener {
    }

    /**
     * Runs the root checks and reports, on the calling thread, {@code okValue} as the status when none of them
     * fires and another value when any does; the expected status passed along is always {@code okValue}.
     */
    public static void detectRoot(Context context, int okValue, OnRootDetectionListener listener) {
        // okValue + 1 marks a rooted device. It still differs from okValue at Integer.MAX_VALUE,
        // where it wraps to Integer.MIN_VALUE.
        int status = RootChecker.getRootStatus(context, okValue, okValue + 1);
        // The listener is called synchronously, so it runs before detectRoot returns.
        listener.onRootDetectionResultReceived(status, okValue);
    }
}
