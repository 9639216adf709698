package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Face recognition kit: turns an aligned face (bitmap plus eye positions) into a template and
 * matches templates against named template sets held by the native library
 * ({@link NativeRecogKit}). A template is an opaque string; an id is the caller's name for it.
 */
public class RecogKitAndroid {

    /**
     * Best match of a template in a set: the id it was stored under and the confidence (0..1).
     */
    public static class Prediction {
        public final String templateId;
        public final float confidence;

        public Prediction(String templateId, float confidence) {
            this.templateId = templateId;
            this.confidence = confidence;
        }
    }

    /**
     * Never 0 once constructed. Every method below passes it to the native library as is.
     */
    private final long handle;

    public RecogKitAndroid(String modelPath, boolean useQuantized) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("No model path");
        }
        // useQuantized is handed straight to the native loader. A return of 0 means failure and is
        // reported as an init exception.
        handle = NativeRecogKit.loadModel(modelPath, useQuantized);
        if (handle == 0L) {
            throw new RecogKitInitException("Model could not be loaded: " + modelPath);
        }
    }

    public void setNumThreads(int numThreads, int mode) {
        NativeRecogKit.setNumThreads(handle, numThreads, mode);
    }

    /**
     * Creates an empty template set that holds up to {@code capacity} templates. A set of that
     * name that exists already is an invalid input.
     */
    public void createTemplateSet(String name, int capacity) throws RecogKitInvalidInputException,
            RecogKitProcessException {
        // A null or empty name and a capacity of 0 or below are rejected before the native call.
        if (name == null || name.isEmpty() || capacity <= 0) {
            throw new RecogKitInvalidInputException("Invalid template set " + name + " of capacity " + capacity);
        }
        // A false return is read as a name already in use, and is reported as invalid input rather
        // than a processing failure.
        if (!NativeRecogKit.createTemplateSet(handle, name, capacity)) {
            throw new RecogKitInvalidInputException("Template set exists: " + name);
        }
    }

    /**
     * Removes every template from the named set.
     */
    public void clear(String name) throws RecogKitProcessException {
        // A false return is read as a set that does not exist. The name is passed to the native
        // call without a check here.
        if (!NativeRecogKit.clear(handle, name)) {
            throw new RecogKitProcessException("No template set: " + name);
        }
    }

    /**
     * Template of the face whose eyes are at the given points of the bitmap.
     */
    public String getTemplate(Bitmap bitmap, PointF rightEye, PointF leftEye)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        // All four inputs are checked before the native call. Either eye missing fails the same
        // way as a missing bitmap.
        if (bitmap == null || bitmap.isRecycled() || rightEye == null || leftEye == null) {
            throw new RecogKitInvalidInputException("Missing face image or eye positions");
        }
        // Coordinates are passed right eye first, then left, each as x then y. Swapping the
        // arguments would hand the eyes over reversed.
        String template = NativeRecogKit.getTemplate(handle, bitmap, rightEye.x, rightEye.y, leftEye.x, leftEye.y);
        // A null template becomes a process exception, so getTemplate never returns null.
        if (template == null) {
            throw new RecogKitProcessException("No template for this face");
        }
        return template;
    }

    /**
     * Stores a template under the given id in the named set.
     */
    public void addTemplate(String setName, String templateId, String template)
            throws RecogKitIncorrectTemplateException, RecogKitTemplateSetFullException, RecogKitProcessException {
        // Only the template is checked here. setName and templateId reach the native call
        // unchecked.
        if (template == null || template.isEmpty()) {
            throw new RecogKitIncorrectTemplateException("Empty template");
        }
        // SET_FULL and NO_SET each get their own exception. Any other code besides OK is read as
        // the template itself being refused.
        int status = NativeRecogKit.addTemplate(handle, setName, templateId, template);
        if (status == NativeRecogKit.SET_FULL) {
            throw new RecogKitTemplateSetFullException("Template set is full: " + setName);
        } else if (status == NativeRecogKit.NO_SET) {
            throw new RecogKitProcessException("No template set: " + setName);
        } else if (status != NativeRecogKit.OK) {
            throw new RecogKitIncorrectTemplateException("Template not accepted");
        }
    }

    /**
     * Best match of the template in the named set, or null when the set holds no template.
     */
    public Prediction predict(String setName, String template)
            throws RecogKitIncorrectTemplateException, RecogKitProcessException {
        // Same empty-template rule as addTemplate. setName is passed through unchecked.
        if (template == null || template.isEmpty()) {
            throw new RecogKitIncorrectTemplateException("Empty template");
        }
        return NativeRecogKit.predict(handle, setName, template);
    }
}
