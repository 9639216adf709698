package com.hbisoft.hbrecorder;

/**
 * Replacement for the listener of the HBRecorder screen recording library (not served by any
 * registry here): only the callbacks its callers implement.
 */
public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);

    void HBRecorderOnPause();

    void HBRecorderOnResume();
}
