/*
 * Drives an ID, passport or document capture screen. init reads the launch settings, then picks a
 * validation phase and an output file. Each preview frame is checked with the ID capture kit and
 * turned into a ValidationState for the view. The first frame that passes every check stops frame
 * processing and triggers a picture, which is compared with the best earlier frame, saved, and
 * then uploaded, stored for delayed onboarding or kept locally. Upload responses and errors become
 * states, scan status codes and result fields, published on the front or back bus or to the view.
 * Many private actions run through the static dispatch method.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IdScanFrameLogs;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import timber.log.Timber;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import java.lang.reflect.Method;
import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import java.util.AbstractCollection;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.bravirex.metamap_sdk.R;
import io.reactivex.Completable;
import android.text.AndroidCharacter;
import android.graphics.drawable.Drawable;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import org.json.JSONObject;
import retrofit2.HttpException;
import com.telrofen.welcome_sdk.data.FeatureConfigType;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.ReflectionLoader;
import com.telrofen.welcome_sdk.DecodeCursor;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/**
 * Presenter for the ID validation camera screen; it keeps the state of one scan, including
 * counters, flags, the current phase and the latest results.
 *
 * Presenter for the ID validation camera screen. It reads the scan settings from the launching
 * intent, tracks the capture kit and saves captured pictures in the background.
 *
 * Presenter for the ID, passport and document capture screens. It tracks the current phase, the
 * document type and the image file, and turns preview frames into validation states for the view.
 *
 * ID validation flow of the camera presenter: inspects captured frames, reports the detection state
 * and sends the matching detection events.
 *
 * Presenter for the ID, passport and document validation screens. It scores each captured frame,
 * keeps the better of the new and previous frames, and reports progress and completion for the
 * current validationPhase.
 *
 * Presenter for ID, passport and document validation. It turns scan outcomes and errors into
 * ValidationState values for the current phase and stores images and errors on the result objects.
 *
 * Presenter for the document and ID validation camera screen. It uploads captured scans, tracks
 * the current validation phase, publishes per-side ID results and reports the final
 * DocumentValidationResult to the view.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // State used by the class's static string decoding
    private static final byte[] KEY_BYTES = null;
    private static final int KEY_OFFSET;
    private static int invocationCount;
    private static int branchCount;
    private static int cipherIndex;
    private static int cipherModulus;
    private static char[] cipherTable;

    static {
        KEY_OFFSET = 0;
        methodNameKey = 0;
    }
    private static long cipherSeed;
    private long scanStartTime;
    private float lastScore;
    private Disposable idGlareDisposable;
    private Disposable localizationDisposable;
    private boolean recognitionThresholdReached;
    /**
     * Phase of the current capture, set from the launch intent through setIdValidationPhase.
     * Almost every later step branches on it: which state is dispatched, which file name is used,
     * which upload call runs, which bus receives the result, and which fields of which result
     * object are written. A phase outside the four listed values leads most switches here to do
     * nothing.
     */
    private ValidationPhase validationPhase;
    /**
     * Created by init with ResultCode.ERROR, so a document scan that ends without updateScanResult
     * or skipCurrentPhase still reports an error code. The document branches of handleScanStatus
     * write their message and error code into this object before they dispatch
     * DOCUMENT_VALIDATION_ERROR, so the view already sees them when the state arrives.
     */
    private DocumentValidationResult documentValidationResult;
    private DocumentType documentType;
    private ValidationState currentState;
    /**
     * Written on an IO thread by onPictureTaken while in manual capture mode. volatile makes the
     * new reference visible to other threads without locking.
     */
    public volatile IdValidationResult validationResult;
    private boolean blurDetected;
    private IdScan.AutocaptureUXMode autocaptureUXMode;
    private ArrayList<String> pendingMessages;
    private IdCaptureKitAndroid idCaptureKit;
    /**
     * Shared result for ID sides and passports, created by init. Upload steps write the image
     * path, a base64 copy, the category and the response fields into it. It is then persisted
     * through the repository and published on frontIdScanBus or backIdScanBus; the same object is
     * reused for the whole presenter life.
     */
    private IdScanResult idScanResult;
    private Disposable themeDisposable;
    private boolean isShowDelayedOnboardingIntroScreen;
    private int captureAttempts;
    /**
     * Derived in init from the category through repository.getIdType and copied into
     * idScanResult.chosenIdType; the delayed onboarding path saves its name with the scan.
     */
    private IdScan.IdType idType;
    private boolean glareDetected;
    private int retryCount;
    private IdScan.ScanStep scanStep;
    /**
     * File that holds the current phase's picture, chosen by setIdValidationPhase. saveBitmap
     * writes captured frames here, validateUri copies picked content here, and uploadSavedScan,
     * the delayed path and the capture-only path read it back. It must be set before any picture
     * is taken.
     */
    private File outputFile;
    private int frameCount;
    private ValidationState previousState;
    private int failedAttempts;
    private boolean scanCompleted;
    private IdCategory idCategory;
    private final String tag = BaseValidationPresenter.class.getName();
    private final CompositeDisposable blurDisposables = new CompositeDisposable();
    private final CompositeDisposable glareDisposables = new CompositeDisposable();
    /**
     * Both buses come from the IncodeWelcome singleton when the presenter is built. Results for
     * the front side and for passports go to the front bus, and back-side results go to the back
     * bus.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final DelayedOnboardingHandler delayedOnboardingHandler = DelayedOnboardingHandler.getInstance();
    /**
     * Picture supplied through the activity intent. When it is present, init sets hasUri and a
     * document phase loads this picture instead of using the camera; resolveMimeType then asks the
     * content resolver for its type. resetResultUri clears it once a result has been handled.
     */
    private Uri resultUri = null;
    private boolean hasCommonConfig = false;
    /**
     * Best accepted frame so far, paired with its score, starting as (null, 0).
     * getIdValidationResult replaces it on every frame that passes all checks. onPictureTaken
     * compares the taken picture with it and then resets it to (null, 0), so each capture starts
     * fresh.
     */
    private Pair<Bitmap, Float> lastCapture = new Pair<>(null, 0.0F);
    /**
     * Carries bitmaps after they have been saved by saveBitmap, or after a picked file has been
     * loaded. Its subscriber decides between the retake screen and the capture-only, delayed or
     * upload path.
     */
    private final PublishSubject<Bitmap> spoofSubject = PublishSubject.create();
    /**
     * Carries the bitmap to show as the captured image; subscribeBlurResults hands each one to
     * view.onImageTaken on the main thread.
     */
    private final PublishSubject<Bitmap> blurSubject = PublishSubject.create();
    private boolean canCapture = true;
    private int localizationIndex = 0;
    /**
     * exitConfirmationCount and closeButtonCount are copied into every frame log entry.
     * isShowCloseButton is true once closeButtonCount is above zero, and that flag goes with the
     * ID detected event.
     */
    private int exitConfirmationCount = 0;
    private int exitConfirmationIndex = 0;
    private int closeButtonCount = 0;
    private long THEME_DELAY_MS = 750L;
    private boolean isThemeConfigured = false;
    /**
     * Frame log entries appended by dispatch case 15 for every analysed preview frame and sent
     * together by logFrameResult. Once the text form reaches 50 KB, the oldest entry is dropped
     * for each new one.
     */
    private LinkedList<IdScanFrameLogs.FramesData> framesData = new LinkedList<>();
    private Boolean isLogReportEnabled = Boolean.FALSE;
    /**
     * Zipped with processingSubject in the constructor: a picture is saved only when a matching
     * processing flag has arrived, with the nth picture paired with the nth flag.
     */
    private final PublishSubject<Pair<Bitmap, File>> pictureSubject = PublishSubject.create();
    private final PublishSubject<Boolean> processingSubject = PublishSubject.create();
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome welcome;
    private final DelayedOnboardingRepository onboardingRepository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final PublishSubject<ProgressState> progressSubject;
    private final BaseValidationContract.View view;

    // Running counters that only steer branch parity.
    private static int stateCounter;
    private static int stateSeed;

    /**
     * Holds the capture-kit, zip, timer, upload and file subscriptions. onDestroy clears it
     * together with the other composites, which disposes anything still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Boolean logTruncated = Boolean.FALSE;
    /**
     * Event names for the states shown in the current phase, added once for each change of
     * reported state. setIdValidationPhase starts a new list, and dispatch case 5 sends the list
     * as a JSON array with the switch-capture event.
     */
    private ArrayList<String> shownEvents;
    private File tempFile;
 // Number of upload attempts before a total failure is reported.
    private int failureCount;
    /**
     * Maximum number of upload attempts, read from the intent with a default of 25. Front and
     * passport uploads compare frontScanCount with it, back and document uploads compare
     * failureCount with it, and the attempts-remaining getters subtract from it.
     */
    private int attemptLimit;

    /**
     * Runs the action selected by the three keys with the given arguments.
     */
    private static Object dispatch(Object[] args, int first, int second, int third) {
        // args[0] is the presenter for every case except 10, whose args are a ScanTotalFailure and
        // a ResponseSuccess; the later entries are the inputs of the chosen action. Every
        // Throwable raised inside is rethrown unchanged to the caller.
        try {
            int notFirst = ~first;
            int notSecond = ~second;
            Object result = null;
            boolean alwaysTrue = true;
            boolean initSpoof = false;
            // The switch value works out to first + second for every input. Per bit, the bitwise
            // terms weighted 69 and -69 cancel and leave one copy of each key, and third drops
            // out. For example, keys 1777822119 and -1777822110 give 9 (saveSelectedFile),
            // -652627977 and 652627994 give 17 (updateValidationState), and keys summing to 0
            // reach default.
            switch (first * 70 + second * -68 + (~(notFirst | notSecond | third) | ~(first | second | third)) * 69
                    + (~(second | third) | (~(notFirst | third) | ~(notFirst | second))) * -69 + ~(first | notSecond) * 69) {
                // Case 1: turns a document upload response into the follow-up stream for its
                // document type (see uploadDocumentResult).
                case 1:
                    result = uploadDocumentResult(args);
                    break;
                // Case 2, reached from validateUri on an IO thread. It copies the picked content
                // into outputFile so that later uploads read a local file, then decodes a bounded,
                // rotation-corrected bitmap from that copy rather than from the stream.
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
                                // The picked content is first copied into outputFile, and the bitmap
                                // is decoded from that copy rather than from the stream.
                                FileUtils.writeBytes(FileUtils.readAllBytes(presenter.view.getActivity()
                                        .getContentResolver().openInputStream(uri)), presenter.outputFile);
                                scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(presenter.outputFile,
                                        1486, 20299);
                                if (scaledRotatedBitmapThatFitsBounds != null) {
                                    break loaded;
                                }
                            } else {
                                FileUtils.writeBytes(FileUtils.readAllBytes(presenter.view.getActivity()
                                        .getContentResolver().openInputStream(uri)), presenter.outputFile);
                                scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(presenter.outputFile,
                                        1440, 1920);
                                if (scaledRotatedBitmapThatFitsBounds != null) {
                                    break loaded;
                                }
                            }
                            // Reached only when decoding gave null. The generic document preview
                            // drawable is used instead so the flow can go on, while outputFile
                            // still holds the copied bytes.
                            scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(presenter.view.getContext(),
                                    com.bravirex.metamap_sdk.R.drawable.onboard_sdk_document_preview_generic);
                            int next = stateSeed + 33;
                            stateCounter = next % 128;
                            int nextParity = next % 2;
                        }
                        // requireNonNull throws if even the drawable gives null, and validateUri
                        // then passes that exception to handleError. Otherwise the bitmap goes to
                        // the image preview and to the spoof stream, which makes the retake or
                        // upload decision.
                        presenter.blurSubject.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                        presenter.spoofSubject.onNext(scaledRotatedBitmapThatFitsBounds);
                        int next = stateCounter + 19;
                        stateSeed = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                case 3:
                    result = applyScanResult(args);
                    break;
                // Case 4, used by createUploadObservable for the back side. The image path, base64
                // copy and category are stored before the request is sent, so they remain on
                // idScanResult even if the upload fails.
                case 4:
                    {
                        // Uploads the back side of the ID.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
                        int step = stateCounter + 97;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        presenter.idScanResult.idImagePath = request.getFile()
                                .getPath();
                        presenter.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(request.getFile()));
                        presenter.idScanResult.idCategory = request.getCategory();
                        // handleBackScan checks each response and throws on a quality or
                        // classification failure. Errors reach onMadeErrorResumeNext (case 7),
                        // which passes them on or turns them into a total failure, and successes
                        // are applied by mapBackScanResult. The work runs on IO and the results
                        // arrive on the main thread.
                        result = presenter.repository.sendBackIdScan(request)
                                .doOnNext(response -> presenter.handleBackScan(response)).onErrorResumeNext(error -> {
                            return presenter.onMadeErrorResumeNext(error);
                        }).map(response -> presenter.mapBackScanResult(response)).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        int next = stateSeed + 73;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                // Case 5, sent when manual capture starts, from autoShutterTimerElapsed or
                // emitProgress.
                case 5:
                    {
                        // Reports the capture switch with the collected error states.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateSeed + 13;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // Document scans send no switch-capture event. For the other phases,
                        // switchCaptureOf builds the event type and payload from the phase,
                        // category and ID type, and the error states shown so far are added to
                        // that payload.
                        if (presenter.validationPhase != ValidationPhase.SCAN_DOCUMENT) {
                            SwitchCapture capture = SwitchCaptureKt.switchCaptureOf(presenter.validationPhase,
                                    presenter.idCategory,
                                    presenter.idType);
                            HashMap<String, Object> data = capture.toMap();
                            data.put(EventValues.ERROR_STATES.getValue(),
                                    new JSONArray(presenter.shownEvents));
                            EventUtils.supportSendEvent(presenter.getRepository(), capture.getEventValue(), Modules.ID,
                                    data);
                            int next = stateSeed + 89;
                            stateCounter = next % 128;
                            int nextParity = next % 2;
                        }
                        break;
                    }
                // Case 6, reached from takePicture or resetConfig while a detected state is
                // showing.
                case 6:
                    {
                        // Starts the autocapture timer.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateCounter + 117;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        // The UX mode gives the countdown in whole seconds, so a duration of 3
                        // becomes 3000 ms. The view shows the countdown as soon as the timer is
                        // subscribed and hides it when the timer ends or fails; onAutocaptureEnd
                        // then asks the camera for one frame.
                        int durationMillis = presenter.getAutocaptureUXMode().getDuration() * 1000;
                        presenter.disposables.add(Observable.timer(durationMillis, TimeUnit.MILLISECONDS)
                                .doOnSubscribe(disposable -> presenter.onAutocaptureStart(durationMillis, disposable))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnTerminate(presenter.view::hideAutocaptureUI)
                                .subscribe(tick -> presenter.onAutocaptureEnd(tick),
                                error -> presenter.onAutocaptureError(error)));
                        int next = stateCounter + 31;
                        stateSeed = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                // Case 7, the error handler of the back-side upload through onMadeErrorResumeNext.
                // failureCount is the same counter that the document upload path raises and
                // checks.
                case 7:
                    {
                        // Retries on failure or, past the limit, asks for a manual check.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Throwable maybeFailure = (Throwable) args[1];
                        int step = stateSeed + 23;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        // The counter is incremented before the comparison, so with attemptLimit 3
                        // the third failure is the one that switches to the manual check.
                        if (++presenter.failureCount >= presenter.attemptLimit) {
                            // The total failure records which check failed: classification 1,
                            // glare 3, sharpness 4; any other cause keeps the default value of
                            // ScanTotalFailure. The repository is told that a manual ID check is
                            // needed, and the error is emitted only after that call emits, so
                            // handleError sees ScanTotalFailure afterwards.
                            ScanTotalFailure finalError = new ScanTotalFailure();
                            if (maybeFailure.getCause() != null) {
                                if (maybeFailure.getCause() instanceof ScanClassificationError) {
                                    finalError.setValue(1);
                                } else if (maybeFailure.getCause() instanceof ScanSharpnessError) {
                                    finalError.setValue(4);
                                } else if (maybeFailure.getCause() instanceof ScanGlareError) {
                                    finalError.setValue(3);
                                }
                            }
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
                        // Below the limit the error is passed on. When it carries a cause, the
                        // cause is emitted instead, so handleError's instanceof checks match the
                        // specific error type and not a wrapper.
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
                // Case 8, reached through onMadeError.
                case 8:
                    {
                        // Logs the error and either reports no network or retries after a delay.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Throwable error = (Throwable) args[1];
                        int step = stateSeed + 23;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        int count = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char key = (char) (TextUtils.indexOf("", "") + 25729);
                        int start = 1077 - (android.os.Process.myPid() >> 22);
                        Object[] decoded = new Object[1];
                        decodeString(count, key, start, decoded);
                        Timber.e(error, ((String) decoded[0]).intern());
                        // Without a network the user is told and nothing is retried. With a
                        // network, uploadSavedScan runs again after 500 ms on the main thread,
                        // which repeats the whole upload for the current phase.
                        if (!ConnectivityInterceptor.isConnected(presenter.view.getContext())) {
                            int next = stateCounter + 75;
                            stateSeed = next % 128;
                            int nextParity = next % 2;
                            presenter.view.showNoNetworkMessage();
                            int after = stateSeed + 73;
                            stateCounter = after % 128;
                            int afterParity = after % 2;
                            break;
                        }
                        presenter.disposables.add(Single.timer(500L, TimeUnit.MILLISECONDS,
                                AndroidSchedulers.mainThread())
                                .subscribe(tick -> presenter.uploadSavedScan(),
                                BaseValidationPresenter::logThrowable));
                        break;
                    }
                case 9:
                    result = saveSelectedFile(args);
                    break;
                // Case 10, the last step of the total-failure path in onFrontScanError: the
                // manual-check response is ignored and the prepared ScanTotalFailure is emitted as
                // the error.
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
                // Case 11 (buildUploadFunction) builds the ID upload request for the presenter's
                // category, and case 12 (uploadWithType) builds the front or passport upload
                // stream.
                case 11:
                    result = buildUploadRequest(args);
                    break;
                case 12:
                    result = buildFrontScanObservable(args);
                    break;
                // Case 13, read through getCurrentFrameIndex. startShutterTimer and startHintTimer
                // use the value as a number of seconds.
                case 13:
                    {
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateSeed + 55;
                        stateCounter = step % 128;
                        int parity = step % 2;
                        int value;
                        // With a screen reader active, the value comes from getScaledLocalizationCounter().
                        // Otherwise it comes from getLocalizationCounter().
                        if (presenter.view.isVoiceOverActive()) {
                            value = presenter.getScaledLocalizationCounter();
                        } else {
                            value = presenter.getLocalizationCounter();
                            int next = stateCounter + 75;
                            stateSeed = next % 128;
                            int nextParity = next % 2;
                        }
                        result = value;
                        break;
                    }
                // Case 14, the tick of the test-mode timer (see onTestTimerElapsed).
                case 14:
                    result = onTestTimerElapsed(args);
                    break;
                case 15:
                    {
                        // Appends a frame entry to the log, dropping the oldest once it reaches 50 KB.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        IdValidationResult validation = (IdValidationResult) args[1];
                        // Called for every analysed preview frame from processPreviewFrame.
                        // exitState is the name of the frame's state, or null for a frame that
                        // passed every check; the detection fields are null when no capture result
                        // exists.
                        String exitState = validation.state != null ? validation.state.name() : null;
                        Point[] quad;
                        Float cls;
                        Float blur;
                        Float glare;
                        String side;
                        if (validation.captureResult != null) {
                            int step = stateCounter + 89;
                            stateSeed = step % 128;
                            int parity = step % 2;
                            cls = validation.captureResult.cls;
                            quad = validation.captureResult.quad;
                            blur = validation.captureResult.blur;
                            glare = validation.captureResult.glare;
                            side = validation.captureResult.side;
                        } else {
                            quad = null;
                            cls = null;
                            blur = null;
                            glare = null;
                            side = null;
                        }
                        // This is computed even when captureResult is null, so any width used below
                        // depends on boundingRect accepting a null argument.
                        Rect rect = RectUtils.boundingRect(validation.captureResult);
                        IdScanFrameLogs.FramesData data;
                        data = new IdScanFrameLogs.FramesData(new Date().getTime(),
                                presenter.getValidationPhase().name(), presenter.lastBrightness, cls,
                                IdScanFrameLogs.FramesData.formatQuad(quad), blur, glare, side, validation.score, rect.width(),
                                presenter.exitConfirmationCount,
                                presenter.closeButtonCount, exitState);
                        // The size is measured before the new entry is added, and at most one old
                        // entry is dropped per frame. For example, a log of 52,000 bytes drops its
                        // first entry, adds the new one and logs 50 (52000 / 1024 in integer
                        // division); logTruncated stays TRUE from then on.
                        int length = presenter.framesData.toString().getBytes().length;
                        if (length >= 51200) {
                            int step = stateCounter + 31;
                            stateSeed = step % 128;
                            int parity = step % 2;
                            presenter.framesData.removeFirst();
                            presenter.logTruncated = Boolean.TRUE;
                        }
                        presenter.framesData.add(data);
                        int count = KeyEvent.getDeadChar(0, 0) + 28;
                        char key = (char) (TextUtils.indexOf("", "", 0) + 58959);
                        int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1029;
                        Object[] decoded = new Object[1];
                        decodeString(count, key, start, decoded);
                        Timber.d(((String) decoded[0]).intern(), Integer.valueOf(length / 1024));
                        break;
                    }
                // Case 16, sent by checkSide when the expected side is seen. It reports the
                // detection with the close-button flag and stops the capture timer, so the switch
                // to manual capture does not fire.
                case 16:
                    {
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        Event event = (Event) args[1];
                        int step = stateSeed + 47;
                        stateCounter = step % 128;
                        int parity = step % 2;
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
                    result = updateValidationState(args);
                    break;
                default:
                    {
                        // Publishes an emulator-detected result for the current phase.
                        BaseValidationPresenter presenter = (BaseValidationPresenter) args[0];
                        int step = stateCounter + 73;
                        stateSeed = step % 128;
                        int parity = step % 2;
                        // Reached by key pairs that sum to 0 (releaseSubscription, the test-mode
                        // timer and its error path) or to a number with no case. Front, back and
                        // passport results get scan status 9 and are published on their bus. A
                        // document result also gets a dummy OCR value, and the view is told it has
                        // completed.
                        presenter.idScanResult.resultCode = ResultCode.EMULATOR_DETECTED;
                        switch (presenter.validationPhase) {
                            case SCAN_ID_FRONT:
                                presenter.idScanResult.scanStatus = 9;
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
                                presenter.publishIdScanResult(presenter.frontIdScanBus,
                                        presenter.idScanResult, initSpoof);
                                break;
                            case SCAN_ID_BACK:
                                presenter.idScanResult.scanStatus = 9;
                                presenter.publishIdScanResult(presenter.backIdScanBus,
                                        presenter.idScanResult, false);
                                break;
                            case SCAN_DOCUMENT:
                                presenter.documentValidationResult.resultCode = ResultCode.EMULATOR_DETECTED;
                                presenter.welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                                presenter.view.onDocumentValidationCompleted(presenter.documentValidationResult);
                                break;
                            case SCAN_PASSPORT:
                                presenter.idScanResult.scanStatus = 9;
                                presenter.publishIdScanResult(presenter.frontIdScanBus,
                                        presenter.idScanResult, false);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
            }
            // Cases that only perform an action return null. Callers cast the result only for the
            // cases that build one, such as the upload streams and the number from case 13.
            return result;
        } catch (Throwable error) {
            // Every exception from the selected action, checked or not, passes through rethrowUnchecked so
            // this method needs no throws clause.
            throw rethrowUnchecked(error);
        }
    }

    private static final int methodNameKey;
    private static int decoderFlowCounter;
    private static int decoderFlowIndex;

    // Counters driving the opaque branches of the control flow
    private static int flowCounter;
    private static int flowIndex;
    private static char[] encodedChars;
    private static long decoderKey;
    private boolean blurFlag;
    private int blurFrames;
    private boolean glareFlag;
    private int localeFrames;
    private int recognitionCount;
    private int exitFrames;
    private boolean skipped;

    private boolean hasUri = false;
    private int timeoutSeconds = 0;
    private int scaledA = 0;
    private int scaledB = 0;
    private long captureDelay = 750L;

    private final boolean captureOnlyMode;
    private final boolean delayedMode;

    // Decodes an obfuscated string of the given length from the encoded table into out[0].
    private static void decodeString(int length, char key, int offset, Object[] out) {
        try {
            // Works in two passes over length positions. The first pass fills a long for each
            // position from encodedChars[offset + index], and the second narrows each long to a
            // char. state.index is the loop cursor, and it advances only through a reflected call
            // on state, so both passes rely on that call to end.
            DecoderState state = new DecoderState();
            long[] decoded = new long[length];
            state.index = 0;
            int i2 = decoderFlowIndex + 109;
            decoderFlowCounter = i2 % 128;
            int i3 = i2 % 2;
            Throwable e;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Reflected methods are looked up once and cached in
                            // ReflectionCache.methodCache under a fixed integer key, so later
                            // calls skip class loading and getMethod.
                            Object o = ReflectionCache.methodCache.get(1597948195);
                            if (o == null) {
                                char c1 = (char) View.resolveSize(0, 0);
                                int i4 = 46 - Color.blue(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class decoderClass = (Class) ReflectionCache.loadClass(c1,
                                        i4,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 2071);
                                int i5 = methodNameKey;
                                byte b = (byte) i5;
                                Object[] name = new Object[1];
                                // The method name comes from the byte-table overload of
                                // decodeString. A byte argument cannot be converted to char in a
                                // method call, so with (byte, byte, byte) arguments that overload
                                // is the one chosen.
                                decodeString((byte) (i5 + 1), b, (byte) b, name);
                                o = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i4 = decoderFlowIndex + 87;
                decoderFlowCounter = i4 % 128;
                int i5 = i4 % 2;
                int position = state.index;
                char encoded = encodedChars[offset + state.index];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object o = ReflectionCache.methodCache.get(1694590816);
                    if (o == null) {
                        o = ((Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                83 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                3754 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("e", int.class);
                        ReflectionCache.methodCache.put(1694590816, o);
                    }
                    // Each encoded char goes through one reflected call. Its result is then
                    // combined with the position, decoderKey and the key argument through a second
                    // call, and only that combined value is stored.
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long index = state.index;
                long keyValue = decoderKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = longValue;
                    Object o = ReflectionCache.methodCache.get(1489347031);
                    if (o == null) {
                        char c2 = (char) (View.getDefaultSize(0, 0) + 52701);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(c2,
                                83 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                Color.rgb(0, 0, 0) + 16778218);
                        byte b = (byte) methodNameKey;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeString(b, b1, (byte) b1, name);
                        o = decoderClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1489347031, o);
                    }
                    decodedValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                decoded[position] = decodedValue;
                try {
                    Object[] args = {state, state};
                    Object o = ReflectionCache.methodCache.get(1597948195);
                    if (o == null) {
                        char c2 = (char) KeyEvent.normalizeMetaState(0);
                        float length2 = PointF.length(0.0F, 0.0F);
                        Class decoderClass = (Class) ReflectionCache.loadClass(c2,
                                (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 46, 2072 - View.MeasureSpec.getSize(0));
                        int i7 = methodNameKey;
                        byte b = (byte) i7;
                        Object[] name = new Object[1];
                        decodeString((byte) (i7 + 1), b, (byte) b, name);
                        o = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1597948195, o);
                    }
                    ((Method) o).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A failing reflected call leaves the loop with its exception. The underlying cause,
            // when there is one, is thrown instead of the reflection wrapper, and rethrowUnchecked
            // lets checked exceptions out without a throws clause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Built by injection. The ID capture kit arrives asynchronously, so idCaptureKit stays null
     * until captureKitObservable emits. Until then getIdValidationResult reports NOT_READY and
     * onPictureTaken skips scoring.
     */
    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository repository,
                                   PublishSubject<ProgressState> progressSubject,
                                   Observable<IdCaptureKitAndroid> captureKitObservable,
                                   BaseValidationContract.View view) {
        super(view, repository);
        this.repository = repository;

        // set instances
        this.welcome = IncodeWelcome.getInstance();
        this.onboardingRepository = welcome.getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository();
        this.internalConfig = welcome.getInternalConfig();
        this.progressSubject = progressSubject;
        this.view = view;

        // keep the ID capture kit once it is emitted
        disposables.add(captureKitObservable
                .subscribe(captureKit -> {
                    int i = flowIndex + 59;
                    flowCounter = i % 128;
                    int i1 = i % 2;
                    this.idCaptureKit = captureKit;
                    if (i1 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, BaseValidationPresenter::logThrowable));

        // Frame processing starts switched off. startValidation turns it on, and
        // onDocumentDetected turns it off again once a frame is accepted.
        enableProcessing(false);

        // set the local values
        captureOnlyMode = welcome.isCaptureOnlyMode();
        delayedMode = welcome.isDelayedMode();

        // no delay in capture only mode
        if (captureOnlyMode) captureDelay = 0L;

        // once both a picture and a processing flag arrive, save the picture
        disposables.add(
                Observable.zip(pictureSubject, processingSubject, Pair::new) // wait for both subjects
                        .subscribeOn(Schedulers.io()) // schedule on IO thread
                        .subscribe(picture -> {
                            int i = flowCounter + 71;
                            flowIndex = i % 128;
                            int i1 = i % 2;
                            // zip pairs the nth picture with the nth processing flag, so a picture
                            // waits here until its flag arrives. The save runs on the thread that
                            // emits the second item of the pair; onPictureTaken emits both from an
                            // IO thread.
                            saveBitmap(picture.first.first, picture.first.second);
                            int i2 = flowIndex + 85;
                            flowCounter = i2 % 128;
                            if (i2 % 2 != 0) {
                                throw null;
                            }
                        }, throwable -> {
                            int i = flowIndex + 37;
                            flowCounter = i % 128;
                            int i1 = i % 2;
                            Timber.e(throwable);
                            if (i1 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int i2 = flowIndex + 31;
                            flowCounter = i2 % 128;
                            int i3 = i2 % 2;
                        })
        );
    }

    @Override
    public Point getDesiredPreviewSize(boolean portrait) {
        int i = flowCounter + 103;
        flowIndex = i % 128;
        int i1 = i % 2;
        Point point = super.getDesiredPreviewSize(portrait);
        int i2 = flowIndex + 81;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return point;
    }

    @Override
    public void init(Intent userData) {
        // configure scan settings
        idScanResult = new IdScanResult();
        documentValidationResult = new DocumentValidationResult(ResultCode.ERROR);
        // The picture URI is read from the activity's own intent, not from userData. A non-null
        // value marks the picture as externally provided for resolveMimeType and the document
        // phase.
        resultUri = IntentUtils.getUriExtra(view.getActivity().getIntent());
        if (resultUri != null) hasUri = true;

        Object[] objArr = new Object[1];
        decodeString(15 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ExpandableListView.getPackedPositionType(0L) + 39628), ExpandableListView.getPackedPositionGroup(0L), objArr);
        // Each setting below is read from userData under a key built by decodeString. The category
        // decides the ID type through the repository, and both values are copied into
        // idScanResult.
        idCategory = (IdCategory) userData.getSerializableExtra(((String) objArr[0]).intern());
        idType = repository.getIdType(idCategory);
        idScanResult.idCategory = idCategory;
        idScanResult.chosenIdType = idType;

        int touchSlopLength = (ViewConfiguration.getTouchSlop() >> 8) + 13;
        char c1 = (char) TextUtils.indexOf("", "");
        float minVolume = AudioTrack.getMinVolume();
        Object[] objArr2 = new Object[1];
        decodeString(touchSlopLength, c1, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), objArr2);
        scanStep = (IdScan.ScanStep) userData.getSerializableExtra(((String) objArr2[0]).intern());

        Object[] objArr3 = new Object[1];
        decodeString(31 - TextUtils.lastIndexOf("", '0', 0), (char) (Color.rgb(0, 0, 0) + 16789101), 28 - View.resolveSizeAndState(0, 0, 0), objArr3);
        blurFlag = userData.getBooleanExtra(((String) objArr3[0]).intern(), false);

        Object[] objArr4 = new Object[1];
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 31, (char) Color.argb(0, 0, 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 60, objArr4);
        glareFlag = userData.getBooleanExtra(((String) objArr4[0]).intern(), false);

        Object[] objArr5 = new Object[1];
        decodeString(Color.argb(0, 0, 0, 0) + 22, (char) (20220 - Color.red(0)), 92 - (ViewConfiguration.getTouchSlop() >> 8), objArr5);
        // getParcelableExtra gives null when the extra is absent. Dispatch case 6 reads the
        // duration from this mode, so it must be set before a detected state leads to the
        // autocapture countdown.
        autocaptureUXMode = (IdScan.AutocaptureUXMode) userData.getParcelableExtra(((String) objArr5[0]).intern());

        Object[] objArr6 = new Object[1];
        decodeString(23 - Color.alpha(0), (char) (31934 - MotionEvent.axisFromString("")), 114 - TextUtils.indexOf("", "", 0, 0), objArr6);
        // attemptLimit defaults to 25 when the extra is absent.
        attemptLimit = userData.getIntExtra(((String) objArr6[0]).intern(), 25);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] objArr7 = new Object[1];
        decodeString(28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14039), TextUtils.indexOf("", "") + 137, objArr7);
        // timeoutSeconds defaults to 60 and is copied into exitCounter, which startCaptureTimer
        // uses as the number of seconds before manual capture takes over.
        timeoutSeconds = userData.getIntExtra(((String) objArr7[0]).intern(), 60);
        exitCounter = timeoutSeconds;

        // A zero or negative limit from the intent is replaced by 0 or 1, depending on counter
        // parity. With 1, the first front failure that counts reaches the limit; with 0,
        // frontScanCount >= attemptLimit already holds before any upload.
        if (attemptLimit <= 0) {
            int i = flowCounter + 55;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                attemptLimit = 0;
            } else {
                attemptLimit = 1;
            }
        }
        Object[] objArr8 = new Object[1];
        decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13, (char) (8495 - (byte) KeyEvent.getModifierMetaStateMask()), 164 - TextUtils.getOffsetAfter("", 0), objArr8);
        skipped = userData.getBooleanExtra(((String) objArr8[0]).intern(), false);

        boolean z;
        // validationPhase still holds its earlier value here, because setIdValidationPhase runs
        // two lines below. On a first init it is null, SCAN_DOCUMENT.equals(null) is false, and
        // autocapture is enabled whatever phase the intent asks for.
        if (!ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            int i = flowIndex + 11;
            flowCounter = i % 128;
            int i1 = i % 2;
            z = true;
        } else {
            z = false;
        }
        setIdAutoCaptureEnabled(z);
        // The phase comes from the intent and defaults to SCAN_ID_FRONT. Setting it also picks
        // documentType and outputFile and dispatches the first state of the phase.
        setIdValidationPhase(getIdValidationPhaseFromIntent(userData));
        // The preview and spoof streams are subscribed before any picture can be taken; a
        // PublishSubject does not replay, so an earlier emission would be lost.
        subscribeToPictures();
        // Capture-only mode initialises the worker before finishInitialization runs.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int i2 = flowCounter + 51;
            flowIndex = i2 % 128;
            if (i2 % 2 == 0) {
                initializeWorker();
                int i16 = 62 / 0;
            } else {
                initializeWorker();
            }
        }
        finishInitialization();
        Object[] objArr9 = new Object[1];
        decodeString(View.getDefaultSize(0, 0) + 20, (char) (ViewConfiguration.getTapTimeout() >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 178, objArr9);
        // recognitionCount defaults to 3, and the per-frame counters start again from zero on
        // every init.
        recognitionCount = userData.getIntExtra(((String) objArr9[0]).intern(), 3);
        blurFrames = 0;
        localeFrames = 0;
        exitFrames = 0;
        int i3 = flowCounter + 35;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Recomputes the two scaled sizes from the crop width after the superclass updates its state.
     * On the multiplying path they are 60% and 95% of cropWidth times processingScale. For example, processingScale
     * 1.0 and a crop width of 1000 give 600 and 950, with the fractions dropped by the int cast.
     */
    @Override
    public void onCameraSizeParamsChanged(int viewWidth, int viewHeight, int cropWidth, int cropHeight, CropUtils.CropDimension cropDimension, int rotation) {
        int i = flowCounter + 99;
        flowIndex = i % 128;
        float f;
        if (i % 2 == 0) {
            super.onCameraSizeParamsChanged(viewWidth, viewHeight, cropWidth, cropHeight, cropDimension, rotation);
            float f1 = cropWidth;
            this.scaledA = (int) (f1 / processingScale % 0.6F);
            f = f1 % processingScale % 0.95F;
        } else {
            super.onCameraSizeParamsChanged(viewWidth, viewHeight, cropWidth, cropHeight, cropDimension, rotation);
            float f1 = cropWidth;
            this.scaledA = (int) (processingScale * f1 * 0.6F);
            f = f1 * processingScale * 0.95F;
        }
        this.scaledB = (int) f;
        // getIdValidationResult compares each detected ID width with these limits, so until this
        // method has run both limits are 0.
        this.minIdWidth = this.scaledA;
        this.maxIdWidth = this.scaledB;
    }

    // Counters that drive the parity branches throughout the class
    private static int stateIndex;
    private Disposable hintTimerSubscription;
    private Disposable shutterTimerSubscription;
    private Disposable captureTimerSubscription;
    private ValidationState validationState;
    public volatile IdValidationResult idValidationResult;
    private boolean pendingStartValidation, validationRunning;
    private int localizationCounter = 0, exitCounter = 0;
    private boolean manualCaptureMode = false;
    private ArrayList<String> delayedIntroScreenItems;

    @Override
    public void onResume() {
        int i = stateCounter + 33;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            ((Object) null).hashCode();
            throw null;
        }
        // A validation interrupted by onPause is restarted here. The flag is cleared first, so a
        // second resume does not start it twice.
        super.onResume();
        if (pendingStartValidation) {
            int i1 = stateCounter + 83;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            pendingStartValidation = false;
            startValidation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // stops the timers; a running validation is restarted in onResume()
        stopAuxAutoShutterTimer();
        stopAutoShutterTimer();

        // Only a running validation is marked for restart; both timers are stopped either way.
        if (validationRunning) {
            int i = stateIndex + 119;
            stateCounter = i % 128;
            int i1 = i % 2;
            pendingStartValidation = true;
        }
        int i = stateCounter + 81;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void onDestroy() {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        int i1 = i % 2;
        // Frees the bitmap registered under this class name. All composites are then cleared
        // before the base teardown, so no frame or glare callback reaches a destroyed presenter.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(tag);
        blurDisposables.clear();
        glareDisposables.clear();
        disposables.clear();
        resultDisposables.clear();
        delayedResultDisposables.clear();
        super.onDestroy();
        int i2 = stateIndex + 3;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Marks the validation as running and enables frame processing. When autocapture is on, it
     * also starts the timer that switches to manual capture after exitCounter seconds.
     */
    public void startValidation() {
        int i = stateIndex + 119;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            validationRunning = false;
            enableProcessing(false);

            if (!!isIdAutoCaptureEnabled()) {
                startCaptureTimer();
            }
        } else {
            validationRunning = true;
            enableProcessing(true);

            if (isIdAutoCaptureEnabled()) {
                startCaptureTimer();
            }
        }
        int i1 = stateIndex + 15;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Stops processing frames and clears the running flag; any capture timer already started keeps
     * running.
     */
    public void stopValidation() {
        int i = stateCounter + 59;
        stateIndex = i % 128;
        int i1 = i % 2;
        validationRunning = false;
        enableProcessing(false);
        int i2 = stateCounter + 79;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private int getLocalizationCounter() {
        int i = stateIndex;
        int i1 = i + 53;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        int counter = this.localizationCounter;
        int i3 = i + 19;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return counter;
    }

    @Override
    public boolean isManualCaptureMode() {
        return manualCaptureMode;
    }

    private int getExitCounter() {
        int i = stateIndex + 45;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exitCounter;
    }

    /**
     * Used when a screen reader is active. Depending on counter parity it returns the counter as
     * it is or doubled, so 5 becomes either 5 or 10 seconds for the shutter and hint timers.
     */
    private int getScaledLocalizationCounter() {
        int i = stateCounter + 105;
        stateIndex = i % 128;
        return i % 2 != 0 ? localizationCounter
                : localizationCounter << 1;
    }

    /**
     * Replaces any running capture timer with a new one. The new timer fires after exitCounter
     * seconds on the main thread and calls autoShutterTimerElapsed. With a timeout extra of 60,
     * the screen switches to manual capture after 60 seconds unless checkSide stops the timer
     * first.
     */
    private void startCaptureTimer() {
        int i = stateCounter + 75;
        stateIndex = i % 128;
        Observable<Long> observable;
        Consumer consumer;
        Consumer errorConsumer;
        if (i % 2 != 0) {
            stopAuxAutoShutterTimer();
            manualCaptureMode = true;
            observable = Observable.timer(getExitCounter(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            consumer = (Consumer<Long>) t -> {
                int i3 = stateIndex + 7;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateIndex + 77;
                stateCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 17 / 0;
                }
            };
            errorConsumer = (Consumer<Throwable>) BaseValidationPresenter::logThrowable;
        } else {
            stopAuxAutoShutterTimer();
            manualCaptureMode = false;
            observable = Observable.timer(getExitCounter(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            consumer = (Consumer<Long>) t -> {
                int i3 = stateIndex + 7;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateIndex + 77;
                stateCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 17 / 0;
                }
            };
            errorConsumer = (Consumer<Throwable>) BaseValidationPresenter::logThrowable;
        }
        // The subscription is kept so that stopAuxAutoShutterTimer can cancel it.
        captureTimerSubscription = observable.subscribe(consumer, errorConsumer);
        int i1 = stateIndex + 7;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Restarts the shutter timer, which calls autoShutterTimerElapsed after the number of seconds
     * given by dispatch case 13. stopAutoShutterTimer cancels it together with the hint timer.
     */
    private void startShutterTimer() {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            stopAutoShutterTimer();
            shutterTimerSubscription = Observable.timer(((Integer) dispatch(new Object[]{this}, -1269120502,
                    1269120515, System.identityHashCode(this))).intValue(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                int i3 = stateIndex + 47;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateCounter + 43;
                stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
            }, BaseValidationPresenter::logThrowable);
            throw null;
        }
        stopAutoShutterTimer();
        shutterTimerSubscription = Observable.timer(((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
            int i3 = stateIndex + 47;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            autoShutterTimerElapsed();
            int i5 = stateCounter + 43;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        }, BaseValidationPresenter::logThrowable);
        int i1 = stateCounter + 87;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    // Shows the capture hint after part of the shutter delay, only when that delay is long enough
    private void startHintTimer() {
        int i = stateIndex + 95;
        stateCounter = i % 128;
        int totalDelay;
        schedule: {
            if (i % 2 == 0) {
                stopHintTimer();
                totalDelay = ((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                        System.identityHashCode(this))).intValue();
                if (totalDelay >= 42) {
                    break schedule;
                }
            } else {
                stopHintTimer();
                totalDelay = ((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                        System.identityHashCode(this))).intValue();
                if (totalDelay >= 15) {
                    break schedule;
                }
            }
            int i1 = stateIndex + 77;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // The hint appears after 40% of the delay, truncated to whole seconds: a delay of 20 gives
        // 8 seconds and 15 gives 6.
        hintTimerSubscription = Observable.timer((int) (totalDelay / 2.5), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            int i2 = stateIndex + 69;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            view.showCaptureHint();
            int i4 = stateIndex + 87;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }, BaseValidationPresenter::logThrowable);
    }

    /**
     * Cancels the capture timer and clears its reference; with no timer running it does nothing.
     * It is called before a new capture timer starts, on pause, and when the expected side is
     * detected.
     */
    public void stopAuxAutoShutterTimer() {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        int i1 = i % 2;
        Disposable timer = this.captureTimerSubscription;
        if (timer != null) {
            timer.dispose();
            this.captureTimerSubscription = null;
            int i2 = stateIndex + 33;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = stateCounter + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Disposes the hint timer if one was started. The reference itself is kept, and startHintTimer
     * overwrites it.
     */
    private void stopHintTimer() {
        Disposable timer = this.hintTimerSubscription;
        if (timer != null) {
            int i = stateCounter + 79;
            stateIndex = i % 128;
            int i1 = i % 2;
            timer.dispose();
        }
        int i = stateCounter + 7;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    /**
     * Cancels the hint timer and then the shutter timer. takePicture calls it before a capture,
     * and onPause calls it as well.
     */
    public void stopAutoShutterTimer() {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        int i1 = i % 2;
        this.stopHintTimer();
        Disposable timer = this.shutterTimerSubscription;
        if (timer != null) {
            int i2 = stateCounter + 123;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                timer.dispose();
                this.shutterTimerSubscription = null;
                int i3 = 65 / 0;
            } else {
                timer.dispose();
                this.shutterTimerSubscription = null;
            }
            int i3 = stateIndex + 79;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Records a fixed entry in delayedIntroScreenItems, then takes the same route as an elapsed
     * capture timer.
     */
    @Override
    public void userSelectedManualCapture() {
        int i = stateIndex + 55;
        stateCounter = i % 128;
        AbstractCollection items;
        Object decoded;
        if (i % 2 == 0) {
            items = this.delayedIntroScreenItems;
            int i1 = 46 >> TextUtils.indexOf("", "");
            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 38);
            int i2 = 25867 / View.getDefaultSize(0, 0);
            Object[] os = new Object[1];
            decodeString(i1, c, i2, os);
            decoded = os[0];
        } else {
            items = this.delayedIntroScreenItems;
            int i1 = 8 - TextUtils.indexOf("", "");
            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int i2 = 197 - View.getDefaultSize(0, 0);
            Object[] os = new Object[1];
            decodeString(i1, c, i2, os);
            decoded = os[0];
        }
        items.add(((String) decoded).intern());
        autoShutterTimerElapsed();
        int i1 = stateIndex + 119;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Switches the screen to manual capture. It marks manual mode, updates the autocapture flag
     * and tells the view, then sends the switch-capture event with the states shown so far (case
     * 5).
     */
    @Override
    public void autoShutterTimerElapsed() {
        int i = stateIndex + 93;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            manualCaptureMode = true;
            setIdAutoCaptureEnabled(true);
            view.enteredManualCaptureMode();
            dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
        } else {
            manualCaptureMode = true;
            setIdAutoCaptureEnabled(false);
            view.enteredManualCaptureMode();
            dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
        }
    }

    /**
     * Clears the glare subscriptions, then subscribes the preview and spoof streams into
     * resultDisposables.
     */
    public void subscribeToPictures() {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            glareDisposables.clear();
            subscribeBlurResults();
            subscribeSpoofResults();
            int i1 = stateIndex + 29;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        glareDisposables.clear();
        subscribeBlurResults();
        subscribeSpoofResults();
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        int i = stateCounter;
        int i1 = i + 47;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        ValidationPhase phase = this.validationPhase;
        int i3 = i + 43;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return phase;
    }

    @Override
    public ValidationState getCurrentValidationState() {
        int i = stateIndex + 121;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        ValidationState state = this.validationState;
        int i3 = i1 + 59;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return state;
    }

    @Override
    public IdCategory getIdCategory() {
        int i = stateIndex + 47;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 == 0) {
            throw null;
        }
        IdCategory category = this.idCategory;
        i1 += 47;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return category;
    }

    @Override
    public IdScan.IdType getIdType() {
        int i = stateIndex + 117;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        IdScan.IdType type = this.idType;
        int i3 = i1 + 67;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return type;
    }

    // Counters that drive the parity checks spread through the methods.
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Glare of the latest analysed frame that had a detection, taken from its capture result in
     * processPreviewFrame.
     */
    private float glareValue;
    /**
     * Last state that processPreviewFrame turned into an event. It is reset for each phase, so the
     * first state of a new phase is recorded again.
     */
    private ValidationState lastReportedState;
    /**
     * Starts true. init sets it before the phase is chosen, and autoShutterTimerElapsed changes it
     * when manual capture begins; checkSide runs only while it is true.
     */
    private boolean idAutoCaptureEnabled = true;

    @Override
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        int step = secondaryCounter + 13;
        int next = primaryCounter = step % 128;
        int parity = step % 2;
        IdScan.AutocaptureUXMode mode = this.autocaptureUXMode;
        int nextStep = next + 45;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mode;
    }

    @Override
    public DocumentType getDocumentType() {
        int step = primaryCounter + 87;
        int next = secondaryCounter = step % 128;
        int parity = step % 2;
        DocumentType type = this.documentType;
        int nextStep = next + 47;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    /**
     * True when init found a picture URI in the activity intent; resolveMimeType uses it to choose
     * how the MIME type is found.
     */
    protected boolean isPictureProvidedExternally() {
        int step = secondaryCounter + 9;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return hasUri;
    }

    @Override
    public boolean isIdAutoCaptureEnabled() {
        int step = secondaryCounter + 45;
        primaryCounter = step % 128;
        boolean enabled;
        if (step % 2 != 0) {
            enabled = this.idAutoCaptureEnabled;
            int trap = 66 / 0;
        } else {
            enabled = this.idAutoCaptureEnabled;
        }
        return enabled;
    }

    @Override
    public void setIdAutoCaptureEnabled(boolean idAutoCaptureEnabled) {
        int base = secondaryCounter;
        int step = base + 51;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            this.idAutoCaptureEnabled = idAutoCaptureEnabled;
            ((Object) null).hashCode();
            throw null;
        }
        this.idAutoCaptureEnabled = idAutoCaptureEnabled;
        base += 55;
        primaryCounter = base % 128;
        int parity = base % 2;
    }

    /**
     * Sets the phase alone, without the file, document type and starting state that
     * setIdValidationPhase prepares.
     */
    public void initIdValidationPhase(ValidationPhase validationPhase) {
        int base = secondaryCounter;
        int step = base + 79;
        primaryCounter = step % 128;
        int parity = step % 2;
        this.validationPhase = validationPhase;
        int nextStep = base + 27;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Starts a phase. It clears the shown events and the last reported state, sets documentType,
     * creates the output file and records its path in idScanResult, then dispatches the starting
     * state of the phase.
     */
    public void setIdValidationPhase(ValidationPhase validationPhase) {
        this.validationPhase = validationPhase;
        shownEvents = new ArrayList<>();
        lastReportedState = null;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
                documentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                documentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
                {
                    // The document type of a document scan comes from the activity intent, not
                    // from the phase.
                    documentType = IntentUtils.getDocumentTypeExtra(view.getActivity().getIntent());
                    int step = secondaryCounter + 83;
                    primaryCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
            case SCAN_PASSPORT:
                documentType = DocumentType.PASSPORT;
                break;
            default:
                break;
        }
        File imageFile;
        // Outside delayed mode the file goes in the repository's images directory through
        // FileUtils.dispatch; in delayed mode the onboarding repository creates it. In both cases
        // the file name comes from documentType.
        if (!delayedMode) {
            imageFile = (File) FileUtils.dispatch(new Object[]{repository.getImagesDirectory(),
                    documentType.getImageFilename()}, -1553261797, 1553261798,
                    (int) System.currentTimeMillis());
        } else {
            int step = secondaryCounter + 21;
            primaryCounter = step % 128;
            int parity = step % 2;
            imageFile = onboardingRepository.createFile(documentType.getImageFilename());
        }
        outputFile = imageFile;
        // The path is written into idScanResult for every phase, documents included.
        idScanResult.idImagePath = imageFile.getAbsolutePath();
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_ID_FRONT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_ID_BACK:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_ID_BACK}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_DOCUMENT:
                {
                    // A picture supplied through the intent is loaded on an IO thread, and the
                    // scanning state is not shown.
                    Uri uri = this.resultUri;
                    if (uri != null) {
                        validateUri(uri);
                        return;
                    }
                    dispatch(new Object[]{this, ValidationState.SCAN_DOCUMENT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_PASSPORT:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_PASSPORT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                }
            default:
                break;
        }
    }

    // Applies the given state; PREVIOUS moves a detected state back to its scanning state.
    // The view is notified of the resulting state.
    private static Object updateValidationState(Object[] arguments) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) arguments[0];
        ValidationState state = (ValidationState) arguments[1];
        int step = primaryCounter + 15;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // For example, PREVIOUS while ID_BACK_DETECTED is showing sets SCAN_ID_BACK. PREVIOUS from
        // a state that is not a detected state leaves the state unchanged, and the view is still
        // notified.
        if (state == ValidationState.PREVIOUS) {
            int previousStep = primaryCounter + 67;
            secondaryCounter = previousStep % 128;
            int previousParity = previousStep % 2;
            if (presenter.validationState == ValidationState.ID_FRONT_DETECTED) {
                int branchStep = secondaryCounter + 123;
                primaryCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                presenter.validationState = ValidationState.SCAN_ID_FRONT;
            } else if (presenter.validationState == ValidationState.ID_BACK_DETECTED) {
                int branchStep = secondaryCounter + 61;
                primaryCounter = branchStep % 128;
                if (branchStep % 2 != 0) {
                    presenter.validationState = ValidationState.SCAN_ID_BACK;
                    int trap = 14 / 0;
                } else {
                    presenter.validationState = ValidationState.SCAN_ID_BACK;
                }
            } else if (presenter.validationState == ValidationState.PASSPORT_DETECTED) {
                int branchStep = primaryCounter + 33;
                secondaryCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                presenter.validationState = ValidationState.SCAN_PASSPORT;
            }
        } else {
            presenter.validationState = state;
        }
        presenter.view.onValidationStateChanged(presenter.validationState);
        return null;
    }

    /**
     * Frames are skipped when the superclass says so or when a document is being scanned, so
     * document phases get no live frame checks.
     */
    @Override
    public boolean skipProcessingFrame() {
        int step = secondaryCounter + 21;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            super.skipProcessingFrame();
            throw null;
        }
        if (!super.skipProcessingFrame()) {
            int innerStep = secondaryCounter + 19;
            primaryCounter = innerStep % 128;
            if (innerStep % 2 != 0) {
                ValidationPhase phase = this.validationPhase;
                ValidationPhase documentPhase = ValidationPhase.SCAN_DOCUMENT;
                int trap = 59 / 0;
                if (phase == documentPhase) {
                    return true;
                }
            } else if (this.validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                return true;
            }
            int exitStep = primaryCounter + 87;
            secondaryCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, Runnable runnable) {
        int step = secondaryCounter + 113;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            observable.map(bitmap -> {
                int mapStep = primaryCounter + 81;
                secondaryCounter = mapStep % 128;
                int mapParity = mapStep % 2;
                IdValidationResult validationResult = getIdValidationResult(bitmap, true);
                int doneStep = secondaryCounter + 13;
                primaryCounter = doneStep % 128;
                int doneParity = doneStep % 2;
                return validationResult;
            }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
                dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
                if (result.captureResult != null) {
                    glareValue = result.captureResult.glare;
                }
                // In the document phase every frame is dropped after the result has been
                // dispatched and glare recorded, so onDocumentDetected never fires there.
                if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                    return false;
                }
                if (result.state != null) {
                    if (result.state != lastReportedState) {
                        String event = EventUtils.validationStateToEvent(result.state);
                        if (event != null) {
                            int eventStep = primaryCounter + 121;
                            secondaryCounter = eventStep % 128;
                            if (eventStep % 2 == 0) {
                                lastReportedState = result.state;
                                shownEvents.add(event);
                                int trap = 44 / 0;
                            } else {
                                lastReportedState = result.state;
                                shownEvents.add(event);
                            }
                        }
                    }
                    dispatch(new Object[]{this, result.state}, -652627977, 652627994,
                            System.identityHashCode(this));
                    runnable.run();
                    int doneStep = secondaryCounter + 97;
                    primaryCounter = doneStep % 128;
                    if (doneStep % 2 != 0) {
                        int trap = 41 / 0;
                    }
                    return false;
                }
                return true;
            }).map(result -> {
                int mapStep = primaryCounter + 125;
                secondaryCounter = mapStep % 128;
                int mapParity = mapStep % 2;
                onDocumentDetected();
                runnable.run();
                int doneStep = secondaryCounter + 77;
                primaryCounter = doneStep % 128;
                int doneParity = doneStep % 2;
                return result;
            });
            throw null;
        }
        // Each frame is analysed with validateId set, then handled on the main thread. It is
        // logged (case 15), its glare is kept, and it is then either reported or accepted.
        Observable resultObservable = observable.map(bitmap -> {
            int mapStep = primaryCounter + 81;
            secondaryCounter = mapStep % 128;
            int mapParity = mapStep % 2;
            IdValidationResult validationResult = getIdValidationResult(bitmap, true);
            int doneStep = secondaryCounter + 13;
            primaryCounter = doneStep % 128;
            int doneParity = doneStep % 2;
            return validationResult;
        }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
            dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
            if (result.captureResult != null) {
                glareValue = result.captureResult.glare;
            }
            if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                return false;
            }
            // The same split as above applies: a frame that has a state is reported and dropped,
            // and a frame with no state continues to onDocumentDetected.
            if (result.state != null) {
                // An event is recorded only when the state differs from the last one reported, so
                // ten TOO_SMALL frames in a row add one entry. States with no event mapping are
                // still dispatched to the view.
                if (result.state != lastReportedState) {
                    String event = EventUtils.validationStateToEvent(result.state);
                    if (event != null) {
                        int eventStep = primaryCounter + 121;
                        secondaryCounter = eventStep % 128;
                        if (eventStep % 2 == 0) {
                            lastReportedState = result.state;
                            shownEvents.add(event);
                            int trap = 44 / 0;
                        } else {
                            lastReportedState = result.state;
                            shownEvents.add(event);
                        }
                    }
                }
                dispatch(new Object[]{this, result.state}, -652627977, 652627994, System.identityHashCode(this));
                runnable.run();
                int doneStep = secondaryCounter + 97;
                primaryCounter = doneStep % 128;
                if (doneStep % 2 != 0) {
                    int trap = 41 / 0;
                }
                return false;
            }
            // A frame with a null state passed every check. It goes on to onDocumentDetected,
            // which acts only for the first such frame.
            return true;
        }).map(result -> {
            int mapStep = primaryCounter + 125;
            secondaryCounter = mapStep % 128;
            int mapParity = mapStep % 2;
            onDocumentDetected();
            runnable.run();
            int doneStep = secondaryCounter + 77;
            primaryCounter = doneStep % 128;
            int doneParity = doneStep % 2;
            return result;
        });
        int exitStep = primaryCounter + 77;
        secondaryCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return resultObservable;
    }

    /**
     * Lowest class confidence a frame may have. Below it the frame counts as no detection and
     * getFrameScore gives 0.
     */
    public static final float MIN_CLASS_CONFIDENCE = 0.98f;
    private static int flowCounterShadow;

    /**
     * When set, getIdValidationResult rejects a frame whose reported side matches a label built by
     * decodeString, and checkSide sends the detection event only on a matching side.
     */
    private boolean frontIdEnabled;
    private boolean backIdEnabled;
    public volatile IdValidationResult currentValidationResult;
    /**
     * Width bounds in pixels for a detected ID, set by onCameraSizeParamsChanged.
     */
    private int minIdWidth = 0;
    private int maxIdWidth = 0;

    private Disposable autoCaptureDisposable;

    /**
     * Checks run in a fixed order, and the first failure sets result.state and returns: capture
     * kit absent, too dark, low class confidence, no quad, too small, too large, blurred, glare
     * (unless skipped for the back), wrong side. A frame that passes every check keeps a null
     * state, is scored, and becomes lastCapture.
     */
    public IdValidationResult getIdValidationResult(final Bitmap srcBitmap, boolean validateId) throws RecogKitInvalidInputException, RecogKitProcessException {

        final IdValidationResult result = new IdValidationResult();
        result.bitmap = srcBitmap;

        // Until the capture kit has been emitted, every frame is NOT_READY and no detection runs.
        if (idCaptureKit == null) {
            int step = flowCounter + 91;
            flowCounterShadow = step % 128;
            int parity = step % 2;
            result.state = ValidationState.NOT_READY;
            return result;
        }

        // The darkness check runs before the capture kit, so a dark frame costs no detection call.
        // The same 50 is the first threshold given to the frame logs.
        if (isTooDark(srcBitmap, 50.0F)) {
            result.state = ValidationState.ID_PROCESSING_TOO_DARK;
            return result;
        }

        final long start = System.currentTimeMillis();
        final IdCaptureKitAndroid.Result captureIdResult = idCaptureKit.captureId(srcBitmap, false);
        Object[] timingMessage = new Object[1];
        decodeString(34 - TextUtils.indexOf("", "", 0, 0), (char) (MotionEvent.axisFromString("") + 25905),
                204 - MotionEvent.axisFromString(""), timingMessage);
        Timber.d(((String) timingMessage[0]).intern(), (System.currentTimeMillis() - start));

        result.captureResult = captureIdResult;
        // A frame at exactly 0.98 passes; one at 0.979 is reported as an empty detection.
        if (captureIdResult.cls < MIN_CLASS_CONFIDENCE) {
            int step = flowCounterShadow + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            result.state = ValidationState.DETECTION_EMPTY;
            int base = MotionEvent.axisFromString("") + 27;
            char code = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 35985);
            int shift = (ViewConfiguration.getEdgeSlop() >> 16) + 239;
            Object[] message = new Object[1];
            decodeString(base, code, shift, message);
            Timber.d(((String) message[0]).intern(), captureIdResult.cls);
            return result;
        }

        if (captureIdResult.quad != null) {
            int step = flowCounterShadow + 69;
            flowCounter = step % 128;
            int parity = step % 2;
        }

        if (captureIdResult.quad == null || captureIdResult.quad.length == 0) {
            result.state = ValidationState.DETECTION_EMPTY;
            int base = (ViewConfiguration.getPressedStateDuration() >> 16) + 54;
            char code = (char) (56526 - Gravity.getAbsoluteGravity(0, 0));
            int shift = (KeyEvent.getMaxKeyCode() >> 16) + 265;
            Object[] message = new Object[1];
            decodeString(base, code, shift, message);
            Timber.d(((String) message[0]).intern(), captureIdResult.quad == null);
            int step = flowCounter + 31;
            flowCounterShadow = step % 128;
            int parity = step % 2;
            return result;
        }

            // Side detection events are sent only while autocapture is on and no autocapture
            // subscription is held. onPictureTaken passes validateId false, which skips this step
            // and the orientation report.
            if(validateId && canStartAutoCapture() ) {
                checkSide(captureIdResult.side);
            }

            Rect idRect = RectUtils.boundingRect(captureIdResult);

        if (validateId){
            int step = flowCounter + 15;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                int divisionTrap = 8 / 0;
            }
            // A box whose width does not exceed its height is reported as portrait, so a square
            // box counts as portrait.
            if(idRect.width()<=idRect.height() ){
                view.onIdOrientationChanged(IdOrientation.PORTRAIT);
                int base = 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char code = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40138);
                int shift = TextUtils.getOffsetAfter("", 0) + 357;
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern());
            }else{
                view.onIdOrientationChanged(IdOrientation.LANDSCAPE);
                int base = 38 - View.resolveSize(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                char code = (char) (36021 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int shift = ExpandableListView.getPackedPositionChild(0L) + 320;
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern());
            }
        }

            // The width limits apply whether or not validateId is set. With both limits at their
            // initial 0, before the camera size is known, every detected ID is wider than
            // maxIdWidth and is reported as too large.
            // A width exactly equal to a limit passes.
            if (idRect.width() < minIdWidth) {
                int step = flowCounterShadow + 95;
                flowCounter = step % 128;
                int parity = step % 2;
                result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                int base = TextUtils.getOffsetAfter("", 0) + 12;
                char code = (char) (23625 - View.resolveSizeAndState(0, 0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                int shift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 393;
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern());
                return result;
            }

            if (idRect.width() > maxIdWidth) {
                result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                int base = View.resolveSize(0, 0) + 10;
                char code = (char) (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 404;
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern());
                return result;
            }
            // Blur and glare reject a frame only when strictly above the configured thresholds; a
            // value equal to a threshold passes.
            if (captureIdResult.blur > internalConfig.getIdBlurThreshold()) {
                result.state = ValidationState.ID_PROCESSING_BLURRED;
                int base = MotionEvent.axisFromString("") + 18;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char code = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22953);
                int shift = 415 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern(), captureIdResult.blur);
                return result;
            }

            // The back side can skip the glare check when the front upload's response asked for it
            // (see isGlareSkipped).
            if (!isGlareSkipped()) {
                if (captureIdResult.glare > internalConfig.getIdGlareThreshold()) {
                    result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                    int base = 18 - TextUtils.indexOf("", "", 0, 0);
                    char code = (char) (View.resolveSizeAndState(0, 0, 0) + 1513);
                    int shift = (ViewConfiguration.getTouchSlop() >> 8) + 432;
                    Object[] message = new Object[1];
                    decodeString(base, code, shift, message);
                    Timber.d(((String) message[0]).intern(), captureIdResult.glare);
                    return result;
                }
            }

            // Wrong-side checks. In the front phase, a frame whose side matches the decoded label
            // gives ID_FRONT_BACK_ID_DETECTED, and in the back phase a match gives
            // ID_BACK_FRONT_ID_DETECTED. Passports and documents skip this check.
            if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)) {
                int step = flowCounterShadow + 87;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                if (frontIdEnabled) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int base = 5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char code = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int shift = 450 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] sideLabel = new Object[1];
                    decodeString(base, code, shift, sideLabel);
                    if (captureIdResult.side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                        result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                        int messageBase = 36 - TextUtils.lastIndexOf("", '0', 0);
                        char messageCode = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int messageShift = 454 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] message = new Object[1];
                        decodeString(messageBase, messageCode, messageShift, message);
                        Timber.d(((String) message[0]).intern());
                        return result;
                    }
                }
            }
            if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
                if (backIdEnabled) {
                    int base = 4 - (byte) KeyEvent.getModifierMetaStateMask();
                    char code = (char) (25630 - Color.argb(0, 0, 0, 0));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int shift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 490;
                    Object[] sideLabel = new Object[1];
                    decodeString(base, code, shift, sideLabel);
                    if (captureIdResult.side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                        int step = flowCounterShadow + 37;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                        int messageBase = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char messageCode = (char) (59925
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        int messageShift = View.resolveSize(0, 0) + 496;
                        Object[] message = new Object[1];
                        decodeString(messageBase, messageCode, messageShift, message);
                        Timber.d(((String) message[0]).intern());
                        return result;
                    }
                }
            }

        int base = Color.rgb(0, 0, 0) + 16777229;
        char code = (char) TextUtils.getTrimmedLength("");
        int shift = 533 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] message = new Object[1];
        decodeString(base, code, shift, message);
        Timber.d(((String) message[0]).intern());

            Bitmap frameCopy = result.bitmap;
            // A frame reaches scoring only after passing every check above, so lastCapture holds
            // only valid frames.
            float score = getFrameScore(captureIdResult);
            lastCapture = new Pair<>(frameCopy, score);
            result.score = score;
            int scoreBase = 19 - ImageFormat.getBitsPerPixel(0);
            char scoreCode = (char) (android.os.Process.myPid() >> 22);
            float length = PointF.length(0.0F, 0.0F);
            int scoreShift = 546 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] scoreMessage = new Object[1];
            decodeString(scoreBase, scoreCode, scoreShift, scoreMessage);
            Timber.d(((String) scoreMessage[0]).intern(), score);
        return result;
    }

    /**
     * Runs for each frame while autocapture may start. The detection event (case 16) also stops
     * the capture timer, so seeing the expected side keeps the screen in automatic capture. With
     * the phase's side flag off any side counts, and passports always count as front.
     */
    private void checkSide(String side){

        if(ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)){
            int step = flowCounter + 87;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (!frontIdEnabled) {
                dispatch(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
            } else {
                int base = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5;
                char code = (char) (25629 - TextUtils.indexOf("", '0', 0));
                int shift = TextUtils.indexOf("", '0', 0, 0) + 492;
                Object[] sideLabel = new Object[1];
                decodeString(base, code, shift, sideLabel);
                if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                    dispatch(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
                }
            }
        }else if(ValidationPhase.SCAN_ID_BACK.equals(validationPhase)){
            int step = flowCounter + 7;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                int divisionTrap = 61 / 0;
            }
            if (!backIdEnabled) {
                dispatch(new Object[]{this, Event.BACK_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
                int next = flowCounterShadow + 81;
                flowCounter = next % 128;
                int parity = next % 2;
            } else {
                int base = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                char code = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int shift = 451 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] sideLabel = new Object[1];
                decodeString(base, code, shift, sideLabel);
                if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                    int next = flowCounter + 111;
                    flowCounterShadow = next % 128;
                    int parity = next % 2;
                    dispatch(new Object[]{this, Event.BACK_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
                }
            }
        }else if (ValidationPhase.SCAN_PASSPORT.equals(validationPhase)){
            dispatch(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
        }

    }

    /**
     * True only in the back phase when the repository flag is set; handleFrontScan stores that
     * flag from the front response.
     */
    private boolean isGlareSkipped() {
        if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
            int step = flowCounter + 87;
            flowCounterShadow = step % 128;
            int parity = step % 2;
            if (getRepository().isSkipGlareBackId()) {
                int current = flowCounter;
                int next = current + 11;
                flowCounterShadow = next % 128;
                int nextParity = next % 2;
                int last = current + 47;
                flowCounterShadow = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Side checks run only while autocapture is on and no autocapture subscription is held.
     */
    private boolean canStartAutoCapture() {
        int step = flowCounterShadow + 57;
        flowCounter = step % 128;
        int parity = step % 2;
        if (!isIdAutoCaptureEnabled() || autoCaptureDisposable != null) {
            return false;
        }
        int next = flowCounterShadow + 37;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Maps the phase to the screen name attached to upload-success events; any other phase value
     * gives VALIDATION.
     */
    private ScreenName getScreenName() {
        int step = flowCounterShadow + 121;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getValidationPhase().ordinal();
            throw null;
        }
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case SCAN_ID_BACK: {
                ScreenName name = ScreenName.BACK_ID_CAMERA_CAPTURE;
                int next = flowCounter + 23;
                flowCounterShadow = next % 128;
                int parity = next % 2;
                return name;
            }
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            case SCAN_PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
        }

        return ScreenName.VALIDATION;
    }

    /**
     * A connectivity error also shows a long toast; every error is logged.
     */
    @Override
    public void onDetectionError(final Throwable throwable) {
        if (throwable instanceof NoConnectivityException) {
            int step = flowCounterShadow + 19;
            flowCounter = step % 128;
            int parity = step % 2;
            Toast.makeText(view.getContext(), R.string.onboard_sdk_no_internet_connection, Toast.LENGTH_LONG).show();
            int next = flowCounterShadow + 11;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        Timber.e(throwable);
    }

    private static int flowMirror;

    private final CompositeDisposable delayedResultDisposables = new CompositeDisposable();
    private final CompositeDisposable resultDisposables = new CompositeDisposable();
;
    private boolean recognitionEnabled;

    private Disposable captureDisposable;
    private Disposable pendingDisposable;
    /**
     * Delay in milliseconds between dispatchInProgressState and dispatchCompletedState in
     * proceedDelayedScanResult.
     */
    private long delayMillis = 750L;

    /**
     * True while the validation state is a detected or in-progress state of the front or back ID
     * side. Passport and document states give false.
     */
    @Override
    public boolean hasClassifierFoundID() {
        int step = flowCounter + 91;
        flowMirror = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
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

    /**
     * Acts only for the first accepted frame: processing is switched off before anything else, so
     * frames still in flight find it disabled. The detected state of the phase is shown, and then
     * takePicture runs. A document phase shows no state here.
     */
    private void onDocumentDetected() {
        int step = flowCounter + 33;
        flowMirror = step % 128;
        if (isProcessingEnabled()) {
            enableProcessing(false);

            switch (validationPhase) {
                case SCAN_ID_FRONT: {
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    int step1 = flowMirror + 15;
                    flowCounter = step1 % 128;
                    break;
                }
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                case SCAN_PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_DETECTED}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                default:
                    break;
            }

            takePicture();
        }
    }

    /**
     * Cancels the shutter and hint timers and, outside capture-only mode, finishes the camera
     * capture. When a detected state is showing, the autocapture countdown starts (case 6) and the
     * frame is requested when it ends; otherwise one frame is requested straight away, as in a
     * manual capture.
     */
    @Override
    public void takePicture() {
        int step = flowMirror + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            stopAutoShutterTimer();
            boolean skipFinish = captureOnlyMode;
            int fail = 7 / 0;
            if (!skipFinish) {
                finishCapture();
            }
        } else {
            stopAutoShutterTimer();

            if (!captureOnlyMode) {
                finishCapture();
            }
        }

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

    /**
     * Shows the countdown with the timer length in milliseconds.
     */
    private void onAutocaptureStart(int interval, Disposable disposable) throws Exception {
        int step = flowMirror + 69;
        flowCounter = step % 128;
        view.showAutocaptureUI(interval);
        if (step % 2 != 0) {
            int fail = 3 / 0;
        }
    }

    /**
     * When the countdown finishes, hides it and asks the camera for the picture.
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
     * A failed countdown is logged and hidden, and no frame is requested.
     */
    private void onAutocaptureError(Throwable error) throws Exception {
        int step = flowMirror + 61;
        flowCounter = step % 128;
        Timber.e(error);
        view.hideAutocaptureUI();
        int step1 = flowCounter + 47;
        flowMirror = step1 % 128;
    }

    /**
     * Asks the camera preview for one frame. The callback logs whether a bitmap came back and
     * passes it, null or not, to onPictureTaken.
     */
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

    /**
     * Hands every bitmap on blurSubject to view.onImageTaken on the main thread; the subscription
     * is kept in resultDisposables until onDestroy.
     */
    private void subscribeBlurResults() {
        int step = flowCounter + 73;
        flowMirror = step % 128;
        resultDisposables.add(blurSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onImageTaken, BaseValidationPresenter::logThrowable));
        if (step % 2 == 0) {
            int fail = 94 / 0;
        }
        int step1 = flowMirror + 35;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0) {
            int fail = 20 / 0;
        }
    }

    /**
     * Decides, on an IO thread, what happens to each saved picture.
     */
    private void subscribeSpoofResults() {
        int step = flowMirror + 81;
        flowCounter = step % 128;
        resultDisposables.add(spoofSubject.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(bitmap -> {
            boolean shouldCheckForRetake;
            // Which retake setting applies: with autocapture off, the manual-capture setting,
            // except for a capture-only document scan, which uses the auto-capture setting; with
            // autocapture on, the auto-capture setting.
            if (!isIdAutoCaptureEnabled()) {
                int base = flowCounter;
                flowMirror = (base + 39) % 128;
                if (captureOnlyMode) {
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
            // When a retake screen is wanted and no screen reader is active, the view opens it for
            // documentType and the picture goes no further here. With a screen reader active, the
            // flow goes on without that screen.
            if (shouldCheckForRetake) {
                int tick = flowMirror + 47;
                flowCounter = tick % 128;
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
            // Exactly one result path runs: capture-only handles the local file, delayedMode
            // defers through the delayed onboarding handler, otherwise the saved scan is uploaded.
            if (captureOnlyMode) {
                int tick = flowCounter + 109;
                flowMirror = tick % 128;
                proceedCaptureOnlyIdScanResult();
            } else if (delayedMode) {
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
            // A subscriber that has received onError is finished, so the stream is subscribed
            // again after the error is handled. Without that, later saved pictures would never
            // reach this handler.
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
     * Capture-only result: stores the picture's path, plus a base64 copy for IDs, on the result
     * object and forgets the supplied URI. Nothing is uploaded.
     */
    public void proceedCaptureOnlyIdScanResult() {
        int step = flowMirror + 97;
        flowCounter = step % 128;
        saveIdImage(outputFile);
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
        // dispatchInProgressState runs on the main thread, then dispatchCompletedState runs after
        // delayMillis (750 ms unless changed), also on the main thread; the save step follows only
        // if both complete.
        delayedResultDisposables.add(Completable.fromAction(this::dispatchInProgressState)
                .subscribeOn(AndroidSchedulers.mainThread())
                .delay(delayMillis , TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(this::dispatchCompletedState))
                .doOnComplete(() -> {
                    // Document scans are marked SUCCESS and handed to the delayed onboarding
                    // handler with the theme name. ID scans are saved with their path, the ID type
                    // name (empty when none was chosen), whether this is the second ID, and the
                    // phase.
                    if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                        int tick = flowMirror + 37;
                        flowCounter = tick % 128;
                        documentValidationResult.resultCode = ResultCode.SUCCESS;
                        delayedOnboardingHandler.saveDocumentScan(outputFile, documentType, getThemeName());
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
                        delayedOnboardingHandler.saveIdScan(idScanResult.idImagePath, idTypeName, secondId, validationPhase);
                    }
                        resetResultUri();
                    }
                ).subscribe());
        int step1 = flowCounter + 79;
        flowMirror = step1 % 128;
        if (step1 % 2 == 0) {
            throw null;
        }
    }

    // Counters whose parity selects the branches taken below
    private static int branchCounter;
    private static int mirrorCounter;
    private float lastGlare;
    private boolean introScreenShown;

    /**
     * Shows the in-progress state of the phase through case 17. uploadSavedScan calls it before it
     * subscribes to the upload.
     */
    private void dispatchInProgressState() {
        int step = mirrorCounter + 71;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            validationPhase.ordinal();
            // Always throws ArithmeticException
            int trap = 55 / 0;
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        } else {
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        }
        int next = branchCounter + 97;
        mirrorCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 12 / 0;
        }
    }

    /**
     * Shows the completed state of the phase, except in capture-only mode, where nothing is
     * dispatched.
     */
    private void dispatchCompletedState() {
        int step = mirrorCounter + 111;
        int next = step % 128;
        branchCounter = next;
        int parity = step % 2;
        if (!captureOnlyMode) {
            next += 25;
            mirrorCounter = next % 128;
            int nextParity = next % 2;
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Processes a taken picture on an IO thread, then saves it. Document pictures are saved as
     * taken. For the other phases, the better of the picture and lastCapture is kept and passed to
     * the zipped save stream.
     */
    @Override
    public void onPictureTaken(Bitmap bitmap) {
        int entry = mirrorCounter + 23;
        branchCounter = entry % 128;
        int entryParity = entry % 2;
        disposables.add(Single.fromCallable(() -> {
            int step = branchCounter + 125;
            mirrorCounter = step % 128;
            if (step % 2 == 0) {
                BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, tag);
                isManualCaptureMode();
                ((Object) null).hashCode();
                throw null;
            }
            // The bitmap is registered under tag so that onDestroy can free it. In manual mode the
            // picture first runs through getIdValidationResult without side checks, so a passing
            // picture becomes lastCapture.
            Bitmap image = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, tag);
            if (isManualCaptureMode()) {
                validationResult = getIdValidationResult(image, false);
                int manualStep = branchCounter + 75;
                mirrorCounter = manualStep % 128;
                int manualParity = manualStep % 2;
            }
            // The view gets the full picture for documents and a cropped copy for the other
            // phases.
            if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                int documentStep = branchCounter + 111;
                mirrorCounter = documentStep % 128;
                int documentParity = documentStep % 2;
                blurSubject.onNext(image);
            } else {
                blurSubject.onNext(view.getCroppedBitmap(image, 0));
            }

            float currentScore;
            scoring: {
                if (idCaptureKit != null) {
                    Object[] logArgs = new Object[1];
                    long startTime = System.currentTimeMillis();
                    IdCaptureKitAndroid.Result result = idCaptureKit.captureId(image, Boolean.FALSE);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int firstLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31;
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char firstKey = (char) (19504 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
                    int firstOffset = 1236 - AndroidCharacter.getMirror('0');
                    Object[] firstDecoded = new Object[1];
                    decodeString(firstLength, firstKey, firstOffset, firstDecoded);
                    String firstFormat = ((String) firstDecoded[0]).intern();
                    logArgs[0] = System.currentTimeMillis() - startTime;
                    Timber.d(firstFormat, logArgs);
                    currentScore = getFrameScore(result);
                    int secondLength = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char secondKey = (char) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                    int secondOffset = 1219 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] secondDecoded = new Object[1];
                    decodeString(secondLength, secondKey, secondOffset, secondDecoded);
                    Timber.d(((String) secondDecoded[0]).intern(), Float.valueOf(currentScore));
                    // Worked example: a previous score of 2.3 against a new 2.1 keeps the previous
                    // frame, and equal scores keep it too. Only a strictly higher new score keeps
                    // the new picture; its glare is stored in lastGlare and the old bitmap is
                    // recycled.
                    if (lastCapture.first != null) {
                        int compareStep = mirrorCounter + 113;
                        branchCounter = compareStep % 128;
                        if (compareStep % 2 != 0) {
                            lastCapture.second.floatValue();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Keep the previous frame unless the new one scores higher
                        if (!(lastCapture.second.floatValue() < currentScore)) {
                            image = lastCapture.first;
                            break scoring;
                        }
                    }
                    lastGlare = result.glare;
                    if (lastCapture.first != null) {
                        int recycleStep = branchCounter + 51;
                        mirrorCounter = recycleStep % 128;
                        if (recycleStep % 2 == 0) {
                            lastCapture.first.recycle();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        lastCapture.first.recycle();
                    }
                } else {
                    // Without a capture kit the picture is not scored: the score is 0 and
                    // lastCapture's bitmap, which may be null, is used.
                    int warnLength = 93 - TextUtils.indexOf("", "", 0);
                    char warnKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27564);
                    int warnOffset = ExpandableListView.getPackedPositionGroup(0L) + 1095;
                    Object[] warnDecoded = new Object[1];
                    decodeString(warnLength, warnKey, warnOffset, warnDecoded);
                    Timber.w(((String) warnDecoded[0]).intern());
                    currentScore = 0.0F;
                    image = lastCapture.first;
                }
            }

            // Cleared so the next capture starts with no previous frame. logFrameResult below
            // therefore reports max(0, currentScore) as the best score.
            lastCapture = new Pair<>(null, 0.0F);

            logFrameResult(currentScore);
            return image;
        }).subscribeOn(Schedulers.io()).subscribe(processed -> {
            // Document scans save the untouched input bitmap, not the processed image, and emit on
            // spoofSubject instead of pictureSubject.
            if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                int saveStep = mirrorCounter + 9;
                branchCounter = saveStep % 128;
                if (saveStep % 2 != 0) {
                    saveBitmap(bitmap, outputFile);
                    int trap = 56 / 0;
                    return;
                }
                saveBitmap(bitmap, outputFile);
                return;
            }
            // Other phases pass the chosen frame on with the target file, together with a
            // processing flag, to the zipped picture stream that saves it.
            pictureSubject.onNext(new Pair<>(processed, outputFile));
            processingSubject.onNext(Boolean.TRUE);
            int resultStep = branchCounter + 15;
            mirrorCounter = resultStep % 128;
            if (resultStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }, this::handleError));
        int exit = mirrorCounter + 35;
        branchCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * The file is written before spoofSubject emits, so subscribers see the bitmap only after it
     * has been saved to outputFile.
     */
    private void saveBitmap(Bitmap bitmap, File outputFile) {
        int step = mirrorCounter + 77;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            BitmapUtils.saveBitmapToFile(bitmap, outputFile);
            spoofSubject.onNext(bitmap);
            throw null;
        }
        BitmapUtils.saveBitmapToFile(bitmap, outputFile);
        spoofSubject.onNext(bitmap);
        int next = mirrorCounter + 123;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * The picked URI is handled on the IO scheduler. A failure there is passed to handleError on
     * the main thread.
     */
    private void validateUri(Uri pickedUri) {
        int step = branchCounter + 77;
        mirrorCounter = step % 128;
        int parity = step % 2;
        disposables.add(Completable.fromAction(() -> dispatch(new Object[]{this, pickedUri}, 661342888,
                -661342886, System.identityHashCode(this))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, this::handleError));
        int next = mirrorCounter + 105;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Counters driving the branch parity checks spread through the class.
    private static int branchToggle;

    // Maps a scan status code onto the validation state of the current phase and dispatches it.
    private void handleScanStatus(int scanStatusCode) {
        // The code is stored on idScanResult first, whatever the phase. Codes 1 to 8 and 11 choose
        // an error state for the phase. A code with no case, such as 9 or 10, is only stored, and
        // -1 is the generic failure.
        idScanResult.scanStatus = scanStatusCode;
        if (scanStatusCode != -1) {
            switch (scanStatusCode) {
                // Code 1 is a classification error shown only for ID sides; passport
                // classification uses 6 and document classification uses 7.
                case 1: {
                    switch (this.validationPhase) {
                        case SCAN_ID_FRONT:
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_CLASSIFICATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_ID_BACK:
                            dispatch(new Object[]{this, ValidationState.ID_BACK_CLASSIFICATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 2: {
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_NO_FACES_FOUND},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                case 3: {
                    switch (this.validationPhase) {
                        case SCAN_ID_FRONT:
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_ID_BACK:
                            dispatch(new Object[]{this, ValidationState.ID_BACK_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_DOCUMENT: {
                            // The result code and error are set on documentValidationResult before
                            // dispatching, so anything reacting to DOCUMENT_VALIDATION_ERROR
                            // already sees them.
                            documentValidationResult.resultCode = ResultCode.ERROR;
                            int length = 32 - (KeyEvent.getMaxKeyCode() >> 16);
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 35384);
                            int offset = TextUtils.lastIndexOf("", '0') + 626;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentValidationResult.error = new IncodeGenericError(message);
                            dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case SCAN_PASSPORT:
                            dispatch(new Object[]{this, ValidationState.PASSPORT_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 4: {
                    switch (this.validationPhase) {
                        case SCAN_ID_FRONT:
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_ID_BACK:
                            dispatch(new Object[]{this, ValidationState.ID_BACK_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_DOCUMENT: {
                            documentValidationResult.resultCode = ResultCode.ERROR;
                            int length = (android.os.Process.myPid() >> 22) + 36;
                            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 61314);
                            int offset = View.resolveSize(0, 0) + 589;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentValidationResult.error = new IncodeGenericError(message);
                            dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case SCAN_PASSPORT:
                            dispatch(new Object[]{this, ValidationState.PASSPORT_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 5: {
                    switch (this.validationPhase) {
                        case SCAN_ID_FRONT:
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_ID_BACK:
                            dispatch(new Object[]{this, ValidationState.ID_BACK_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case SCAN_DOCUMENT: {
                            documentValidationResult.resultCode = ResultCode.ERROR;
                            int length = TextUtils.lastIndexOf("", '0') + 34;
                            char key = (char) View.MeasureSpec.getMode(0);
                            int offset = 657 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentValidationResult.error = new IncodeGenericError(message);
                            dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case SCAN_PASSPORT:
                            dispatch(new Object[]{this, ValidationState.PASSPORT_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 6: {
                    dispatch(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                // Status 7 writes to documentValidationResult and dispatches DOCUMENT_VALIDATION_ERROR in
                // every phase, so documentResult must be non-null whenever this code can arrive.
                case 7: {
                    documentValidationResult.resultCode = ResultCode.ERROR;
                    int length = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = -16776526 - Color.rgb(0, 0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    String message = ((String) out[0]).intern();
                    documentValidationResult.error = new IncodeGenericError(message);
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    int next = branchCounter + 47;
                    branchToggle = next % 128;
                    int parity = next % 2;
                    break;
                }
                case 8: {
                    switch (this.validationPhase) {
                        case SCAN_ID_FRONT:
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            return;
                        case SCAN_ID_BACK:
                            dispatch(new Object[]{this, ValidationState.ID_BACK_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            return;
                        case SCAN_PASSPORT:
                            dispatch(new Object[]{this, ValidationState.PASSPORT_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    int next = branchCounter + 57;
                    branchToggle = next % 128;
                    int parity = next % 2;
                    break;
                }
                case 11: {
                    dispatch(new Object[]{this, ValidationState.ID_TYPE_UNACCEPTABLE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                default:
                    break;
            }
        } else {
            // -1 gives a total failure once no attempts remain and a retryable error before that.
            // For example, with attemptLimit 3, frontScanCount 3 gives
            // ID_FRONT_VALIDATION_TOTAL_FAILURE and frontScanCount 2 gives
            // ID_FRONT_VALIDATION_ERROR. Passports use the front count.
            switch (this.validationPhase) {
                case SCAN_ID_FRONT:
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        int next = branchCounter + 117;
                        branchToggle = next % 128;
                        if (next % 2 != 0) {
                            dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                                    -652627977, 652627994, System.identityHashCode(this));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }

                    break;
                case SCAN_ID_BACK:
                    if (getBackIdScanAttemptsRemaining() == 0) {
                        int next = branchToggle + 89;
                        branchCounter = next % 128;
                        if (next % 2 == 0) {
                            dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                                    -652627977, 652627994, System.identityHashCode(this));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }

                    break;
                case SCAN_DOCUMENT: {
                    documentValidationResult.resultCode = ResultCode.ERROR;
                    int length = 34 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) Color.argb(0, 0, 0, 0);
                    int offset = View.resolveSize(0, 0) + 738;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    String message = ((String) out[0]).intern();
                    documentValidationResult.error = new IncodeGenericError(message);
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                case SCAN_PASSPORT:
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs the error and maps it to a scan status through handleScanStatus, or else shows a total
     * failure or a no-network snackbar. The instanceof chain is checked in order, so an error
     * matching several types takes the first branch.
     */
    private void handleError(Throwable e) {
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
        char key = (char) (KeyEvent.getDeadChar(0, 0) + 23320);
        int offset = KeyEvent.keyCodeFromString("") + 772;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.e(e, ((String) out[0]).intern());
        if (e instanceof ScanGlareError) {
            handleScanStatus(3);
        } else if (e instanceof ScanSharpnessError) {
            handleScanStatus(4);
        } else if (e instanceof ScanShadowError) {
            int next = branchCounter + 47;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                handleScanStatus(3);
            } else {
                handleScanStatus(5);
            }
        } else if (e instanceof ReadabilityError) {
            handleScanStatus(8);
        } else if (e instanceof IdTypeUnacceptableError) {
            handleScanStatus(11);
        } else if (e instanceof ScanClassificationError) {
            // The ID type of the classification error picks the code: ID 1, PASSPORT 6, DOCUMENT
            // 7. Any other type changes nothing.
            ScanClassificationError ex = ((ScanClassificationError) e);
            if (ex.getTypeOfId().equals(TypeOfID.ID)) {
                int next = branchCounter + 71;
                branchToggle = next % 128;
                int parity = next % 2;
                handleScanStatus(1);
            } else if (ex.getTypeOfId().equals(TypeOfID.PASSPORT)) {
                handleScanStatus(6);
            } else if (ex.getTypeOfId().equals(TypeOfID.DOCUMENT)) {
                handleScanStatus(7);
            }
        } else if (e instanceof HttpException) {
            HttpException httpException = ((HttpException) e);
            // Only an HTTP 400 body is parsed. An error code of 4019 in its JSON gives status 2
            // (ID_FRONT_NO_FACES_FOUND). Any other code, an unreadable body, or another HTTP
            // status gives -1.
            if (httpException.code() == 400) {
                try {
                    JSONObject jsonObject = new JSONObject(httpException.response().errorBody().string());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int codeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                    char codeKey = (char) (MotionEvent.axisFromString("") + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int codeOffset = 795 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] codeOut = new Object[1];
                    decodeString(codeLength, codeKey, codeOffset, codeOut);
                    int status = jsonObject.optInt(((String) codeOut[0]).intern());
                    if (status == 4019) {
                        int next = branchCounter + 69;
                        branchToggle = next % 128;
                        int parity = next % 2;
                        handleScanStatus(2);
                    } else {
                        handleScanStatus(-1);
                    }
                } catch (Exception ex) {
                    int logLength = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char logKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 59665);
                    int logOffset = TextUtils.getTrimmedLength("") + 800;
                    Object[] logOut = new Object[1];
                    decodeString(logLength, logKey, logOffset, logOut);
                    Timber.e(ex, ((String) logOut[0]).intern());
                    handleScanStatus(-1);
                }
            } else {
                handleScanStatus(-1);
            }
        } else if (e instanceof ScanTotalFailure) {
            // The value set by the upload error handlers (1, 3, 4 or the default) becomes the scan
            // status, and the total-failure state of the phase is shown.
            idScanResult.scanStatus = ((ScanTotalFailure) e).getValue();
            switch (this.validationPhase) {
                case SCAN_ID_FRONT:
                    dispatch(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case SCAN_ID_BACK:
                    dispatch(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case SCAN_DOCUMENT:
                    dispatch(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case SCAN_PASSPORT:
                    dispatch(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        } else if (e instanceof NoConnectivityException) {
            int next = branchCounter + 89;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                view.showNoNetworkSnackbar();
                ((Object) null).hashCode();
                throw null;
            }
            view.showNoNetworkSnackbar();
        } else {
            handleScanStatus(-1);
        }
    }

    /**
     * ID sides and passports get the image path and a base64 copy read back from the file;
     * documents get only the path. Any other phase is only logged.
     */
    private void saveIdImage(File idImage) {
        int next = branchCounter + 81;
        branchToggle = next % 128;
        int parity = next % 2;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_ID_BACK:
            case SCAN_PASSPORT:
                idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(idImage));
                idScanResult.idImagePath = idImage.getPath();
                break;
            case SCAN_DOCUMENT:
                documentValidationResult.documentPath = idImage.getPath();
                break;
            default: {
                int length = Drawable.resolveOpacity(0, 0) + 24;
                char key = (char) TextUtils.getTrimmedLength("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset = 821 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                Timber.e(((String) out[0]).intern());
                int after = branchCounter + 23;
                branchToggle = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                break;
            }
        }
    }

    private static int flowState;

    /**
     * Number of successful back uploads; getBackIdScanAttemptsRemaining subtracts it from
     * attemptLimit.
     */
    private int backScanCount;

    /**
     * Whether the ID validation feature config is enabled; the value is reported in the frame
     * logs.
     */
    private boolean isFeatureEnabled() {
        int step = flowCounter + 23;
        flowState = step % 128;
        boolean featureEnabled = welcome.getInternalConfig().isFeatureConfigEnabledForType(FeatureConfigType.ID_VALIDATION);
        int next = flowCounter + 3;
        flowState = next % 128;
        return featureEnabled;
    }

    /**
     * Route 9: args are presenter and the selected file, which is stored on the result of the
     * current phase.
     */
    private static Object saveSelectedFile(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        File file = (File) os[1];
        presenter.saveIdImage(file);
        return null;
    }

    /**
     * Route 11: args are presenter, the file to upload, the attempt and the progress listener; the
     * result builds the upload request for the presenter's id category.
     */
    private static Object buildUploadRequest(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        File file = (File) os[1];
        UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) os[3];
        return (Function0<UploadIdScanRequest>) () -> new UploadIdScanRequest(file, presenter.idCategory, listener);
    }

    /**
     * Uploads the scan saved for the current phase: a document through uploadDocument, an ID side
     * or a passport through an upload request built from the saved file. The phase ends when the
     * upload succeeds; a failure goes to handleError.
     */
    private void uploadSavedScan() {
        Observable<Boolean> upload;
        if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            // Documents go through uploadDocument with no progress listener and action 0. IDs
            // build a request for attempt 0 (case 11); the back side is then sent by case 4, and
            // the front side or passport by case 12 with its ID type.
            upload = uploadDocument(documentType, outputFile, null, 0);
        } else {
            UploadIdScanRequest request = buildUploadFunction(outputFile, 0, null).invoke();
            if (validationPhase == ValidationPhase.SCAN_ID_BACK) {
                upload = createUploadObservable(request);
            } else {
                upload = uploadWithType(request,
                        validationPhase == ValidationPhase.SCAN_PASSPORT ? TypeOfID.PASSPORT : TypeOfID.ID);
            }
        }
        // The in-progress state shows before the upload starts. Any emitted value, true or false,
        // counts as success: the completed state is shown and updateScanResult publishes the
        // result.
        dispatchInProgressState();
        disposables.add(upload.subscribe(uploaded -> {
            dispatchCompletedState();
            updateScanResult();
        }, this::handleError));
    }

    /**
     * Forgets the picture given by the caller, so the next capture does not reuse it.
     */
    private void resetResultUri() {
        resultUri = null;
    }

    private static Object buildFrontScanObservable(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        UploadIdScanRequest image = (UploadIdScanRequest) os[1];
        TypeOfID type = (TypeOfID) os[2];
        int step = flowState + 13;
        flowCounter = step % 128;
        // The path, base64 copy and category are written to idScanResult before the upload starts.
        // They stay set even if the upload or the validation later fails.
        presenter.idScanResult.idImagePath = image.getFile().getPath();
        presenter.idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(image.getFile()));
        presenter.idScanResult.idCategory = image.getCategory();

        // handleFrontScan applies and checks each response, errors go through onFrontScanError,
        // mapFrontScanResult applies the result again, and fetchFrontImages may download the face
        // crop. The chain runs on IO and delivers on the main thread.
        Observable observable = presenter.repository
                .sendFrontIdScan(image)

                .doOnNext(data -> presenter.handleFrontScan(type, data))
                .onErrorResumeNext(presenter::onFrontScanError)
                .map(presenter::mapFrontScanResult)
                .flatMap(aBoolean -> presenter.fetchFrontImages(image, aBoolean))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        int next = flowCounter + 123;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Throws on the first failed check, so the error travels to onFrontScanError. The response is
     * applied to idScanResult first (case 3), so its classification and country data stay even
     * when a check fails. The back-side glare skip flag is stored from the response before any
     * check.
     */
    private void handleFrontScan(TypeOfID type, ResponseIdScan data) throws Exception {
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));
        getRepository().setSkipGlareBackId((Boolean) ResponseIdScan.dispatch(new Object[]{data}, -1631796091,
                1631796093, System.identityHashCode(data)));

        if (data.isSuccess()) {

            // Glare counts only when the response says it was not already checked: a glare score
            // of 19 fails and 20 passes. Sharpness below 20, a shadow level above 1.0 and an
            // unreadable ID fail next, in that order.
            if (!data.isGlareChecked()) {
                if (data.getGlareScore() < 20) {
                    throw Exceptions.propagate(new ScanGlareError());
                }
            }

            if (data.getSharpnessScore() < 20) {
                throw Exceptions.propagate(new ScanSharpnessError());
            }

            if (data.shadowLevel > 1.0) {
                throw Exceptions.propagate(new ScanShadowError());
            }

            if (!data.isReadable()) {
                throw Exceptions.propagate(new ReadabilityError());
            }

            // A successful front upload is counted here. onFrontScanError may count connected
            // failures as well, and both kinds reduce the front attempts remaining.
            frontScanCount++;

            BiometricConsentInfo consentInfo = data.getConsentInfo();
            // When consent is required, its content is fetched separately and handed to the
            // singleton. A failure there is only logged and does not fail the scan.
            if (consentInfo.isConsentRequired()) {
                disposables.add(repository
                        .fetchBiometricConsent((String) BiometricConsentInfo.dispatch(new Object[]{consentInfo},
                                1614374942, -1614374942, System.identityHashCode(consentInfo)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IncodeWelcome.getInstance()::setBiometricConsentContent,
                                BaseValidationPresenter::logThrowable));
            }
        } else {
            int step = flowState + 113;
            flowCounter = step % 128;
            String classification = data.getClassification();
            if (classification != null) {
                int next = flowState + 79;
                flowCounter = next % 128;
                Object[] decoded = new Object[1];
                if (next % 2 != 0) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 108;
                    char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 33) + 60198);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1) + 14896;
                    decodeString(count, key, offset, decoded);
                } else {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20;
                    char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 60198);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1056;
                    decodeString(count, key, offset, decoded);
                }
                if (classification.equalsIgnoreCase(((String) decoded[0]).intern())) {
                    throw Exceptions.propagate(new IdTypeUnacceptableError());
                }
            }

            // A failed response whose classification matches a decoded label gives
            // IdTypeUnacceptableError; any other failure is a classification error for the
            // requested type.
            throw Exceptions.propagate(new ScanClassificationError(type));
        }
    }

    /**
     * An attempt is counted against attemptLimit only while the device is connected, so failures
     * while offline do not use up attempts.
     */
    private ObservableSource<ResponseIdScan> onFrontScanError(Throwable throwable) throws Exception {
        int step = flowCounter + 59;
        flowState = step % 128;
        if (ConnectivityInterceptor.isConnected(view.getContext())) {
            int next = flowState + 13;
            flowCounter = next % 128;
            frontScanCount = next % 2 != 0 ? frontScanCount : frontScanCount + 1;
        }

        // Once attempts reach attemptLimit, the error is replaced by a ScanTotalFailure and the
        // flow requires a manual ID check.
        if (frontScanCount >= attemptLimit) {
            // The total failure records the failed check from the cause: classification 1, glare
            // 3, sharpness 4. A faces-not-found error with no cause passes its own values. Case 10
            // then emits the failure after the manual check request.
            ScanTotalFailure totalFailure = new ScanTotalFailure();
            if (throwable.getCause() != null) {
                Throwable cause = throwable.getCause();
                if (cause instanceof ScanClassificationError) {
                    totalFailure.setValue(1);
                } else if (cause instanceof ScanGlareError) {
                    totalFailure.setValue(3);
                } else if (cause instanceof ScanSharpnessError) {
                    totalFailure.setValue(4);
                }
            } else if (throwable instanceof ScanFacesNotFoundServerError) {
                int next = flowState + 63;
                flowCounter = next % 128;
                ScanFacesNotFoundServerError facesNotFoundError = (ScanFacesNotFoundServerError) throwable;
                totalFailure.setValue(facesNotFoundError.values());
                if (next % 2 != 0) {
                    throw null;
                }
            }

            return repository.setManualIdCheckNeeded(true)
                    .flatMap(ignore -> (ObservableSource) dispatch(new Object[]{totalFailure, ignore}, 1555428043,
                            -1555428033, (int) System.currentTimeMillis()));
        }

        // Below the limit, the cause is emitted when there is one, otherwise the error itself.
        if (throwable.getCause() != null) {
            int next = flowCounter + 115;
            flowState = next % 128;
            return Observable.error(throwable.getCause());
        } else return Observable.error(throwable);
    }

    /** Whether the close button was shown on the capture screen (it was pressed at least once). */
    public boolean isShowCloseButton() {
        return closeButtonCount > 0;
    }

    /**
     * Applies the response to idScanResult again (case 3) and reports success.
     */
    private Boolean mapFrontScanResult(ResponseIdScan nonNull) throws Exception {
        int step = flowCounter + 3;
        flowState = step % 128;
        dispatch(new Object[]{this, nonNull}, 1544214442, -1544214439, System.identityHashCode(this));
        int next = flowCounter + 125;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 48 / 0;
        }
        return Boolean.TRUE;
    }

    /**
     * Reports the front upload success. Then, only when image downloads are enabled, it fetches
     * the cropped face for the uploaded file and stores its saved path in idScanResult.
     */
    private ObservableSource fetchFrontImages(UploadIdScanRequest image, Boolean aBoolean) throws Exception {
        int step = flowState + 29;
        flowCounter = step % 128;
        EventUtils.sendEvent(getRepository(), Event.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID, getScreenName());

        if (!internalConfig.isDownloadImagesEnabled()) {
            return Observable.just(Boolean.TRUE);
        }

        Observable observable = repository.getImages(new ImageType[]{ImageType.croppedIDFace}, image.file)
                .map(images -> {
                    int next = flowCounter + 59;
                    flowState = next % 128;
                    idScanResult.croppedFacePath = repository.saveFaceCrop(images.getImage(ImageType.croppedIDFace), image.file);
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return Boolean.TRUE;
                });
        int after = flowCounter + 113;
        flowState = after % 128;
        return observable;
    }

    /**
     * Front and passport upload count. It is raised on each successful front response, and
     * onFrontScanError may raise it for errors while connected.
     */
    private int frontScanCount;

    /**
     * Same checks as for the front side, with two differences: the glare check is skipped when the
     * flag read through ResponseIdScan.dispatch is true, and a failed classification always
     * reports TypeOfID.ID. A success increments backScanCount.
     */
    private void handleBackScan(ResponseIdScan data) throws Exception {
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));

        if (data.isSuccess()) {

            if (!(Boolean) ResponseIdScan.dispatch(new Object[]{data}, -1631796091, 1631796093,
                    System.identityHashCode(data))) {
                if (data.getGlareScore() < 20) {
                    throw Exceptions.propagate(new ScanGlareError());
                }
            }

            if (data.getSharpnessScore() < 20) {
                throw Exceptions.propagate(new ScanSharpnessError());
            }

            if (data.shadowLevel > 1.0) {
                throw Exceptions.propagate(new ScanShadowError());
            }

            if (!data.isReadable()) {
                throw Exceptions.propagate(new ReadabilityError());
            }

            backScanCount++;
            int next = flowCounter + 125;
            flowState = next % 128;

        } else {
            int step = flowState + 35;
            flowCounter = step % 128;
            String classification = data.getClassification();
            if (classification != null) {
                int next = flowCounter + 17;
                flowState = next % 128;
                Object[] decoded = new Object[1];
                if (next % 2 == 0) {
                    int count = 53 >> Gravity.getAbsoluteGravity(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(1, 0);
                    char key = (char) (60197
                            >> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1));
                    int offset = 21101 << ViewConfiguration.getMaximumFlingVelocity() * 97;
                    decodeString(count, key, offset, decoded);
                } else {
                    int count = 20 - Gravity.getAbsoluteGravity(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) (60197
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                    int offset = 1057 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    decodeString(count, key, offset, decoded);
                }
                if (classification.equalsIgnoreCase(((String) decoded[0]).intern())) {
                    throw Exceptions.propagate(new IdTypeUnacceptableError());
                }
            }

            throw Exceptions.propagate(new ScanClassificationError(TypeOfID.ID));
        }
    }

    /**
     * The back upload event is sent before the result is applied to idScanResult.
     */
    private Boolean mapBackScanResult(ResponseIdScan data) throws Exception {
        int step = flowCounter + 75;
        flowState = step % 128;
        EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID, getScreenName());
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));
        int next = flowState + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Boolean.TRUE;
    }

    /**
     * The arguments arrive packed as presenter, then response. The response's fields overwrite the
     * earlier values on the shared idScanResult.
     */
    private static Object applyScanResult(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        ResponseIdScan data = (ResponseIdScan) os[1];
        int step = flowState + 49;
        flowCounter = step % 128;
        presenter.idScanResult.classifiedIdType = data.classifiedType;
        presenter.idScanResult.issueName = (String) ResponseIdScan.dispatch(new Object[]{data},
                691552962, -691552962, System.identityHashCode(data));
        presenter.idScanResult.issueYear = ((Integer) ResponseIdScan.dispatch(new Object[]{data},
                -829799200, 829799201, System.identityHashCode(data))).intValue();
        presenter.idScanResult.countryCode = data.getCountryCode();
        presenter.idScanResult.failReason = data.getClassification();
        presenter.idScanResult.skipBackIdCapture = data.getSkipBackIdCapture();
        int next = flowState + 81;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * This returns the live idScanResult object, not a copy, so later scans still change what
     * callers hold.
     */
    public IdScanResult getIdScanResult() {
        int current = flowCounter;
        int step = current + 59;
        flowState = step % 128;
        IdScanResult result = this.idScanResult;
        int next = current + 93;
        flowState = next % 128;
        return result;
    }

    // Counters driving the branch checks spread through this class.
    private static int branchSeed;
    private static int branchState;

    /**
     * Upload given document scan.
     *
     * @param file document file
     * @return Observable to subscribe to for uploading status.
     */
    private Observable<Boolean> uploadDocument(DocumentType docType, File file, UploadProgressRequestBody.UploadProgressListener progressListener, int action) {
        int i1 = branchSeed + 27;
        branchState = i1 % 128;
        // The path is set before the upload starts, so documentPath stays filled even if the
        // upload fails.
        documentValidationResult.documentPath = file.getPath();
        Observable<Boolean> observable = repository.sendDocumentScan(docType, file, resolveMimeType(), progressListener, action)
            .observeOn(Schedulers.io())
            .flatMap(result -> (ObservableSource<Boolean>) dispatch(new Object[]{this, docType, result}, 1259972687,
                -1259972686, System.identityHashCode(this)))
            .onErrorResumeNext(throwable -> {
                int i5 = branchSeed + 109;
                branchState = i5 % 128;
                // Retry is decided against attemptLimit. With attemptLimit 3, failures that leave
                // failureCount at 1 or 2 re-emit the original error, and the one that brings it to
                // 3 becomes ScanTotalFailure. With attemptLimit 0, every error is a total failure.
                boolean retry;
                if (i5 % 2 == 0) {
                    failureCount = 0;
                    retry = attemptLimit > 0;
                } else {
                    retry = ++failureCount < attemptLimit;
                }
                if (!retry) {
                    // An empty OCR value is pushed on the OCR bus before the total failure is
                    // emitted.
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                    return Observable.error(new ScanTotalFailure());
                }
                Observable<Boolean> error = Observable.error(throwable);
                int i6 = branchSeed + 121;
                branchState = i6 % 128;
                if (i6 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return error;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        int i3 = branchSeed + 109;
        branchState = i3 % 128;
        return observable;
    }

    /**
     * Transform document upload result into observable of success/failure.
     *
     * @param os presenter, type of document being uploaded and the upload response
     * @return Observable of success/failure
     */
    private static Object uploadDocumentResult(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        DocumentType documentType = (DocumentType) os[1];
        ResponseSuccess result = (ResponseSuccess) os[2];
        int i = branchState + 105;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            result.isSuccess();
            throw null;
        }
        // A rejected upload becomes a document classification error, which handleError maps to
        // status 7.
        if (!result.isSuccess()) {
            Observable observable = Observable.error(new ScanClassificationError(TypeOfID.DOCUMENT));
            int i1 = branchSeed + 77;
            branchState = i1 % 128;
            return observable;
        }
        EventUtils.sendEvent(presenter.getRepository(), Event.DOCUMENT_UPLOAD_SUCCEEDED, Modules.DOCUMENT_CAPTURE, presenter.getScreenName());
        // Each successful upload also increments failureCount, the counter that the retry logic
        // compares with attemptLimit.
        presenter.failureCount++;
        switch (documentType) {
            // Address statements are processed on the server, and OCR is fetched only if that
            // processing succeeds. An unsuccessful processing result yields FALSE through
            // defaultIfEmpty.
            case ADDRESS_STATEMENT:
                return presenter.repository.processAddressStatement()
                    .filter(ResponseSuccess::isSuccess)
                    .flatMap(presenter::fetchAddressOcr)
                    .defaultIfEmpty(Boolean.FALSE);
            case MEDICAL_DOC:
                // The medical doc response is saved into documentValidationResult before true is emitted,
                // so the saved data is in place by the time a subscriber sees success.
                return presenter.repository.processMedicalDoc()
                    .doOnNext(presenter::onMedicalDocSaved)
                    .map(medicalDoc -> {
                        int i3 = branchState + 17;
                        branchSeed = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        Boolean saved = Boolean.TRUE;
                        int i4 = branchState + 39;
                        branchSeed = i4 % 128;
                        if (i4 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return saved;
                    });
            // These ID-like document types need no follow-up. Any type not listed emits FALSE,
            // which uploadSavedScan still treats as a finished upload.
            case FRONT:
            case BACK:
            case OTHER_FRONT:
            case OTHER_BACK:
                return Observable.just(Boolean.TRUE);
            default: {
                Observable observable = Observable.just(Boolean.FALSE);
                int i1 = branchSeed + 29;
                branchState = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return observable;
            }
        }
    }

    /**
     * Fetches OCR data with the repository token and stores it as the address statement result.
     */
    private ObservableSource fetchAddressOcr(ResponseSuccess res) throws Exception {
        int i = branchSeed + 5;
        branchState = i % 128;
        Observable observable = repository.fetchOCRData(repository.getToken())
            .map(ocrData -> {
                int i3 = branchState + 123;
                branchSeed = i3 % 128;
                if (i3 % 2 != 0) {
                    documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, ocrData);
                    throw null;
                }
                documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, ocrData);
                int i4 = branchSeed + 123;
                branchState = i4 % 128;
                return Boolean.TRUE;
            });
        int i2 = branchSeed + 91;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Stores the medical document response as the document result.
     */
    private void onMedicalDocSaved(ResponseMedicalDoc medicalDoc) throws Exception {
        int i = branchState + 39;
        branchSeed = i % 128;
        documentValidationResult.setResult(DocumentType.MEDICAL_DOC, medicalDoc);
        int i2 = branchState + 39;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
    }

    /**
     * Persists and publishes the result of a successful upload for the current phase.
     */
    private void updateScanResult() {
        int i = branchSeed + 91;
        branchState = i % 128;
        idScanResult.scanStatus = i % 2 == 0 ? 1 : 0;

        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                repository.persistIdFrontResult(idScanResult);
                // The front result is published with true unless the response said that the back
                // capture can be skipped.
                publishIdScanResult(frontIdScanBus, idScanResult, !idScanResult.skipBackIdCapture);
                int i1 = branchState + 103;
                branchSeed = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 62 / 0;
                }
                break;
            case SCAN_ID_BACK:
                repository.persistIdBackResult(idScanResult);
                publishIdScanResult(backIdScanBus, idScanResult, false);
                break;
            case SCAN_DOCUMENT:
                // Document success: capture-only and delayed modes push an empty OCR value, the
                // MIME type is resolved, and the view gets the completed result.
                documentValidationResult.resultCode = ResultCode.SUCCESS;
                if (captureOnlyMode || delayedMode) {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                documentValidationResult.mimeType = resolveMimeType();
                view.onDocumentValidationCompleted(documentValidationResult);
                break;
            default:
                break;
        }
    }

    /**
     * Ends the phase without uploading. ID and passport results are persisted and published as
     * they stand, and a document is reported as USER_CANCELLED.
     */
    @Override
    public void skipCurrentPhase() {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            validationPhase.ordinal();
            throw null;
        }
        switch (validationPhase) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT: {
                repository.persistIdFrontResult(idScanResult);
                boolean publishBack = false;
                if (!idScanResult.skipBackIdCapture) {
                    int i1 = branchState + 53;
                    branchSeed = i1 % 128;
                    publishBack = true;
                }
                publishIdScanResult(frontIdScanBus, idScanResult, publishBack);
                return;
            }
            case SCAN_ID_BACK: {
                repository.persistIdBackResult(idScanResult);
                publishIdScanResult(backIdScanBus, idScanResult, false);
                int i1 = branchSeed + 97;
                branchState = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            case SCAN_DOCUMENT:
                documentValidationResult.resultCode = ResultCode.USER_CANCELLED;
                // Unlike the success path, only captureOnlyMode, not delayedMode, triggers the
                // empty OCR value here.
                if (captureOnlyMode) {
                    int i1 = branchState + 65;
                    branchSeed = i1 % 128;
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                view.onDocumentValidationCompleted(documentValidationResult);
                break;
            default:
                break;
        }
    }

    /**
     * Uses a fixed blur threshold of 350 for the superclass check.
     */
    @Override
    public boolean isBlurred(Bitmap originalBitmap) {
        int i = branchSeed + 45;
        branchState = i % 128;
        if (i % 2 == 0) {
            isBlurred(originalBitmap, 350.0F);
            ((Object) null).hashCode();
            throw null;
        }
        boolean blurred = isBlurred(originalBitmap, 350.0F);
        int i1 = branchState + 125;
        branchSeed = i1 % 128;
        return blurred;
    }

    /**
     * Reads the phase from the intent under a decoded key; an absent extra gives SCAN_ID_FRONT.
     */
    public static ValidationPhase getIdValidationPhaseFromIntent(Intent intent) {
        int i = branchState + 21;
        branchSeed = i % 128;
        int i2 = TextUtils.getOffsetAfter("", 0) + 22;
        char c = (char) Drawable.resolveOpacity(0, 0);
        int i3 = TextUtils.indexOf("", "", 0) + 904;
        Object[] os = new Object[1];
        decodeString(i2, c, i3, os);
        ValidationPhase desiredPhase = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
        if (desiredPhase != null) {
            int i4 = branchSeed + 115;
            branchState = i4 % 128;
            return desiredPhase;
        }
        return ValidationPhase.SCAN_ID_FRONT;
    }

    /**
     * Camera pictures get a fixed type string from decodeString. The type of a supplied picture is
     * asked from the content resolver, which returns null when it cannot tell the type.
     */
    private String resolveMimeType() {
        int i = branchState + 83;
        branchSeed = i % 128;

        if (!isPictureProvidedExternally()) {
            int i2 = ImageFormat.getBitsPerPixel(0) + 11;
            char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = 894 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            return ((String) os[0]).intern();
        }

        int i2 = branchState + 87;
        branchSeed = i2 % 128;
        return view.getActivity().getContentResolver().getType(resultUri);
    }

    /**
     * Scores a detection. A frame below the class confidence, or above the blur or glare
     * threshold, scores 0; otherwise the score is cls + 1/(blur + 1) + 1/(glare + 1). For example,
     * cls 0.99, blur 1 and glare 0 give 0.99 + 0.5 + 1.0 = 2.49, so a sharper frame outscores a
     * blurrier one of equal confidence.
     */
    public static float getFrameScore(IdCaptureKitAndroid.Result res) {
        if (res.cls < MIN_CLASS_CONFIDENCE) {
            return 0f;
        }

        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

        if (res.blur > config.getIdBlurThreshold()) return 0;
        if (res.glare > config.getIdGlareThreshold()) {
            int i = branchSeed;
            branchState = (i + 11) % 128;
            branchState = (i + 59) % 128;
            return 0;
        }

        float blurScore = 1f / (res.blur + 1f);
        float glareScore = 1f / (res.glare + 1f);

        int i = 103 - TextUtils.indexOf("", "", 0, 0);
        char c = (char) ExpandableListView.getPackedPositionGroup(0L);
        int i1 = ImageFormat.getBitsPerPixel(0) + 927;
        Object[] os = new Object[1];
        decodeString(i, c, i1, os);
        String format = ((String) os[0]).intern();

        float score = res.cls + blurScore + glareScore;

        Timber.d(format,
            res.cls, res.blur, res.glare,
            res.cls, blurScore, glareScore, score);

        return score;
    }

    /**
     * In test mode, after two seconds on the main thread, case 14 runs. It dispatches a key pair
     * summing to 0 and so publishes the emulator-detected result; a timer error takes the same
     * route.
     */
    private void startTestModeTimer() {
        if (welcome.isTestMode()) {
            int i = branchSeed + 117;
            branchState = i % 128;
            // For testing, delay to simulate a real-world environment.
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> dispatch(new Object[]{this, tick}, 1194901290, -1194901276,
                    System.identityHashCode(this)), throwable -> {
                    int i4 = branchSeed + 61;
                    branchState = i4 % 128;
                    if (i4 % 2 == 0) {
                        dispatch(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
                        ((Object) null).hashCode();
                        throw null;
                    }
                    dispatch(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
                }));
            int i2 = branchState + 19;
            branchSeed = i2 % 128;
        }
    }

    private static Object onTestTimerElapsed(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        Long tick = (Long) os[1];
        int i = branchSeed + 99;
        branchState = i % 128;
        if (i % 2 == 0) {
            dispatch(new Object[]{presenter}, -1219171728, 1219171728, System.identityHashCode(presenter));
            throw null;
        }
        dispatch(new Object[]{presenter}, -1219171728, 1219171728, System.identityHashCode(presenter));
        return null;
    }

    private Disposable subscription;

    private   long sessionStart;

    private   Boolean isReady =  false;

    public volatile IdValidationResult idResult;

    /**
     * Sends one frame-log event. It carries the session times, the blur and glare flags, the best
     * score, readiness, the feature flag, the thresholds in use (50, the blur threshold, 0.98, the
     * glare threshold) and every collected frame entry.
     */
    private void logFrameResult(float currentSharpness) {
        long sessionEnd = new Date().getTime();

        IdScanFrameLogs idScanFrameLogs = new IdScanFrameLogs(
                sessionStart,
                sessionEnd,
                glareFlag,
                blurFlag,
                Math.max(lastCapture.second,currentSharpness),
                isReady,
                isFeatureEnabled(),
                new IdScanFrameLogs.Thresholds(50.0F, internalConfig.getIdBlurThreshold(), MIN_CLASS_CONFIDENCE, internalConfig.getIdGlareThreshold()),
                framesData);

        EventUtils.sendFrameLogsEvent(repository,Modules.ID,idScanFrameLogs.toJson());
        int i = stateA + 33;
        stateB = i % 128;
        int i1 = i % 2;
    }

    // The bodies of these members are reached through the shared dispatcher.
    private void onMadeError(final Throwable throwable) throws Exception {
        // Case 8: logs the error, then either shows the no-network message or retries the upload.
        dispatch(new Object[]{this, throwable}, -543013980, 543013988, System.identityHashCode(this));
    }
    private ObservableSource<ResponseIdScan> onMadeErrorResumeNext(final Throwable throwable) throws Exception {
        // Case 7: retries or, at the limit, turns the error into a total failure.
        return (ObservableSource<ResponseIdScan>) dispatch(new Object[]{this, throwable}, 521175646, -521175639, System.identityHashCode(this));
    }
    private void sendResult(IdValidationResult result) {
        // Case 15: appends the frame to the frame log.
        dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
    }
    private void emitProgress() {
        // Case 5: sends the switch-capture event.
        dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
    }
    private void releaseSubscription() {
        // Keys summing to 0 reach the default case, which publishes the emulator-detected result.
        dispatch(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
    }
    private void handleScanResponse(ResponseIdScan response) {
        // Case 3: applies the response fields to idScanResult.
        dispatch(new Object[]{this, response}, 1544214442, -1544214439, System.identityHashCode(this));
    }
    private Observable<Boolean> createUploadObservable(UploadIdScanRequest request) {
        // Case 4: back-side upload stream.
        return (Observable) dispatch(new Object[]{this, request}, 533075396, -533075392, System.identityHashCode(this));
    }
    private Observable<Boolean> uploadWithType(UploadIdScanRequest request, TypeOfID side) {
        // Case 12: front or passport upload stream.
        return (Observable) dispatch(new Object[]{this, request, side}, -166299284, 166299296, System.identityHashCode(this));
    }
    private Function0<UploadIdScanRequest> buildUploadFunction(File localUpload, int retry, UploadProgressRequestBody.UploadProgressListener listener) {
        // Case 11. The third key here is the retry value, which does not change the route.
        return (Function0) dispatch(new Object[]{this, localUpload, retry, listener}, -1863349960, 1863349971, retry);
    }
    private void onFileSelected(final File it) {
        // Case 9: stores the file on the result of the current phase.
        dispatch(new Object[]{this, it}, 1777822119, -1777822110, System.identityHashCode(this));
    }
    private void resetConfig() {
        // Case 6: starts the autocapture countdown.
        dispatch(new Object[]{this}, -348830776, 348830782, System.identityHashCode(this));
    }
    private void handleEvent(Event event) {
        // Case 16: sends the detection event and stops the capture timer.
        dispatch(new Object[]{this, event}, 2132338078, -2132338062, System.identityHashCode(this));
    }
    private void handleState(ValidationState state) {
        // Case 17: applies the state and notifies the view.
        dispatch(new Object[]{this, state}, -652627977, 652627994, System.identityHashCode(this));
    }
    private int getCurrentFrameIndex() {
        // Case 13: the delay in seconds for the shutter and hint timers.
        return (int) dispatch(new Object[]{this}, -1269120502, 1269120515, System.identityHashCode(this));
    }
    public int getFrontIdScanAttemptsRemaining() {
        int i = stateB + 7;
        stateA = i % 128;
        int i1 = i % 2;
        // The result never goes below zero: attemptLimit 3 with frontScanCount 5 gives 0, which
        // turns a generic failure into a total failure.
        int remaining = Math.max(attemptLimit - frontScanCount, 0);
        int i2 = stateB + 23;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return remaining;
    }
    public int getBackIdScanAttemptsRemaining() {
        int i = stateA + 57;
        stateB = i % 128;
        return i % 2 == 0 ? Math.max(attemptLimit - backScanCount, 1) : Math.max(attemptLimit - backScanCount, 0);
    }
    private static int stateA;
    private  static int stateB;
    private  static byte[] obfuscatedStrings;
    private static int decodeObfuscatedKey;
    /**
     * Builds a string of stringId * 3 + 1 chars. The first value is 99 - 2 * initialOffset, and
     * each following value adds the next byte of the class byte table, starting at index valueXor
     * * 3 + 4. Each byte becomes a char with a zero high byte through String(byte[], int).
     */
    private static void decodeString(short initialOffset, byte valueXor, int stringId, Object[] out) {
        int size = (stringId * 3) + 1;
        int offset = (valueXor * 3) + 4;
        int values1 = 99 - (initialOffset * 2);
        byte[] key = obfuscatedStrings;
        byte[] values = new byte[size];
        if (key == null) {
            values1 += size;
            offset++;
        }
        int i = 0;
        for(;;) {
            int next = i + 1;
            values[i] = (byte) values1;
            if(next == size) {
                out[0] = new String(values, 0);
                return;
            }
            values1 += key[offset];
            offset++;
            i = next;
        }
    }

    /**
     * Error consumer shared by the Rx subscriptions; the error is only logged.
     */
    public static void logThrowable(final java.lang.Throwable it) {
        Timber.e(it);
    }

    /**
     * Sets the class byte table to an empty array and its key to 0.
     */
    static void initKeys(){
        obfuscatedStrings= new byte[]{};
        decodeObfuscatedKey=0;
    }

    /**
     * Throws the given throwable unchanged. The cast to T is unchecked and T is inferred as
     * RuntimeException at the call sites, so the compiler asks for no throws clause. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable it) throws T {
        throw (T) it;
    }

    /**
     * Outcome of analysing one frame: the bitmap, the capture kit result (null when no detection
     * ran), the score and the state. A null state means the frame passed every check.
     */
    public static class IdValidationResult {
        private  static byte[] decodeObfuscatedKey = null;
        private static int decodeObfuscatedOffset = 0;
        private static int nextIndex;
        private  static int indexBase;
        private static int flagA;
        private static int flagB;
        private static int xorKey;
        Bitmap bitmap;
        float score;
        IdCaptureKitAndroid.Result captureResult;
        public ValidationState state;

        static{
            // Calls this class's own initKeys, which the simple name finds before the outer
            // method.
            initKeys();
            nextIndex = 0;
            indexBase = 1;
            flagA = 0;
            flagB = 1;
            xorKey = -1981027600;
        }

        // Builds a string from shifted characters, optionally rotated and reversed.
        private static void decryptChars(final int decodeObfuscatedOffset, final String in, final int xorOffset, final boolean div2, final int rotValue, Object[] out) {
            // Each char of in is shifted by the first argument and passed, with xorKey, through a
            // reflected method. The result is then rotated left by rotValue and, when div2 is set,
            // reversed. Both loops advance their index only through a second reflected call on the
            // cursor.
            try {
                char[] array;
                if (in != null) {
                    final int i4 = IdValidationResult.indexBase + 31;
                    IdValidationResult.nextIndex = i4 % 128;
                    if (i4 % 2 != 0) {
                        in.toCharArray();
                        throw null;
                    }
                    array = in.toCharArray();
                } else {
                    array = null;
                }
                final char[] values = array;

                final DecodeCursor value4 = new DecodeCursor();

                char[] tmpOut = new char[xorOffset];
                value4.index = 0;
                while (value4.index < xorOffset) {
                    value4.current = values[value4.index];
                    tmpOut[value4.index] = (char) (decodeObfuscatedOffset + value4.current);
                    final int index = value4.index;
                    final char current = tmpOut[index];
                    char decoded;
                    try {
                        Method method = (Method) ReflectionLoader.methodCache.get(680585460);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ReflectionLoader.loadClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    TextUtils.indexOf("", '0', 0, 0) + 82,
                                    2681 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b = (byte) 0;
                            byte b2 = b;
                            final Object[] name = new Object[1];
                            decodeBytes(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionLoader.methodCache.put(680585460, method);
                        }
                        decoded = (Character) method.invoke(null, (int) current, IdValidationResult.xorKey);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmpOut[index] = decoded;
                    try {
                        Method method = (Method) ReflectionLoader.methodCache.get(836327731);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ReflectionLoader.loadClass((char) (complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.indexOf("", "") + 40,
                                    TextUtils.indexOf("", '0', 0) + 1988);
                            byte b = (byte) 0;
                            byte b2 = b;
                            final Object[] name = new Object[1];
                            decodeBytes(b, b2, (byte) (b2 + 1), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.methodCache.put(836327731, method);
                        }
                        method.invoke(null, value4, value4);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Left rotation: with a length of 6 and rotValue 2, "abcdef" becomes "cdefab".
                if (rotValue > 0) {
                    value4.shift = rotValue;
                    final char[] array3 = new char[xorOffset];
                    System.arraycopy(tmpOut, 0, array3, 0, xorOffset);
                    System.arraycopy(array3, 0, tmpOut, xorOffset - value4.shift, value4.shift);
                    System.arraycopy(array3, value4.shift, tmpOut, 0, xorOffset - value4.shift);
                    final int i3 = IdValidationResult.indexBase + 103;
                    IdValidationResult.nextIndex = i3 % 128;
                    final int i4 = i3 % 2;
                }
                // Reversal: array4[i] takes tmpOut[length - 1 - i], so "cdefab" becomes "bafedc".
                if (div2) {
                    final int i5 = IdValidationResult.indexBase + 17;
                    IdValidationResult.nextIndex = i5 % 128;
                    final int i6 = i5 % 2;
                    final char[] array4 = new char[xorOffset];
                    value4.index = 0;
                    while (value4.index < xorOffset) {
                        array4[value4.index] = tmpOut[xorOffset - value4.index - 1];
                        try {
                            Method method = (Method) ReflectionLoader.methodCache.get(836327731);
                            if (method == null) {
                                Class cls = (Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), 40 - TextUtils.indexOf("", ""),
                                        1987 - TextUtils.indexOf("", "", 0, 0));
                                byte b = (byte) 0;
                                byte b2 = b;
                                final Object[] name = new Object[1];
                                decodeBytes(b, b2, (byte) (b2 + 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(836327731, method);
                            }
                            method.invoke(null, value4, value4);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    tmpOut = array4;
                }
                out[0] = new String(tmpOut);
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        /**
         * Appends the bitmap, state, class confidence, quad, blur, glare, side followed by a
         * closing quote, and score, each after a label from decryptChars, and ends with '}'.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();

            final Object[] out1 = new Object[1];
            decryptChars(View.MeasureSpec.getSize(0) + 240, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 26,
                    false, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, out1);
            sb.append(((String) out1[0]).intern()).append(bitmap);

            final Object[] out2 = new Object[1];
            decryptChars(232 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", 20 - (ViewConfiguration.getTouchSlop() >> 8),
                    false, TextUtils.getOffsetBefore("", 0) + 11, out2);
            sb.append(((String) out2[0]).intern()).append(state);

            final Object[] out3 = new Object[1];
            decryptChars(214 - TextUtils.getCapsMode("", 0, 0), "", 6 - KeyEvent.getDeadChar(0, 0),
                    true, 5 - KeyEvent.getDeadChar(0, 0), out3);
            sb.append(((String) out3[0]).intern()).append(captureResult.cls);

            final Object[] out4 = new Object[1];
            decryptChars(217 - TextUtils.lastIndexOf("", '0', 0), "", TextUtils.getOffsetBefore("", 0) + 7,
                    true, 7 - (android.os.Process.myPid() >> 22), out4);
            sb.append(((String) out4[0]).intern()).append(Arrays.toString(captureResult.quad));

            final int blurOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 220;
            final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            final Object[] out5 = new Object[1];
            decryptChars(blurOffset, "", 8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    false, TextUtils.indexOf("", "", 0) + 7, out5);
            sb.append(((String) out5[0]).intern()).append(captureResult.blur);

            final int glareOffset = 220 - (android.os.Process.myTid() >> 22);
            final float minVolume = AudioTrack.getMinVolume();
            final Object[] out6 = new Object[1];
            decryptChars(glareOffset, "", 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    true, 7 - (ViewConfiguration.getFadingEdgeLength() >> 16), out6);
            sb.append(((String) out6[0]).intern()).append(captureResult.glare);

            final Object[] out7 = new Object[1];
            decryptChars(ExpandableListView.getPackedPositionGroup(0L) + 212, "", 8 - (ViewConfiguration.getTouchSlop() >> 8),
                    true, Color.alpha(0) + 5, out7);
            sb.append(((String) out7[0]).intern()).append(captureResult.side).append('\'');

            final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            final Object[] out8 = new Object[1];
            decryptChars(227 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "",
                    13 - Color.argb(0, 0, 0, 0), true, TextUtils.indexOf("", "", 0) + 10, out8);
            sb.append(((String) out8[0]).intern()).append(score).append('}');

            String raaa =sb.toString();
            int i = flagB + 57;
            flagA = i % 128;
            int i2 = i % 2;
            return raaa;
        }

        /**
         * Builds a string of valueXor * 3 + 1 chars. The first value is totalLength * 3 + 113, and
         * each following value subtracts the next byte of this class's table, starting at index 4
         * - xorOffset * 4. Each byte becomes a char with a zero high byte.
         */
        private static void decodeBytes(byte valueXor, byte xorOffset, int totalLength, Object[] out) {
            byte[] decodeObfuscatedKey1 = IdValidationResult.decodeObfuscatedKey;
            int i1 = (totalLength * 3) + 113;
            int i = 4 - (xorOffset * 4);
            int length = (valueXor * 3) + 1;
            byte[] values2 = new byte[length];
            int values1 = 0;
            if (decodeObfuscatedKey1 == null) {
                int next = i + 1;
                i1 = i + -i1;
                i = next;
            }
            while (true) {
                values2[values1] = (byte) i1;
                if (++values1 == length) {
                    out[0] = new String(values2, 0);
                    return;
                }
                byte b = decodeObfuscatedKey1[i];
                i++;
                i1 += -b;
            }
        }

        /**
         * Sets this class's table to an empty array and its offset to 220.
         */
        static void initKeys(){
            decodeObfuscatedKey = new byte[]{};
            decodeObfuscatedOffset=220;
        }

        private  static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable it) throws T {
            throw (T) it;
        }
    }
}
