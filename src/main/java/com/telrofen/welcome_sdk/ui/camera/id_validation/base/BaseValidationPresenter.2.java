package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import timber.log.Timber;

public class BaseValidationPresenter
        extends CameraPresenter
        implements BaseValidationContract.Presenter {

    // Running counters that only steer branch parity.
    private static int stateCounter;
    private static int stateSeed;

    private final String tag = BaseValidationPresenter.class.getName();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final IncodeWelcome incodeWelcome;
    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final PublishSubject<Bitmap> spoofBitmaps = PublishSubject.create();
    private final PublishSubject<Bitmap> idBlurBitmaps = PublishSubject.create();
    private final boolean enabled;

    private int exitConfirmationCount = 0;
    private int closeButtonCount = 0;

    private LinkedList<IdScanFrameLogs.FramesData> framesLog = new LinkedList<>();
    private Boolean logTruncated = Boolean.FALSE;
    private DocumentValidationResult documentResult;
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    private IdCaptureKitAndroid idCaptureKit;
    private IdCategory idCategory;
    private ArrayList<String> errorStates;
    private IdScan.IdType idType;

    private IdScan.ScanStep scanStep;
    private File tempFile;
    public volatile IdValidationResult validationResult;
    private int failureCount;
    private int maxFailures;

    /**
     * Runs the action selected by the three keys with the given arguments.
     */
    public static Object getCameraFacing(Object[] args, int first, int second, int third) {
        try {
            int notFirst = ~first;
            int notSecond = ~second;
            Object result = null;
            boolean alwaysTrue = true;
            boolean initSpoof = false;
            switch (first * 70 + second * -68 + (~(notFirst | notSecond | third) | ~(first | second | third)) * 69
                    + (~(second | third) | (~(notFirst | third) | ~(notFirst | second))) * -69 + ~(first | notSecond) * 69) {
                case 1:
                    result = BuildConfig(args);
                    break;
                case 2:
                    {
                        // Loads the picked image, falling back to a generic preview.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Uri uri = (Uri) args[1];
                        int step = stateSeed + 59;
                        stateCounter = step % 128;
                        Bitmap scaledRotatedBitmapThatFitsBounds;
                        loaded: {
                            if (step % 2 != 0) {
                                // The picked content is first copied into tempFile, and the bitmap
                                // is decoded from that copy rather than from the stream.
                                FileUtils.values(FileUtils.values(presenter.view.getActivity()
                                        .getContentResolver().openInputStream(uri)), presenter.tempFile);
                                scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(presenter.tempFile,
                                        1486, 20299);
                                if (scaledRotatedBitmapThatFitsBounds != null) {
                                    break loaded;
                                }
                            } else {
                                FileUtils.values(FileUtils.values(presenter.view.getActivity()
                                        .getContentResolver().openInputStream(uri)), presenter.tempFile);
                                scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(presenter.tempFile,
                                        1440, 1920);
                                if (scaledRotatedBitmapThatFitsBounds != null) {
                                    break loaded;
                                }
                            }
                            // If the copy cannot be decoded, a generic document preview is used,
                            // so both subjects still receive one bitmap per pick.
                            scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(presenter.view.getContext(),
                                    com.bravirex.metamap_sdk.R.drawable.onboard_sdk_document_preview_generic);
                            int next = stateSeed + 33;
                            stateCounter = next % 128;
                            int nextParity = next % 2;
                        }
                        // The blur subject receives the bitmap before the spoof subject. Both get
                        // the same instance.
                        presenter.idBlurBitmaps.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                        presenter.spoofBitmaps.onNext(scaledRotatedBitmapThatFitsBounds);
                        int next = stateCounter + 19;
                        stateSeed = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 3:
                    result = values(args);
                    break;
                case 4:
                    {
                        // Uploads the back side of the ID.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
                        int step = stateCounter + 97;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        // The result is filled from the request before the upload starts, so these
                        // fields are already set if the upload fails.
                        presenter.idScanResult.idImagePath = request.ApiManager()
                                .getPath();
                        presenter.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(request.ApiManager()));
                        presenter.idScanResult.idCategory = request.BuildConfig();
                        // Upload work runs on the IO scheduler and results are delivered on the
                        // main thread, so the mapped response can update the view directly.
                        result = presenter.repository.sendBackIdScan(request)
                                .doOnNext(response -> presenter.lambda$made$33(response)).onErrorResumeNext(error -> {
                            return presenter.lambda$made$45(error);
                        }).map(response -> presenter.lambda$made$35(response)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        int next = stateSeed + 73;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 5:
                    {
                        // Reports the capture switch with the collected error states.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateSeed + 13;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // No capture switch is reported while scanning a document. Every other
                        // phase reports one with the error states gathered so far.
                        if (presenter.validationPhase != ValidationPhase.SCAN_DOCUMENT) {
                            SwitchCapture capture = SwitchCaptureKt.switchCaptureOf(presenter.validationPhase,
                                    presenter.idCategory,
                                    presenter.idType);
                            HashMap<String, Object> data = capture.toMap();
                            // The error states are sent as a JSON array under a fixed event key,
                            // added to the map produced by the capture.
                            data.put(EventValues.ERROR_STATES.getValue(),
                                    new JSONArray(presenter.errorStates));
                            EventUtils.supportSendEvent(presenter.getRepository(), capture.getEventValue(), Modules.ID,
                                    data);
                            int next = stateSeed + 89;
                            stateCounter = next % 128;
                            int nextParity = next % 2;
                        }
                        break;
                    }
                case 6:
                    {
                        // Starts the autocapture timer.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateCounter + 117;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        // The mode's duration is in seconds and is scaled to milliseconds, so a
                        // duration of 3 gives a 3000 ms timer.
                        int durationMillis = presenter.getAutocaptureUXMode().getDuration() * 1000;
                        presenter.disposables.add(Observable.timer(durationMillis, TimeUnit.MILLISECONDS)
                                .doOnSubscribe(disposable -> presenter.lambda$made$9(durationMillis, disposable))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnTerminate(presenter.view::hideAutocaptureUI)
                                .subscribe(tick -> presenter.lambda$made$10(tick),
                                error -> presenter.lambda$made$11(error)));
                        int next = stateCounter + 31;
                        stateSeed = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 7:
                    {
                        // Retries on failure or, past the limit, asks for a manual check.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Throwable maybeFailure = (Throwable) args[1];
                        int step = stateSeed + 23;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // The counter is incremented before the comparison, so with maxFailures 3
                        // the third failure is the one that switches to the manual check.
                        if (++presenter.failureCount >= presenter.maxFailures) {
                            ScanTotalFailure finalError = new ScanTotalFailure();
                            // Only the direct cause is inspected. A failure with no cause, or with
                            // an unlisted cause type, produces a ScanTotalFailure with no reason
                            // code set.
                            if (maybeFailure.getCause() != null) {
                                if (maybeFailure.getCause() instanceof ScanClassificationError) {
                                    finalError.CameraFacing(1);
                                } else if (maybeFailure.getCause() instanceof ScanSharpnessError) {
                                    finalError.CameraFacing(4);
                                } else if (maybeFailure.getCause() instanceof ScanGlareError) {
                                    finalError.CameraFacing(3);
                                }
                            }
                            // The final error is emitted only after the manual-check flag has been
                            // stored, so subscribers see the failure after that request succeeds
                            // and never before it.
                            result = presenter.repository.setManualIdCheckNeeded(true).flatMap(responseSuccess -> {
                                int inner = stateCounter + 99;
                                stateSeed = inner % 128;
                                if (inner % 2 == 0) {
                                    Observable.error(finalError);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                Observable errorObservable = Observable.error(finalError);
                                int innerNext = stateCounter + 75;
                                stateSeed = innerNext % 128;
                                if (innerNext % 2 == 0) {
                                    int unused = 63 / 0;
                                }
                                return errorObservable;
                            });
                            break;
                        }
                        // Below the limit the wrapped cause is re-emitted when there is one, so
                        // downstream retry logic sees the original scan error type.
                        if (maybeFailure.getCause() != null) {
                            result = Observable.error(maybeFailure.getCause());
                            break;
                        }
                        result = Observable.error(maybeFailure);
                        int next = stateCounter + 99;
                        stateSeed = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 8:
                    {
                        // Logs the error and either reports no network or retries after a delay.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Throwable error = (Throwable) args[1];
                        int step = stateSeed + 23;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // A scan is retried only while connectivity is reported. Without it, the
                        // user is shown the no-network message and nothing is scheduled.
                        int count = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char key = (char) (TextUtils.indexOf("", "") + 25729);
                        int start = 1077 - (android.os.Process.myPid() >> 22);
                        Object[] decoded = new Object[1];
                        decodeString(count, key, start, decoded);
                        Timber.e(error, ((String) decoded[0]).intern());
                        if (!ConnectivityInterceptor.getCameraFacing(presenter.view.getContext())) {
                            int next = stateCounter + 75;
                            stateSeed = next % 128;
                            int nextParity = next % 2;
                            presenter.view.showNoNetworkMessage();
                            int after = stateSeed + 73;
                            stateCounter = after % 128;
                            int afterParity = after % 2;
                            break;
                        }
                        // The retry waits 500 ms on the main thread and is added to the shared
                        // disposables, so clearing them cancels a pending retry.
                        presenter.disposables.add(Single.timer(500L, TimeUnit.MILLISECONDS,
                                AndroidSchedulers.mainThread())
                                .subscribe(tick -> presenter.lambda$made$22(error, tick),
                                BaseValidationPresenter::onRetryTimerError));
                        break;
                    }
                case 9:
                    result = getCameraFacing(args);
                    break;
                case 10:
                    {
                        ScanTotalFailure finalError = (ScanTotalFailure) args[0];
                        ResponseSuccess responseSuccess = (ResponseSuccess) args[1];
                        int step = stateCounter + 103;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        result = Observable.error(finalError);
                        int next = stateSeed + 5;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 11:
                    result = ApiManager(args);
                    break;
                case 12:
                    result = CameraFacing(args);
                    break;
                case 13:
                    {
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateSeed + 55;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        int value;
                        // With a screen reader active, the value comes from CameraFacing().
                        // Otherwise it comes from ApiManager().
                        if (presenter.view.isVoiceOverActive()) {
                            value = presenter.CameraFacing();
                        } else {
                            value = presenter.ApiManager();
                            int next = stateCounter + 75;
                            stateSeed = next % 128;
                            int nextParity = next % 2;
                        }
                        result = value;
                        break;
                    }
                case 14:
                    result = getMaskThreshold(args);
                    break;
                case 15:
                    {
                        // Appends a frame entry to the log, dropping the oldest once it reaches 50 KB.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        IdValidationResult validation = (IdValidationResult) args[1];
                        // A missing exit state is logged as null, not as an empty name.
                        String exitState = validation.values != null ? validation.values.name() : null;
                        Point[] quad;
                        Float cls;
                        Float blur;
                        Float glare;
                        String side;
                        // Without a detection, every per-frame metric in the entry is null rather
                        // than zero, so a missing value stays distinct from a measured 0.
                        if (validation.CameraFacing != null) {
                            int step = stateCounter + 89;
                            stateSeed = step % 128;
                            int parity = step % 2;
                            cls = validation.CameraFacing.cls;
                            quad = validation.CameraFacing.quad;
                            blur = validation.CameraFacing.blur;
                            glare = validation.CameraFacing.glare;
                            side = validation.CameraFacing.side;
                        } else {
                            quad = null;
                            cls = null;
                            blur = null;
                            glare = null;
                            side = null;
                        }
                        // This is computed even when CameraFacing is null, so any width used below
                        // depends on boundingRect accepting a null argument.
                        Rect rect = RectUtils.boundingRect(validation.CameraFacing);
                        IdScanFrameLogs.FramesData data;
                        data = new IdScanFrameLogs.FramesData(new Date().getTime(),
                                presenter.getValidationPhase().name(), presenter.CameraFacing, cls,
                                IdScanFrameLogs.FramesData.formatQuad(quad), blur, glare, side, validation.BuildConfig, rect.width(),
                                presenter.exitConfirmationCount,
                                presenter.closeButtonCount, exitState);
                        int length = presenter.framesLog.toString().getBytes().length;
                        // The size is measured on the whole list's string form in bytes, so 51200
                        // is 50 KB of rendered text rather than an entry count. Each call removes
                        // at most one old entry before appending, so the log can stay at or above
                        // the limit across several frames.
                        if (length >= 51200) {
                            int step = stateCounter + 31;
                            stateSeed = step % 128;
                            int parity = step % 2;
                            presenter.framesLog.removeFirst();
                            // Once set, this flag is never cleared here, so it records that at
                            // least one entry has been dropped since the log was created.
                            presenter.logTruncated = Boolean.TRUE;
                        }
                        // The new entry is appended after the size check, so the logged length is
                        // the size before this frame was added.
                        presenter.framesLog.add(data);
                        int count = KeyEvent.getDeadChar(0, 0) + 28;
                        char key = (char) (TextUtils.indexOf("", "", 0) + 58959);
                        int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1029;
                        Object[] decoded = new Object[1];
                        decodeString(count, key, start, decoded);
                        // The size is reported in whole kilobytes by integer division, so 51199
                        // bytes is logged as 49.
                        Timber.d(((String) decoded[0]).intern(), Integer.valueOf(length / 1024));
                        break;
                    }
                case 16:
                    {
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Event event = (Event) args[1];
                        int step = stateSeed + 47;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // The detection event is sent first, then the thresholds are read, and
                        // finally the auxiliary auto-shutter timer is stopped so it cannot fire
                        // after detection.
                        EventUtils.sendIdDetectedEvent(presenter.repository, presenter.isShowCloseButton(),
                                event.getValue());
                        presenter.getRecognitionThreshold();
                        presenter.getSpoofThreshold();
                        presenter.stopAuxAutoShutterTimer();
                        int next = stateSeed + 29;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 17:
                    result = getRecognitionThreshold(args);
                    break;
                default:
                    {
                        // Publishes an emulator-detected result for the current phase.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateCounter + 73;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        // Every phase is marked as emulator-detected. The ID phases also set scan
                        // status 9 before publishing.
                        presenter.idScanResult.resultCode = ResultCode.EMULATOR_DETECTED;
                        switch (presenter.validationPhase) {
                            case SCAN_FRONT_ID:
                                presenter.idScanResult.scanStatus = 9;
                                // On the front side of a two-sided scan that still needs the back,
                                // the third publish argument can become true. All other paths pass
                                // false.
                                if (presenter.scanStep == IdScan.ScanStep.BOTH
                                        && !presenter.idScanResult.skipBackIdCapture) {
                                    int seed = stateSeed;
                                    int next = seed + 87;
                                    stateCounter = next % 128;
                                    initSpoof = next % 2 != 0 ? false : alwaysTrue;
                                    seed += 59;
                                    stateCounter = seed % 128;
                                    int seedParity = seed % 2;
                                }
                                // Front ID and passport results go to the front bus, and only the
                                // back phase publishes on the back bus.
                                presenter.publishIdScanResult(presenter.frontIdScanBus,
                                        presenter.idScanResult, initSpoof);
                                break;
                            case SCAN_BACK_ID:
                                presenter.idScanResult.scanStatus = 9;
                                presenter.publishIdScanResult(presenter.backIdScanBus,
                                        presenter.idScanResult, false);
                                break;
                            case SCAN_DOCUMENT:
                                // Document scans do not publish to an ID bus. They push a dummy
                                // OCR record and finish through the view with the document result.
                                presenter.documentResult.resultCode = ResultCode.EMULATOR_DETECTED;
                                presenter.incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                                presenter.view.onDocumentValidationCompleted(presenter.documentResult);
                                break;
                            case SCAN_PASSPORT:
                                presenter.idScanResult.scanStatus = 9;
                                presenter.publishIdScanResult(presenter.frontIdScanBus,
                                        presenter.idScanResult, false);
                                break;
                            // Any other phase leaves the result code set but publishes nothing.
                            default:
                                break;
                        }
                        break;
                    }
            }
            return result;
        } catch (Throwable error) {
            // Every exception from the selected action, checked or not, passes through rethrow$ so
            // this method needs no throws clause.
            throw rethrow$(error);
        }
    }
}
