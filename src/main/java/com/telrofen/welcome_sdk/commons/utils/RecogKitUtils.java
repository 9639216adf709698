package com.telrofen.welcome_sdk.commons.utils;

import android.util.Pair;

import com.telrofen.recogkitandroid.BuildConfigUtils;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitIncorrectTemplateException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.RecogKitTemplateSetFullException;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * On-device face recognition with the recognition kit: templates of selfie frames, the set of
 * known faces, and matching against it.
 */
public class RecogKitUtils {

    /** Template set of the faces known on this device. */
    private static final String RECOGNITION_SET = "recognition";
    /**
     * At most 5000 templates fit. Adding one past that throws RecogKitTemplateSetFullException,
     * which is only logged.
     */
    private static final int RECOGNITION_SET_CAPACITY = 5000;

    private RecogKitUtils() {
    }

    /** Whether this build carries the full recognition kit (recognition and spoof detection). */
    public static boolean isFullRecogKitAvailable() {
        return BuildConfigUtils.isFullRecogKitAvailable();
    }

    /**
     * Any creation error is taken to mean the set exists. This is called before every use of the
     * set.
     */
    private static void ensureRecognitionSet(RecogKitAndroid kit) {
        try {
            kit.createTemplateSet(RECOGNITION_SET, RECOGNITION_SET_CAPACITY);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            // the set exists already
        }
    }

    /** Forgets every known face. */
    public static void clearRecogKitRecognitionSet(RecogKitAndroid kit) {
        ensureRecognitionSet(kit);
        try {
            kit.clear(RECOGNITION_SET);
        } catch (RecogKitProcessException e) {
            Timber.e(e);
        }
    }

    /** Template of the accepted face of the frame, under a new id; null when none can be made. */
    public static TemplateModel getTemplateFromDetectionData(RecogKitAndroid kit, FaceProcessingUtils.DetectionData data) {
        // getTemplate takes both eyes as input, so without them, or without a kit, this returns
        // null rather than throwing.
        if (kit == null || data.faceLandmarksState == null || !data.faceLandmarksState.recognitionLandmarksDetected()) {
            return null;
        }
        try {
            String template = kit.getTemplate(data.bitmap, data.faceLandmarksState.rightEye, data.faceLandmarksState.leftEye);
            // The id is random on every call, so two templates of the same frame get different
            // ids.
            return new TemplateModel(UUID.randomUUID().toString(), template);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            Timber.e(e);
            return null;
        }
    }

    /** Adds a known face. */
    public static void trainRecogKitWithFaceInfo(RecogKitAndroid kit, FaceInfo faceInfo) {
        ensureRecognitionSet(kit);
        try {
            kit.addTemplate(RECOGNITION_SET, faceInfo.getTemplateId(), faceInfo.getFaceTemplate());
        } catch (RecogKitIncorrectTemplateException | RecogKitTemplateSetFullException | RecogKitProcessException e) {
            Timber.e(e);
        }
    }

    /** Adds known faces. */
    public static void trainRecogKitWithFaceInfos(RecogKitAndroid kit, List<FaceInfo> faceInfos) {
        // A face that fails to be added is logged, and the rest are still added.
        for (FaceInfo faceInfo : faceInfos) {
            trainRecogKitWithFaceInfo(kit, faceInfo);
        }
    }

    /** Best known face for the template: its id and the confidence; null without a match. */
    public static Pair<String, Float> predictFaceInfo(RecogKitAndroid kit, String template) {
        ensureRecognitionSet(kit);
        try {
            RecogKitAndroid.Prediction prediction = kit.predict(RECOGNITION_SET, template);
            return prediction == null ? null : new Pair<>(prediction.templateId, prediction.confidence);
        } catch (RecogKitIncorrectTemplateException | RecogKitProcessException e) {
            Timber.e(e);
            return null;
        }
    }

    /** The frame's face as recognition input (template, no prediction yet); null without a template. */
    public static RecognitionFaceInfo getFaceInfoFromDetectionData(RecogKitAndroid kit,
            FaceProcessingUtils.DetectionData data) {
        TemplateModel model = getTemplateFromDetectionData(kit, data);
        // A confidence of -1 marks that no prediction has been made.
        return model == null ? null : new RecognitionFaceInfo(model.getTemplateId(), model.getTemplate(), -1f);
    }

    /** The face with the best known match and its confidence; null without a match. */
    public static RecognitionFaceInfo predictFace(RecogKitAndroid kit, RecognitionFaceInfo faceInfo) {
        if (faceInfo == null) {
            return null;
        }
        Pair<String, Float> prediction = predictFaceInfo(kit, faceInfo.getTemplate());
        // The id is the matched known face's, while the template stays the input's.
        return prediction == null ? null
                : new RecognitionFaceInfo(prediction.first, faceInfo.getTemplate(), prediction.second);
    }
}
