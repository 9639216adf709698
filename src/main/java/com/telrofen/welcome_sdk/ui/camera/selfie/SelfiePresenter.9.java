package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Selfie camera presenter that runs each frame through face detection and reduces the result to
 * one FaceProcessingState, plus the detected Face when the frame is accepted.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    /**
     * Passed to both MagicCrop instances, so the crop check and the crop that is later tested for
     * blur use the same threshold.
     */
    private float cropThreshold;
    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private boolean maskCheckEnabled;
    private boolean eyesCheckEnabled;
    private FacePositionConstraint positionConstraint;
    private boolean lensesCheckEnabled;

    // while set, the camera idle check is skipped
    private boolean glareFlag = false;
    /**
     * Holds the pending delayed restart of face detection so that disposeTimer can cancel it.
     */
    private Disposable timerSubscription;
    //initial state is EMPTY
    private FaceProcessingUtils.FaceProcessingState detectionState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private static int stateCounter;
    private static int stateIndex;

    // Detects the face in the frame and checks its position, rotation, attributes and crop quality
    private FaceProcessingUtils.DetectionData processSelfieFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Reset to a sentinel so a frame without a face does not keep the angles from the previous
        // frame.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        int size = detectionData.detectedFaces.size();
        Face face = null;
        FaceProcessingUtils.FaceProcessingState state;
        FaceProcessingUtils.FaceLandmarksState landmarkState;
        // Paths that leave with "break withLandmarks" keep the landmark state they computed. Paths
        // that leave "withoutLandmarks" fall through to the line that sets landmarkState to null,
        // so both variables are assigned before use.
        withLandmarks: {
            withoutLandmarks: {
                if (size == 0) {
                    state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                    int i = stateCounter + 23;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                } else {
                    // Only the first detected face is evaluated; any other faces are ignored.
                    Face detectedFace = detectionData.detectedFaces.get(0);
                    headYAngle = detectedFace.yaw;
                    headZAngle = detectedFace.roll;
                    int width = detectionData.bitmap.getWidth();
                    int height = detectionData.bitmap.getHeight();
                    float x = detectedFace.rect.x;
                    float bitmapWidth = width;
                    // Face edges are normalised to 0..1 fractions of the bitmap so they compare
                    // directly with the constraint bounds. For example, x = 120 on a 480 px wide
                    // bitmap gives left = 0.25.
                    float left = x / bitmapWidth;
                    float y = detectedFace.rect.y;
                    float bitmapHeight = height;
                    float top = y / bitmapHeight;
                    float right = (detectedFace.rect.x + detectedFace.rect.width) / bitmapWidth;
                    float bottom = (detectedFace.rect.y + detectedFace.rect.height) / bitmapHeight;
                    FacePositionConstraint positionConstraint = this.positionConstraint;
                    // the face must lie inside the configured position constraint
                    constraintCheck: {
                        // A null constraint accepts any position. Otherwise all four edges must
                        // lie inside the min/max box, and a face that touches the bounds exactly
                        // still passes.
                        if (positionConstraint != null) {
                            if (left >= positionConstraint.getMinX()
                                    && right <= this.positionConstraint.getMaxX()) {
                                int i = stateCounter + 111;
                                stateIndex = i % 128;
                                if (i % 2 == 0) {
                                    this.positionConstraint.getMinY();
                                    throw null;
                                }
                                if (top >= this.positionConstraint.getMinY()
                                        && bottom <= this.positionConstraint.getMaxY()) {
                                    break constraintCheck;
                                }
                            }
                            int i = 21 - ImageFormat.getBitsPerPixel(0);
                            char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float length = PointF.length(0.0F, 0.0F);
                            int i1 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 386;
                            Object[] os = new Object[1];
                            decodeString(i, c, i1, os);
                            Timber.tag(((String) os[0]).intern());
                            int i2 = 36 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char c1 = (char) KeyEvent.keyCodeFromString("");
                            int i3 = 408 - Color.alpha(0);
                            Object[] os1 = new Object[1];
                            decodeString(i2, c1, i3, os1);
                            Timber.i(((String) os1[0]).intern(), this.positionConstraint);
                            // Leaves through "withoutLandmarks", so no landmark state is reported
                            // for this result.
                            state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                            break withoutLandmarks;
                        }
                    }
                    // Even a well placed face is reported as GET_READY while the camera is
                    // considered idle. Detection then restarts after a delay, and the rest of the
                    // checks are skipped for this frame.
                    if (isCameraIdle()) {
                        int i = stateCounter + 49;
                        stateIndex = i % 128;
                        if (i % 2 == 0) {
                            state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                            glareFlag = false;
                            scheduleFaceDetection(true, 5);
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                            // Setting glareFlag makes isCameraIdle return false, so the next frame
                            // after the restart is not sent back into GET_READY.
                            glareFlag = true;
                            scheduleFaceDetection(true, 2);
                        }
                    } else {
                        headYAngle = detectedFace.yaw;
                        headZAngle = detectedFace.roll;
                        rotationCheck: {
                            // Yaw and roll must each be within ±15 degrees; a value of exactly 15
                            // still passes. Outside that range, control reaches the rotation block
                            // below.
                            if (!(Math.abs(headYAngle) > 15.0F)) {
                                int i = stateIndex + 25;
                                stateCounter = i % 128;
                                if (i % 2 != 0) {
                                    float abs = Math.abs(headZAngle);
                                    int i1 = 85 / 0;
                                    if (abs > 15.0F) {
                                        break rotationCheck;
                                    }
                                } else if (Math.abs(headZAngle) > 15.0F) {
                                    break rotationCheck;
                                }
                                // Landmarks are evaluated only after the pose check passes,
                                // because attribute and crop checks depend on them.
                                landmarkState = FaceUtils.getLandmarkState(detectedFace);
                                if (landmarkState.recognitionLandmarksDetected()) {
                                    int i1 = (KeyEvent.getMaxKeyCode() >> 16) + 40;
                                    char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int i2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 329;
                                    Object[] os = new Object[1];
                                    decodeString(i1, c, i2, os);
                                    Timber.d(((String) os[0]).intern(), Float.valueOf(detectedFace.rect.width),
                                            Float.valueOf(detectedFace.rect.height));
                                    FaceAttributes attributes = detectFaceAttributes(recogManager,
                                            detectionData.bitmap, landmarkState);
                                    // Lens detection pauses face detection for 3 seconds before
                                    // restarting, unlike the mask and eye results, which are
                                    // reported on every frame.
                                    if (lensesCheckEnabled) {
                                        int i3 = stateCounter + 17;
                                        stateIndex = i3 % 128;
                                        int i4 = i3 % 2;
                                        if (faceHasLenses(attributes)) {
                                            state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                                            scheduleFaceDetection(false, 3);
                                            break withLandmarks;
                                        }
                                    }
                                    // The mask check runs only when enabled. Its failure is
                                    // reported only after the closed-eyes and crop branches are
                                    // skipped.
                                    if (!maskCheckEnabled || !faceHasMask(attributes)) {
                                        if (eyesCheckEnabled && faceHasClosedEyes(attributes, landmarkState)) {
                                            state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                                            break withLandmarks;
                                        }
                                        // The first MagicCrop only judges whether the landmarks
                                        // allow a usable crop. The second, created with true,
                                        // produces the crop bitmap, and that bitmap is checked for
                                        // blur.
                                        state = new MagicCrop(landmarkState, detectionData.bitmap, false,
                                                cropThreshold).getProcessingState();
                                        if (state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                                            Object[] os1 = new Object[1];
                                            MagicCrop crop = new MagicCrop(landmarkState, detectionData.bitmap, true,
                                                    cropThreshold);
                                            os1[0] = crop;
                                            if (isBlurred((Bitmap) MagicCrop.dispatch(os1, 656682974, -656682974,
                                                    System.identityHashCode(crop)))) {
                                                state = FaceProcessingUtils.FaceProcessingState.BLURRED_CROP;
                                            } else {
                                                int i3 = ImageFormat.getBitsPerPixel(0) + 17;
                                                float length = PointF.length(0.0F, 0.0F);
                                                char c1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                int i4 = 369 - MotionEvent.axisFromString("");
                                                Object[] os2 = new Object[1];
                                                decodeString(i3, c1, i4, os2);
                                                Timber.d(((String) os2[0]).intern());
                                                // The face is attached only when the crop is sharp.
                                                // A blurred crop keeps state BLURRED_CROP and leaves
                                                // face null.
                                                face = detectedFace;
                                            }
                                            // Releases the crop after the blur check, whether or
                                            // not the crop was blurred.
                                            crop.recycle();
                                        }
                                        break withLandmarks;
                                    }
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                                    break withLandmarks;
                                }
                                state = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
                                break withLandmarks;
                            }
                        }
                        // Yaw takes priority over roll. A positive yaw maps to ROTATED_RIGHT, and
                        // a positive roll maps to TILTED_LEFT. Only roll decides between the tilt
                        // states, so it is treated as out of range whenever yaw is in range.
                        if (Math.abs(headYAngle) > 15.0F) {
                            state = headYAngle > 0.0F ? FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT
                                    : FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                        } else if (headZAngle > 0.0F) {
                            int i = stateIndex + 123;
                            stateCounter = i % 128;
                            int i1 = i % 2;
                            state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                        }
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i = 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int i1 = TextUtils.getCapsMode("", 0, 0) + 300;
                        Object[] os = new Object[1];
                        decodeString(i, c, i1, os);
                        Timber.v(((String) os[0]).intern(), Float.valueOf(detectedFace.roll),
                                Float.valueOf(detectedFace.yaw));
                    }
                }
            }
            landmarkState = null;
        }
        // Results are written back even for rejected frames, so consumers always see the state for
        // this frame.
        detectionData.detectionResultState = state;
        detectionData.face = face;
        detectionData.faceLandmarksState = landmarkState;
        onDetectionResult(detectionData);
        int i = stateCounter + 57;
        stateIndex = i % 128;
        int i1 = i % 2;
        return detectionData;
    }

    /**
     * Same face and landmark detection but without position, idle, pose, attribute, crop or blur
     * checks. FACE_DETECTED here only means that recognition landmarks were found.
     */
    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        // An empty detection list gives NO_FACE, and faceLandmarksState is then left unset.
        if (detectionData.detectedFaces.size() == 0) {
            int i = stateCounter + 85;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                ((Object) null).hashCode();
                throw null;
            }
            detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            Face face = detectionData.detectedFaces.get(0);
            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);
            if (!detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
            } else {
                int i = 39 - TextUtils.lastIndexOf("", '0', 0, 0);
                char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int i1 = 330 - View.combineMeasuredStates(0, 0);
                Object[] os = new Object[1];
                decodeString(i, c, i1, os);
                Timber.d(((String) os[0]).intern(), Float.valueOf(face.rect.width), Float.valueOf(face.rect.height));
                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            }
        }
        int i = stateIndex + 117;
        stateCounter = i % 128;
        int i1 = i % 2;
        return detectionData;
    }

    /**
     * camera is in idle state and we should ignore detection for few sec
     */
    private boolean isCameraIdle() {

        // While glareFlag is set, the idle pause is always skipped.
        if (!glareFlag) {
            stateCheck: {
                if (!detectionState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY) &&
                        !detectionState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)) {
                    int i = stateCounter + 33;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        boolean equals = detectionState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE);
                        int i1 = 86 / 0;
                        if (equals) {
                            break stateCheck;
                        }
                    } else if (detectionState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                        break stateCheck;
                    }
                    int i1 = stateIndex + 41;
                    stateCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean equals = detectionState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
                        int i2 = 99 / 0;
                        if (!equals) {
                            return false;
                        }
                    } else if (!detectionState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                        return false;
                    }
                }
            }
            int i = stateCounter + 53;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return true;
        } else {
            return false;
        }

    }

    // restarts face detection after the given delay in seconds
    private void scheduleFaceDetection(boolean z, int i) {
        int i1 = stateCounter + 79;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            timerSubscription = Observable.timer(i, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        int i2 = stateIndex + 91;
                        stateCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            int i3 = 30 << (byte) KeyEvent.getModifierMetaStateMask();
                            char c = (char) (60006 / KeyEvent.keyCodeFromString(""));
                            int i4 = 32190 << (ViewConfiguration.getTapTimeout() >>> 13);
                            Object[] os = new Object[1];
                            decodeString(i3, c, i4, os);
                            Timber.d(((String) os[0]).intern(), new Object[1]);
                        } else {
                            int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 41;
                            char c = (char) (60006 - KeyEvent.keyCodeFromString(""));
                            int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 472;
                            Object[] os = new Object[1];
                            decodeString(i3, c, i4, os);
                            Timber.d(((String) os[0]).intern());
                        }
                        startFaceDetection(z);
                    }, e -> {
                        int i2 = stateCounter + 101;
                        stateIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            throw null;
                        }
                    });
            ((Object) null).hashCode();
            throw null;
        } else {
            timerSubscription = Observable.timer(i, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        int i2 = stateIndex + 91;
                        stateCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            int i3 = 30 << (byte) KeyEvent.getModifierMetaStateMask();
                            char c = (char) (60006 / KeyEvent.keyCodeFromString(""));
                            int i4 = 32190 << (ViewConfiguration.getTapTimeout() >>> 13);
                            Object[] os = new Object[1];
                            decodeString(i3, c, i4, os);
                            Timber.d(((String) os[0]).intern(), new Object[1]);
                        } else {
                            int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 41;
                            char c = (char) (60006 - KeyEvent.keyCodeFromString(""));
                            int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 472;
                            Object[] os = new Object[1];
                            decodeString(i3, c, i4, os);
                            Timber.d(((String) os[0]).intern());
                        }
                        startFaceDetection(z);
                    }, e -> {
                        int i2 = stateCounter + 101;
                        stateIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            throw null;
                        }
                    });
        }
    }

    /**
     * Cancels a pending restart if one exists. It is a no-op when no timer was ever scheduled.
     */
    private void disposeTimer() {
        int counter = stateCounter;
        int i = counter + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Disposable timerSubscription = this.timerSubscription;
        if (timerSubscription != null) {
            counter += 31;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                timerSubscription.dispose();
                ((Object) null).hashCode();
                throw null;
            }
            timerSubscription.dispose();
        }
    }

}
