package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.bravirex.metamap_sdk.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static int stateIndex;
    private static int stateCounter;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();

    @Deprecated
    private SelfieScan.FaceRecognitionMode recognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private int shutterDelay;
    private boolean autoCaptureEnabled = true;
    private Boolean manualCaptureFlag = false;
    private Disposable autoShutterTimer;

    private ArrayList<String> events;
    private PublishSubject<Bitmap> frameSubject;
    /**
     * Written on the main thread from the frame pipeline; volatile makes the latest value visible
     * to other threads that read it.
     */
    private volatile FaceProcessingUtils.DetectionData lastDetectionData;
    private FaceProcessingUtils.FaceProcessingState lastState;
    private final IncodeSelfieFaceDetector faceDetector;
    private final SelfieContract.View view;
    private final CompositeDisposable disposables;
    private final boolean closeButtonShown;
    private final float cameraFacingValue;
    private final float configValue;

    @Override
    public void stopFaceDetection() {
        stateIndex = (stateCounter + 101) % 128;
        enableProcessing(false);
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        stateCounter = (stateIndex + 61) % 128;
        boolean enabled = autoCaptureEnabled;
        stateCounter = (stateIndex + 25) % 128;
        return enabled;
    }

    @Override
    public void setAutoCaptureEnabled(boolean autoCaptureEnabled) {
        stateIndex = (stateCounter + 17) % 128;
        if (stateIndex % 2 == 0) {
            this.autoCaptureEnabled = autoCaptureEnabled;
            throw null;
        }
        this.autoCaptureEnabled = autoCaptureEnabled;
        stateCounter = (stateIndex + 31) % 128;
    }

    @Override
    public boolean isManualCaptureMode() {
        stateIndex = (stateCounter + 75) % 128;
        if (stateIndex % 2 == 0) {
            manualCaptureFlag.booleanValue();
            throw null;
        }
        boolean manualCapture = manualCaptureFlag;
        stateIndex = (stateCounter + 23) % 128;
        if (stateIndex % 2 == 0) {
            int ignored = 35 / 0;
        }
        return manualCapture;
    }

    /**
     * In capture-only mode the check is skipped and an empty observable is returned, which
     * completes without emitting. Otherwise an error is published as an ERROR result and still
     * passed downstream.
     */
    private Observable<Boolean> deviceEnvironmentObservable() {
        stateIndex = (stateCounter + 67) % 128;
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            return isDeviceEnvironmentSafe().toObservable().doOnError(e -> {
                publishResult(new SelfieScanResult(ResultCode.ERROR, e));
                stateIndex = (stateCounter + 41) % 128;
            });
        } else {
            stateIndex = (stateCounter + 105) % 128;
            return Observable.empty();
        }
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        stateCounter = (stateIndex + 111) % 128;
        boolean odd = stateCounter % 2 != 0;
        // The check runs on the io scheduler. An error is first published as an ERROR result, then
        // also reaches handleError.
        disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io()).doOnError(e -> {
            publishResult(new SelfieScanResult(ResultCode.ERROR, e));
            stateCounter = (stateIndex + 91) % 128;
        }).subscribe(b -> {
            stateIndex = (stateCounter + 37) % 128;
            if (stateIndex % 2 == 0) {
                int ignored = 19 / 0;
            }
        }, SelfiePresenter::handleError));
        if (odd) {
            throw null;
        }
        stateIndex = (stateCounter + 125) % 128;
        if (stateIndex % 2 == 0) {
            throw null;
        }
    }

    /**
     * Any pending timer is disposed first so at most one auto-shutter countdown is ever live. A
     * delay of zero or less skips the countdown and switches to manual capture at once.
     */
    private void scheduleAutoShutter() {
        stateCounter = (stateIndex + 21) % 128;
        stopAutoShutterTimer();
        int currentShutterDelay = shutterDelay;
        if (currentShutterDelay <= 0) {
            enterManualCapture();
            return;
        }
        // With voice-over active the delay is doubled to leave time for spoken prompts; for
        // example, 5 seconds becomes 10.
        if (view.isVoiceOverActive()) {
            stateCounter = (stateIndex + 5) % 128;
            currentShutterDelay <<= 1;
        }
        // The countdown runs off the main thread, but enterManualCapture touches the view, so the
        // tick is observed on the main thread.
        autoShutterTimer = Observable.timer(currentShutterDelay, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                stateCounter = (stateIndex + 55) % 128;
                enterManualCapture();
                stateCounter = (stateIndex + 3) % 128;
                if (stateCounter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }, SelfiePresenter::handleError);
        stateCounter = (stateIndex + 31) % 128;
        if (stateCounter % 2 != 0) {
            int ignored = 98 / 0;
        }
    }

    public void stopAutoShutterTimer() {
        stateCounter = (stateIndex + 77) % 128;
        // The reference is kept after disposal; disposing an already disposed RxJava timer has no
        // effect, so repeated calls are harmless.
        if (autoShutterTimer != null) {
            stateIndex = (stateCounter + 101) % 128;
            autoShutterTimer.dispose();
            if (stateIndex % 2 == 0) {
                int ignored = 15 / 0;
            }
        }
    }

    /**
     * Order matters here. The flag is set and state reset before the modes are forced to SERVER
     * and processing is turned off. The frame pipeline is wired up before the view is told, so a
     * shutter press from the view finds a subject to publish to.
     */
    private void enterManualCapture() {
        stateCounter = (stateIndex + 61) % 128;
        boolean odd = stateCounter % 2 != 0;
        manualCaptureFlag = true;
        resetState();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(odd);
        prepareFrameProcessing();
        view.enteredManualCaptureMode();
        stateIndex = (stateCounter + 53) % 128;
    }

    /**
     * The subject is created once and reused, but each call adds another subscription to it.
     * Calling this more than once would make every frame go through the pipeline once per
     * subscription.
     */
    private void prepareFrameProcessing() {
        stateIndex = (stateCounter + 75) % 128;
        if (stateIndex % 2 == 0) {
            int ignored = 73 / 0;
        }
        if (frameSubject == null) {
            frameSubject = PublishSubject.create();
        }
        // Saving and building DetectionData run on the detection scheduler. The result is handed
        // back on the main thread.
        disposables.add(frameSubject.subscribeOn(mDetectionScheduler)
            .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    File imagesDirectory = getRepository().getImagesDirectory();
                    int length = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    char key = (char) (47155 - AndroidCharacter.getMirror('0'));
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 997;
                    Object[] args = new Object[1];
                    decodeString(length, key, offset, args);
                    // The same bitmap is written twice into the images directory, under two
                    // different file names.
                    BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) args[0]).intern());
                    File secondImagesDirectory = getRepository().getImagesDirectory();
                    int secondLength = TextUtils.getOffsetBefore("", 0) + 6;
                    char secondKey = (char) (View.resolveSize(0, 0) + 41696);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int secondOffset = 163 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] secondArgs = new Object[1];
                    decodeString(secondLength, secondKey, secondOffset, secondArgs);
                    BitmapUtils.saveBitmapToFile(bitmap, secondImagesDirectory, ((String) secondArgs[0]).intern());
                    FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
                    stateCounter = (stateIndex + 87) % 128;
                    if (stateCounter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return data;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                    stateIndex = (stateCounter + 5) % 128;
                    boolean even = stateIndex % 2 == 0;
                    // FACE_PROCESSING_STARTED is published before lastDetectionData is replaced,
                    // so listeners see the state change first.
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    lastDetectionData = data;
                    if (even) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, SelfiePresenter::handleError));
        stateIndex = (stateCounter + 25) % 128;
        if (stateIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void takePicture() {
        stateIndex = (stateCounter + 59) % 128;
        // The shutter is hidden and the auto-shutter stopped before grabbing a frame. This keeps
        // the timer from switching modes while a capture is in flight.
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> invokeHandler(new Object[]{this, bitmap}, 1184989390, -1184989379,
                System.identityHashCode(this)));
        stateIndex = (stateCounter + 1) % 128;
    }

    /**
     * Arguments arrive untyped: index 0 is the presenter and index 1 is the captured bitmap. If
     * the pipeline was never prepared, the subject is null and the frame is dropped without
     * notice.
     */
    private static Object publishPreviewFrame(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        stateIndex = (stateCounter + 101) % 128;
        PublishSubject<Bitmap> subject = presenter.frameSubject;
        if (subject != null) {
            stateIndex = (stateCounter + 63) % 128;
            boolean even = stateIndex % 2 == 0;
            subject.onNext(bitmap);
            if (even) {
                int ignored = 4 / 0;
            }
        }
        return null;
    }

    /**
     * When the close button is shown, the generic processing text always wins over the mode.
     * Otherwise, "processing" is shown only when the work stays on the device: LIVE with local
     * face auth, LIVE with both recognition and liveness local, NONE, or LIVENESS with local
     * liveness. Every other case, including LIVE or LIVENESS with server modes, falls through to
     * the uploading text.
     */
    @Override
    public int getProcessingText() {
        if (closeButtonShown) {
            return R.string.onboard_sdk_processing;
        }
        switch (mode) {
            case LIVE:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    stateIndex = (stateCounter + 87) % 128;
                    return R.string.onboard_sdk_processing;
                } else if (SelfieScan.FaceRecognitionMode.LOCAL.equals(recognitionMode)
                        && SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                    stateCounter = (stateIndex + 61) % 128;
                    return R.string.onboard_sdk_processing;
                }
                break;
            case NONE:
                return R.string.onboard_sdk_processing;
            case LIVENESS:
                if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessMode)) {
                    stateIndex = (stateCounter + 27) % 128;
                    if (stateIndex % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return R.string.onboard_sdk_processing;
                }
                break;
        } 
        return R.string.onboard_sdk_selfie_uploading;
    }

    @Override
    public boolean skipProcessingFrame() {
        stateCounter = (stateIndex + 61) % 128;
        if (super.skipProcessingFrame()) {
            int base = stateIndex;
            stateCounter = (base + 91) % 128;
            boolean skip = stateCounter % 2 == 0;
            stateCounter = (base + 23) % 128;
            return skip;
        }

        // While the detector is not operational, every frame is skipped and NOT_READY is reported
        // each time.
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }

        return false;
    }

    private void recordProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        stateIndex = (stateCounter + 45) % 128;
        // Null states and repeats of the last recorded state are ignored, so consecutive
        // duplicates log one event. lastState advances only when the state maps to an event. A
        // state without an event therefore does not break the dedupe of the state before it.
        if (state != null && state != lastState) {
            stateCounter = (stateIndex + 77) % 128;
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (stateCounter % 2 != 0) {
                int ignored = 39 / 0;
            }
            if (event != null) {
                lastState = state;
                events.add(event);
            }
        }
        stateIndex = (stateCounter + 93) % 128;
    }
}
