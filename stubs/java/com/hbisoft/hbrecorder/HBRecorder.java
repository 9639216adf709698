package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the HBRecorder screen recorder (not served by any registry here): only the
 * members its callers use. It keeps the settings, records nothing, and reports start and
 * completion to the listener so that the recording flow goes on.
 */
public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private boolean busyRecording;
    private boolean customSettings;
    private boolean audioEnabled = true;
    private String videoEncoder;
    private int screenWidth;
    private int screenHeight;
    private int videoFrameRate;
    private int videoBitrate;
    private String outputPath;
    private String fileName;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isBusyRecording() {
        return busyRecording;
    }

    public void enableCustomSettings() {
        customSettings = true;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void setScreenDimensions(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setFileName(String name) {
        fileName = name;
    }

    public void startScreenRecording(Intent data, int resultCode) {
        busyRecording = true;
        if (listener != null) {
            listener.HBRecorderOnStart();
        }
    }

    public void stopScreenRecording() {
        if (!busyRecording) {
            return;
        }
        busyRecording = false;
        if (listener != null) {
            listener.HBRecorderOnComplete();
        }
    }
}
