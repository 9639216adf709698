package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;

import java.io.File;

/**
 * An ID side to upload, with the quality the SDK measured on it.
 */
public class UploadIdScanRequest {
    /** The image of the ID side. */
    public final File imageFile;
    /** Whether the front and back sides were switched by the user. */
    public final boolean file;

    private final IdCategory category;
    /**
     * Sharpness and glare are null when not measured, as with the camera-screen constructor.
     */
    private final Integer sharpness;
    private final Integer glare;
    private final CaptureType captureType;
    private final UploadProgressRequestBody.UploadProgressListener progressListener;

    public UploadIdScanRequest(File imageFile, boolean isSwitched, IdCategory category, Integer sharpness,
                               Integer glare, CaptureType captureType,
                               UploadProgressRequestBody.UploadProgressListener progressListener) {
        this.imageFile = imageFile;
        // The switched flag has no getter and is read from the public field file. getFile()
        // returns the image, not this flag.
        this.file = isSwitched;
        this.category = category;
        this.sharpness = sharpness;
        this.glare = glare;
        this.captureType = captureType;
        this.progressListener = progressListener;
    }

    /** An ID side captured by the camera screen, without measured quality. */
    public UploadIdScanRequest(File imageFile, IdCategory category,
                               UploadProgressRequestBody.UploadProgressListener progressListener) {
        // Camera-screen images are never switched and carry no capture type.
        this(imageFile, false, category, null, null, null, progressListener);
    }

    /**
     * The public field, getFile() and ApiManager() all return this same File.
     */
    public File getImageFile() {
        return imageFile;
    }

    /** Same as {@link #getImageFile()}. */
    public File getFile() {
        return imageFile;
    }

    /** Same as {@link #getImageFile()}. */
    public File ApiManager() {
        return imageFile;
    }

    /** Whether this is the first or the second ID of the onboarding. */
    public IdCategory getCategory() {
        return category;
    }

    /** Same as {@link #getCategory()}. */
    public IdCategory BuildConfig() {
        return category;
    }

    public Integer getSharpness() {
        return sharpness;
    }

    public Integer getGlare() {
        return glare;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    public UploadProgressRequestBody.UploadProgressListener getProgressListener() {
        return progressListener;
    }
}
