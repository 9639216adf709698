package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // Branch counters advanced on most calls; some parities end in a deliberate throw
    private static int flowCounter;
    private static int flowMirror;

    private final String TAG = BaseValidationPresenter.class.getName();

    private final boolean commonConfig;
    private final boolean captureOnly;

    /**
     * Kept apart from resultDisposables so the delayed save chain can be disposed on its own.
     */
    private final CompositeDisposable delayedResultDisposables = new CompositeDisposable();
    private final CompositeDisposable resultDisposables = new CompositeDisposable();

    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final DelayedOnboardingHandler onboardingHandler = DelayedOnboardingHandler.getInstance();;

    private ValidationPhase validationPhase;

    private ValidationState validationState;
    private IdCategory idCategory;
    private Uri resultUri = null;
    private File capturedFile;
    private final PublishSubject<Bitmap> spoofSubject = PublishSubject.create();
    private final PublishSubject<Bitmap> blurSubject = PublishSubject.create();
    private boolean recognitionEnabled;

    private Disposable captureDisposable;

    /**
     * Volatile because result paths run on io and main threads.
     */
    public volatile IdValidationResult idValidationResult;
    private IdScanResult idScanResult;
    private DocumentValidationResult documentValidationResult;


    private DocumentType documentType;
    private boolean isShowDelayedOnboardingIntroScreen;
    private Disposable pendingDisposable;
    /**
     * Delay in milliseconds between beforeResultDelay and afterResultDelay in
     * proceedDelayedScanResult.
     */
    private long delayMillis = 750L;

    @Override
    public boolean hasClassifierFoundID() {
        int step = flowCounter + 91;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // True while a front or back ID is detected or being validated; passport states do not
        // count.
        if (validationState != ValidationState.ID_FRONT_DETECTED &&
                validationState != ValidationState.ID_BACK_DETECTED) {
            int step1 = flowCounter + 85;
            flowMirror = step1 % 128;
            if (validationState != ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS) {
                int step2 = flowMirror + 117;
                flowCounter = step2 % 128;
                return validationState == ValidationState.ID_BACK_VALIDATION_IN_PROGRESS;
            }
        }
        return true;
    }

    private void onDocumentDetected() {
        int step = flowCounter + 33;
        flowMirror = step % 128;
        // Processing is turned off before the picture is taken, so further detections in later
        // frames cannot start a second capture for the same document.
        if (isProcessingEnabled()) {
            enableProcessing(false);

            // The detected state follows the current phase; phases not listed change no state but
            // still take the picture.
            switch (validationPhase) {
                case ID_FRONT_CAPTURE: {
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    int step1 = flowMirror + 15;
                    flowCounter = step1 % 128;
                    break;
                }
                case ID_BACK_CAPTURE:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                case PASSPORT_CAPTURE:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                default:
                    break;
            }

            takePicture();
        }
    }

    @Override
    public void takePicture() {
        int step = flowMirror + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            stopAutoShutterTimer();
            boolean skipFinish = captureOnly;
            int fail = 7 / 0;
            if (!skipFinish) {
                finishCapture();
            }
        } else {
            stopAutoShutterTimer();

            // In capture-only mode finishCapture is not called here.
            if (!captureOnly) {
                finishCapture();
            }
        }

        // Only the front ID, back ID and passport detected states go on to the dispatch below;
        // every other state asks the preview for one more frame instead.
        if (validationState != ValidationState.ID_FRONT_DETECTED) {
            int step1 = flowMirror + 17;
            flowCounter = step1 % 128;
            if (validationState != ValidationState.ID_BACK_DETECTED) {
                int step2 = flowCounter + 5;
                flowMirror = step2 % 128;
                if (step2 % 2 == 0) {
                    ValidationState state = validationState;
                    int fail = 51 / 0;
                    if (state != ValidationState.PASSPORT_DETECTED) {
                        requestPreviewFrame();
                        return;
                    }
                } else if (validationState != ValidationState.PASSPORT_DETECTED) {
                    requestPreviewFrame();
                    return;
                }
            }
        }
        dispatch(new Object[]{this}, -348830776, 348830782, System.identityHashCode(this));
    }

    private void onAutocaptureStart(int interval, Disposable disposable) throws Exception {
        int step = flowMirror + 69;
        flowCounter = step % 128;
        view.showAutocaptureUI(interval);
        if (step % 2 != 0) {
            int fail = 3 / 0;
        }
    }

    /**
     * Once the auto-capture countdown ends, its UI is hidden and a single preview frame is
     * requested for the capture.
     */
    private void onAutocaptureEnd(Long event) throws Exception {
        int step = flowMirror + 105;
        flowCounter = step % 128;
        view.hideAutocaptureUI();
        requestPreviewFrame();
        int step1 = flowMirror + 37;
        flowCounter = step1 % 128;
    }

    /**
     * An error in the auto-capture timer only logs and hides its UI; no frame is requested.
     */
    private void onAutocaptureError(Throwable error) throws Exception {
        int step = flowMirror + 61;
        flowCounter = step % 128;
        Timber.e(error);
        view.hideAutocaptureUI();
        int step1 = flowCounter + 47;
        flowMirror = step1 % 128;
    }

    private void requestPreviewFrame() {
        int step = flowCounter + 5;
        flowMirror = step % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22;
        char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1665);
        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 566;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        Timber.v(((String) decoded[0]).intern());
        // The single frame is passed to onPictureTaken even when it is null; the debug log records
        // whether a frame was present.
        view.getCameraPreview().getSinglePreviewFrame(bitmap1 -> {
            int tick = flowCounter + 11;
            flowMirror = tick % 128;
            boolean hasFrame = true;
            String message;
            if (tick % 2 == 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int frameLength = 79 / (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char frameKey = (char) ExpandableListView.getPackedPositionGroup(1L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int frameOffset = 12076 << (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                Object[] frameDecoded = new Object[1];
                decodeString(frameLength, frameKey, frameOffset, frameDecoded);
                message = ((String) frameDecoded[0]).intern();
            } else {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int frameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13;
                char frameKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int frameOffset = 1256 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] frameDecoded = new Object[1];
                decodeString(frameLength, frameKey, frameOffset, frameDecoded);
                message = ((String) frameDecoded[0]).intern();
            }
            Object[] formatArgs = new Object[1];
            if (bitmap1 == null) {
                hasFrame = false;
            } else {
                int tick1 = flowCounter + 29;
                flowMirror = tick1 % 128;
            }
            formatArgs[0] = hasFrame;
            Timber.d(message, formatArgs);
            onPictureTaken(bitmap1);
            int tick2 = flowMirror + 91;
            flowCounter = tick2 % 128;
            if (tick2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        int step1 = flowCounter + 15;
        flowMirror = step1 % 128;
    }

    private void subscribeBlurResults() {
        int step = flowCounter + 73;
        flowMirror = step % 128;
        // Blur results are delivered to the view on the main thread because onImageTaken updates
        // the UI.
        resultDisposables.add(blurSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onImageTaken, BaseValidationPresenter::onSubscribeError));
        if (step % 2 == 0) {
            int fail = 94 / 0;
        }
        int step1 = flowMirror + 35;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0) {
            int fail = 20 / 0;
        }
    }

    private void subscribeSpoofResults() {
        int step = flowMirror + 81;
        flowCounter = step % 128;
        // Both subscribe and observe run on the io scheduler, so the retake decision, the review
        // screen call and the upload or save paths all start off the main thread.
        resultDisposables.add(spoofSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(bitmap -> {
            boolean shouldCheckForRetake;
            // Retake preference: auto-capture always uses the auto-capture setting; with
            // auto-capture off, capture-only mode in the SCAN_DOCUMENT phase also uses it, and
            // every other case uses the manual-capture setting.
            if (!isIdAutoCaptureEnabled()) {
                int base = flowCounter;
                flowMirror = (base + 39) % 128;
                if (captureOnly) {
                    flowMirror = (base + 117) % 128;
                    if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                        shouldCheckForRetake = repository.isShowRetakeScreenForAutoCapture();
                    } else {
                        shouldCheckForRetake = repository.isShowRetakeScreenForManualCapture();
                    }
                } else {
                    shouldCheckForRetake = repository.isShowRetakeScreenForManualCapture();
                }
            } else {
                shouldCheckForRetake = repository.isShowRetakeScreenForAutoCapture();
            }
            if (shouldCheckForRetake) {
                int tick = flowMirror + 47;
                flowCounter = tick % 128;
                // The review screen is skipped while voice-over is active, and the result then
                // proceeds as if no retake check had been asked for.
                if (!view.isVoiceOverActive()) {
                    int tick1 = flowMirror + 37;
                    flowCounter = tick1 % 128;
                    view.showReviewActivity(documentType);
                    if (tick1 % 2 != 0) {
                        int fail = 43 / 0;
                    }
                    return;
                }
            }
            // Exactly one result path runs: capture-only handles the local file, commonConfig
            // defers through the delayed onboarding handler, otherwise the saved scan is uploaded.
            if (captureOnly) {
                int tick = flowCounter + 109;
                flowMirror = tick % 128;
                proceedCaptureOnlyIdScanResult();
            } else if (commonConfig) {
                proceedDelayedScanResult();
            } else {
                uploadSavedScan();
                int tick = flowCounter + 17;
                flowMirror = tick % 128;
            }
        }, e -> {
            int tick = flowCounter + 63;
            flowMirror = tick % 128;
            int length = 16 - (KeyEvent.getMaxKeyCode() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2278);
            int offset = TextUtils.getCapsMode("", 0, 0) + 1239;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            // After an error the presenter subscribes to spoofSubject again, because an Rx error
            // ends the current subscription and later bitmaps would otherwise go unhandled.
            handleError(e);
            subscribeSpoofResults();
            int tick1 = flowCounter + 83;
            flowMirror = tick1 % 128;
            if (tick1 % 2 == 0) {
                int fail = 98 / 0;
            }
        }));
        int step1 = flowCounter + 79;
        flowMirror = step1 % 128;
    }

    /**
     * Capture-only path: hands the captured file on and clears the result URI, without any delay
     * or upload.
     */
    public void proceedCaptureOnlyIdScanResult() {
        int step = flowMirror + 97;
        flowCounter = step % 128;
        handleCapturedFile(capturedFile);
        resetResultUri();
        int step1 = flowMirror + 67;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
    }

    public void proceedDelayedScanResult() {
        int step = flowMirror + 77;
        flowCounter = step % 128;
        // beforeResultDelay runs on the main thread, then afterResultDelay runs after delayMillis
        // (750 ms unless changed), also on the main thread; the save step follows only if both
        // complete.
        delayedResultDisposables.add(Completable.fromAction(this::beforeResultDelay)
                .subscribeOn(AndroidSchedulers.mainThread())
                .delay(delayMillis , TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(this::afterResultDelay))
                .doOnComplete(() -> {
                    // SCAN_DOCUMENT saves a document scan and marks documentValidationResult as
                    // SUCCESS, so that field must be set before this phase reaches here; other
                    // phases need idScanResult to be set.
                    if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                        int tick = flowMirror + 37;
                        flowCounter = tick % 128;
                        documentValidationResult.resultCode = ResultCode.SUCCESS;
                        onboardingHandler.saveDocumentScan(capturedFile, documentType, getThemeName());
                    } else {
                        boolean secondId;
                        if (idCategory == IdCategory.SECOND) {
                            int tick = flowCounter + 123;
                            flowMirror = tick % 128;
                            secondId = true;
                        } else {
                            int tick = flowCounter + 67;
                            flowMirror = tick % 128;
                            secondId = false;
                        }
                        String idTypeName;
                        // A null chosenIdType is saved as an empty type name instead of failing.
                        if (idScanResult.chosenIdType != null) {
                            int tick = flowCounter + 43;
                            flowMirror = tick % 128;
                            if (tick % 2 == 0) {
                                idScanResult.chosenIdType.name();
                                throw null;
                            }
                            idTypeName = idScanResult.chosenIdType.name();
                        } else {
                            idTypeName = "";
                        }
                        // secondId is true only for IdCategory.SECOND, so the saved scan can tell
                        // a second ID from the first.
                        onboardingHandler.saveIdScan(idScanResult.idImagePath, idTypeName, secondId, validationPhase);
                    }
                        // resetResultUri runs after either save, so the next capture starts
                        // without a leftover result URI.
                        resetResultUri();
                    }
                ).subscribe());
        int step1 = flowCounter + 79;
        flowMirror = step1 % 128;
        if (step1 % 2 == 0) {
            throw null;
        }
    }
}
