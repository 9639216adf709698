/*
 * Runs the selfie camera screen. Preview frames pass a lighting filter, then face detection with
 * position, idle, pose, landmark, lens, mask, closed-eye and crop-quality checks, which reduce
 * each frame to one state. A frame that reaches FACE_DETECTED is stored in pendingDetectionData,
 * and onIdealCaptureEnvironmentFound later sends it down the path chosen by mode: face login,
 * frame logging only, or liveness with an add-face upload. The static dispatch method routes many
 * of these steps by a triple of integer codes, and decodeString builds the log and error texts at
 * runtime from a character table. Options arrive through the setters before prepare() and
 * startFaceDetection(). Results go back through the view callbacks and the SDK's selfie result
 * bus, and static counters shared by every instance are stepped on almost every call.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.DecodeCursor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.lang.reflect.Method;
import javax.inject.Inject;
import timber.log.Timber;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import android.media.AudioTrack;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.bravirex.metamap_sdk.R;
import java.io.File;
import java.util.concurrent.TimeUnit;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.EventValues;
import io.reactivex.ObservableSource;
import java.util.HashMap;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.net.UnknownHostException;
import java.util.Map;
import kotlin.Triple;
import android.util.Pair;
import android.util.TypedValue;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import android.graphics.ImageFormat;
import com.telrofen.recogkitandroid.FaceAttributes;
import android.view.MotionEvent;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;

/**
 * Presenter for the selfie camera screen. It holds the scan options pushed in through the setters
 * and uses them in prepare() and startFaceDetection().
 *
 * Presenter for the selfie camera step. It sends each detected face either to face login or to
 * add-face, based on whether a transaction id is set. The static branchCounter and branchSeed are
 * shared by all instances and are rewritten on almost every call.
 *
 * Presenter for the selfie camera screen: server or local face login, on-device spoof scoring,
 * mask checks and liveness statistics.
 *
 * Selfie camera presenter that runs each frame through face detection and reduces the result to
 * one FaceProcessingState, plus the detected Face when the frame is accepted.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static final byte[] stringKeyBytes = null;
    private static final int stringKeyOffset = 0;
    private static int controlFlowIndex;
    private static int controlFlowStep;
    private static int decodeFlowIndex;
    private static int decodeFlowStep;
    private static char[] encodedChars;
    private static long encodedCharsKey;

    private final SelfieContract.View view;
    /**
     * Minimum prediction confidence for a local face match, read once from the internal config.
     * runFaceCheck compares it with >=, so a confidence exactly equal to it still counts as a
     * match. checkAddFaceResult validates the response score only while this value is above zero.
     */
    private final float recognitionLimit;
    /**
     * Spoof score limit read once from the internal config. isSpoof flags only scores strictly
     * above it, and saveLivenessStat stores it with every liveness statistic.
     */
    private final float spoofLimit;

    private Boolean cameraActive = false;
    private Disposable cameraDisposable;
    /**
     * Created lazily by prepareFrameProcessing. takePicture pushes the single manual-capture frame
     * into it through publishPreviewFrame. While it is null, a manual frame is dropped with no
     * error.
     */
    private PublishSubject<Bitmap> frameSubject;
    private boolean isShowExitConfirmation;
    private boolean themeFlag;
    private Integer themeId;
    private boolean pendingFlag;
    private Disposable recognitionDisposable;
    private ArrayList<String> spoofReasons;
    private int spoofCount;
    private int maskCount;
    private final IncodeSelfieFaceDetector faceDetector;
    private long closeButtonDelay;
    private Boolean closeButtonShown = false;
    private int recognitionCount = 0;
    private float glareLevel;

    // while set, the camera idle check is skipped
    private boolean glareFlag = false;
    private Intent launchIntent;

    /**
     * Per-frame log entries filled by appendFrameLog and sent by sendFrameLogs. appendFrameLog
     * drops the oldest entry once the serialized list reaches 51200 bytes.
     */
    private LinkedList<SelfieScanFrameLogs.FramesData> framesData = new LinkedList<>();

    private FaceProcessingUtils.FaceProcessingState lastState;
    /**
     * Frame chosen for the capture step. It is written on the main thread by case 1 of dispatch or
     * by prepareFrameProcessing, and read by getDetectionData and onIdealCaptureEnvironmentFound.
     * Because it is volatile, readers on other threads see the latest frame.
     */
    private volatile FaceProcessingUtils.DetectionData pendingDetectionData;
    /**
     * Still read by getProcessingText and reported by sendFrameLogs. Its setter ignores null, so
     * the default stays until a real value is given.
     */
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode =
        SelfieScan.FaceRecognitionMode.getDefault();
    /**
     * Chooses between the server upload and on-device spoof scoring in detectLiveness.
     * enterManualCapture and checkLiveness can force it to SERVER while a session runs.
     */
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    /**
     * Top-level scan mode. prepare, selectObservable and getProcessingText each switch on it.
     */
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    /**
     * How face login is done. runFaceCheck handles LOCAL, HYBRID and SERVER; buildLoginSource
     * handles LITE, SERVER and CLIENT. It can change at runtime, because trainFromCustomerFaces,
     * enterManualCapture and checkLiveness set it to SERVER.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean firstRun = true;
    /**
     * Bounds in fractions of the bitmap width and height that processSelfieFrame checks the face
     * rectangle against. null skips the position check entirely.
     */
    private FacePositionConstraint facePositionConstraint;

    private final RecogManager recogManager;

    private String idBlurText;
    private boolean glareDetected;
    private AtomicInteger frameCounter;

    // Loads the encoded character table used to decode strings at runtime.
    static {
        try {
            // initDecoderTable runs first, so decoderTable is set before any reflective lookup in
            // decodeString calls decodeByteString.
            initDecoderTable();
            controlFlowIndex = 0;
            controlFlowStep = 1;
            decodeFlowIndex = 0;
            decodeFlowStep = 1;
            char[] cs = new char[1133];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1133);
            encodedChars = cs;
            encodedCharsKey = -3882381195487545761L;
        } catch (Throwable thrown) {
            // Any failure in this block is rethrown unchanged through rethrow, so class
            // initialization fails with the original exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Failed enrollments counted by onEnrollFailed. Case 14 of dispatch stops reporting enroll
     * errors once this reaches spoofThreshold.
     */
    private int recognitionAttempts = 0;
    private AtomicInteger callCounter;

    /**
     * Holds the long-lived subscriptions: training, device checks, the manual frame pipeline,
     * template saves and the emulator timer. onDestroy clears it.
     */
    private final CompositeDisposable disposables;
    private final CompositeDisposable pendingDisposables;

    /**
     * Read once in the constructor. deviceEnvironmentObservable asks the SDK instance again
     * instead of reading this copy.
     */
    private final boolean captureOnlyMode;
    /**
     * Brightness level that checkLighting passes to isTooDark for every preview frame.
     */
    private final float brightnessThreshold;
    /**
     * Attempt limit shared by case 14 of dispatch (how many enroll errors are reported) and by
     * checkLiveness (which attempt switches to server modes).
     */
    private int spoofThreshold;
    private int maskThreshold;
    private boolean idGlareEnabled;
    private boolean exitConfirmationShown;
    private static int decodeCounter;
    private static int decodeCounterAlt;
    private static int flowState;
    private static int flowCounter;
    /**
     * Character table that decodeString reads from, starting at the caller's offset.
     */
    private static char[] keyChars;
    /**
     * Key value that decodeString passes to the per-character transform for every character.
     */
    private static long keyLong;

    // Routes a call to the handler selected by the three codes.
    public static Object dispatch(Object[] os, int first, int second, int third) {
        // The switch value works out to first + second, and the third code (an identity hash or a
        // clock value at the call sites) does not change it. Traced: -1569809772 + 1569809774 = 2
        // selects scheduleEmulatorCheck, and -1322514930 + 1322514930 = 0 matches no case and
        // lands in notifyLoginComplete. os holds the chosen step's arguments, with the presenter
        // first wherever one is needed.
        int notSecond = ~second;
        int notThird = ~third;
        Object o = null;
        // b is the boxed true that case 15 returns when a frame passes the acceptance filter.
        Boolean b = true;
        // Error code that case 14 reports when the add-face response carries no error.
        int defaultCode = 0;
        // The switch value is a fixed arithmetic mix of the three codes. Each caller passes an
        // exact triple, so changing any coefficient reroutes every existing call site. Values that
        // match no case fall through to notifyLoginComplete.
        switch (first * 50 + second * -97 + (~(notSecond | notThird) | ~(notSecond | first)) * 98 + (~(notThird | ~first) | notSecond | ~(first | third)) * -49
                + (~(first | second) | ~(third | notSecond)) * 49) {
            // Case 1 is the last flatMap step of processPreviewFrame. It keeps the accepted frame
            // and returns an empty observable, so the preview stream never emits items. The
            // capture continues later from pendingDetectionData.
            case 1:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    int stepA = flowCounter + 1;
                    flowState = stepA % 128;
                    int parityA = stepA % 2;
                    // Here the frame is stored before FACE_PROCESSING_STARTED is published, the
                    // reverse of the order in prepareFrameProcessing.
                    presenter.pendingDetectionData = data;
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    o = Observable.empty();
                    int stepB = flowState + 59;
                    flowCounter = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            // Case 2 is reached from the constructor and from resetLiveness.
            case 2:
                o = scheduleEmulatorCheck(os);
                break;
            // Case 3 yields the local prediction confidence. buildLoginSource uses it for LITE
            // mode, and loadMinFace wraps it.
            case 3:
                o = predictLocalConfidence(os);
                break;
            // Case 4 builds the (login, score, liveness) triple that fetchLogin reports on.
            case 4:
                o = buildLoginSource(os);
                break;
            // Case 5 uploads or stores the face. detectLiveness and checkLiveness reach it for
            // server-side liveness, and addFace wraps it.
            case 5:
                o = addFaceStep(os);
                break;
            // Case 6 serves CAPTURE_AND_STEP_FINISHED in selectObservable and buildFaceObservable.
            case 6:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    int stepA = flowState + 115;
                    flowCounter = stepA % 128;
                    int parityA = stepA % 2;
                    // The frame hops to the main thread first, then to mDetectionScheduler.
                    // appendFrameLog therefore always runs on the detection scheduler, never
                    // on the caller's thread.
                    o = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                            .observeOn(presenter.mDetectionScheduler)
                            .doOnNext(given0 -> presenter.appendFrameLog((FaceProcessingUtils.DetectionData) given0));
                    int stepB = flowState + 7;
                    flowCounter = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            // Case 7 runs the emulator-result runnable when its timer fails.
            case 7:
                o = runOnTimerError(os);
                break;
            // Case 8 returns the full-frame selfie path, which the view callbacks receive next to
            // the cropped path.
            case 8:
                o = fetchFullFrameSelfiePath(os);
                break;
            // Case 9 receives the item from insertLivenessStat in saveLivenessStat and logs its
            // success flag with a message built by decodeString.
            case 9:
                {
                    Object[] args = new Object[1];
                    ResponseSuccess success = (ResponseSuccess) os[0];
                    int stepA = flowCounter + 85;
                    flowState = stepA % 128;
                    int parityA = stepA % 2;
                    int decodeLen = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char decodeKey = (char) (View.resolveSize(0, 0) + 5389);
                    int decodeOffset = 626 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] decoded = new Object[1];
                    decodeString(decodeLen, decodeKey, decodeOffset, decoded);
                    String decodedText = ((String) decoded[0]).intern();
                    args[0] = success.isSuccess();
                    Timber.d(decodedText, args);
                    int stepB = flowCounter + 73;
                    flowState = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            // Case 10 reports a finished capture. onActionComplete reaches it after the
            // delayed-mode store completes.
            case 10:
                o = completeSelfieCapture(os);
                break;
            // Case 11 forwards the manual frame from takePicture into frameSubject.
            case 11:
                o = publishPreviewFrame(os);
                break;
            // Case 12 is the lighting filter at the head of processPreviewFrame.
            case 12:
                o = checkLighting(os);
                break;
            // Case 13 sets lastState and zeroes resetCounter without notifying the view.
            // notifyTooDark, logAndReset and handleProcessingState use it.
            case 13:
                o = setProcessingState(os);
                break;
            // Case 14 judges the add-face response on the main thread at the end of detectLiveness
            // and tells the view whether enrollment failed or completed.
            case 14:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    ResponseAddFace face = (ResponseAddFace) os[2];
                    int stepA = flowCounter + 29;
                    flowState = stepA % 128;
                    // The response's error code is fetched through ResponseAddFace.dispatch. A
                    // matching code ends handling here, with no view callback.
                    if (stepA % 2 != 0
                            ? ((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue() == 55
                            : ((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue() == -2) {
                        break;
                    }
                    // The frame is saved before either view callback, so both outcomes refer to
                    // this attempt's image.
                    presenter.saveCapturedBitmap(data.bitmap);
                    // Once recognitionAttempts reaches spoofThreshold, errors are no longer
                    // reported and the response goes straight to onEnrollComplete. Example: with
                    // spoofThreshold 3, three failed responses are reported as errors (count 0, 1,
                    // 2), and the fourth completes enrollment whatever it holds.
                    if (presenter.recognitionAttempts < presenter.spoofThreshold) {
                        int stepB = flowState + 77;
                        flowCounter = stepB % 128;
                        int parityB = stepB % 2;
                        // A response counts as failed when it carries an error, has confidence -1,
                        // or has confidence at or above 0.5.
                        if (!!face.hasError() || face.getConfidence() == -1.0 || face.getConfidence() >= 0.5) {
                            presenter.view.onEnrollError(ErrorUtils.errorFromCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
                            presenter.onEnrollFailed();
                            break;
                        }
                    }
                    // The mapped error code is sent only when the response has an error; otherwise
                    // defaultCode 0 goes out. The second path comes from case 8 (codes sum to 8),
                    // the full-frame selfie path.
                    presenter.view.onEnrollComplete(face.getConfidence(), face.getSpoofThreshold(), presenter.loadCroppedSelfiePath(), (String) dispatch(new Object[]{presenter}, -118220709, 118220717, System.identityHashCode(presenter)),
                            face.hasError() ? ErrorUtils.mapErrorCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()) : defaultCode, ErrorUtils.errorFromCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
                    break;
                }
            // Case 15 is the filter between publishing a frame's state and handing the frame off
            // in processPreviewFrame. Only FACE_DETECTED frames pass it.
            case 15:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    Runnable runnable = (Runnable) os[1];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[2];
                    presenter.recordProcessingState(data.detectionResultState);
                    if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        int stepA = flowCounter + 55;
                        flowState = stepA % 128;
                        if (stepA % 2 != 0) {
                            presenter.enableProcessing(true);
                        } else {
                            presenter.enableProcessing(false);
                        }
                        o = b;
                        break;
                    }
                    // GET_READY and LENSES_DETECTED also stop processing here. processSelfieFrame
                    // has already scheduled a restart for both through scheduleFaceDetection.
                    if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
                        presenter.enableProcessing(false);
                        int stepA = flowState + 99;
                        flowCounter = stepA % 128;
                        int parityA = stepA % 2;
                    } else if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
                        presenter.enableProcessing(false);
                        int stepA = flowState + 39;
                        flowCounter = stepA % 128;
                        int parityA = stepA % 2;
                    }
                    // Every rejected frame runs the liveness-randomizing task that was passed to
                    // processPreviewFrame, then is dropped.
                    runnable.run();
                    o = false;
                    break;
                }
            // Code 0, which notifyLoginComplete's callers pass, has no case of its own and reaches
            // this default.
            default:
                o = notifyLoginComplete(os);
                break;
        }
        return o;
    }

    // Builds a string of the given length from keyChars starting at offset, using reflectively loaded helpers.
    private static void decodeString(int length, char key, int offset, Object[] output) {
        try {
            // confirmation is a cursor shared with the reflective step method, and its index
            // counts the characters done so far. Callers build length, key and offset from
            // constants plus small framework calls. A length of 0 returns an empty string.
            DecodeCursor confirmation = new DecodeCursor();
            // The first pass fills longs with one transformed value per character. The second pass
            // narrows each value to a char.
            long[] longs = new long[length];
            confirmation.index = 0;
            int stepA = decodeCounter + 57;
            decodeCounterAlt = stepA % 128;
            int parityA = stepA % 2;
            Throwable pending;
            while (true) {
                // All characters are transformed, so the cursor is reset and the second pass
                // starts.
                if (confirmation.index >= length) {
                    char[] cs = new char[length];
                    confirmation.index = 0;
                    while (true) {
                        if (confirmation.index >= length) {
                            output[0] = new String(cs);
                            return;
                        }
                        int stepC = decodeCounter + 59;
                        decodeCounterAlt = stepC % 128;
                        int parityC = stepC % 2;
                        // The cast keeps only the low 16 bits of each long.
                        cs[confirmation.index] = (char) (int) longs[confirmation.index];
                        try {
                            Object[] args = {confirmation, confirmation};
                            // Reflected methods are cached in ReflectionCache.methodCache under
                            // fixed int keys. The class load and method-name building run only
                            // while a key is still absent.
                            Object cached = ReflectionCache.methodCache.get(1597948195);
                            if (cached == null) {
                                char ch = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                int touch = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cameraFacing = (Class) ReflectionCache.loadClass(ch, touch, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 2071);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeByteString(b, b1, (byte) b1, os2);
                                cached = cameraFacing.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable ex) {
                            pending = ex;
                            break;
                        }
                    }
                    break;
                }
                int stepB = decodeCounterAlt + 105;
                decodeCounter = stepB % 128;
                if (stepB % 2 != 0) {
                    int index = confirmation.index;
                    char ch = keyChars[offset / confirmation.index];
                    long longValue;
                    try {
                        Object[] args = {(int) ch};
                        Object cached = ReflectionCache.methodCache.get(1694590816);
                        if (cached == null) {
                            char ch2 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            cached = ((Class) ReflectionCache.loadClass(ch2, (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 82, 3753 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("e", int.class);
                            ReflectionCache.methodCache.put(1694590816, cached);
                        }
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        pending = ex;
                        break;
                    }
                    long l = confirmation.index;
                    long keyLongValue = SelfiePresenter.keyLong;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyLongValue;
                        args[1] = l;
                        args[0] = longValue;
                        Object cached = ReflectionCache.methodCache.get(1489347031);
                        if (cached == null) {
                            Class cameraFacing = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L) + 52701), 132 - AndroidCharacter.getMirror('0'), Color.green(0) + 1002);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeByteString(b, b1, (byte) (b1 - 1), os2);
                            cached = cameraFacing.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1489347031, cached);
                        }
                        longValue1 = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        pending = ex;
                        break;
                    }
                    longs[index] = longValue1;
                    try {
                        Object[] args = {confirmation, confirmation};
                        Object cached = ReflectionCache.methodCache.get(1597948195);
                        if (cached == null) {
                            Class cameraFacing = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""), 46 - View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') + 2024);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeByteString(b, b1, (byte) b1, os2);
                            cached = cameraFacing.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable ex) {
                        pending = ex;
                    }
                } else {
                    int index = confirmation.index;
                    // Characters are read from keyChars at offset + index, so one call reads
                    // keyChars[offset] through keyChars[offset + length - 1].
                    char ch = keyChars[offset + confirmation.index];
                    long longValue;
                    try {
                        Object[] args = {(int) ch};
                        Object cached = ReflectionCache.methodCache.get(1694590816);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass((char) (-1 - android.os.Process.getGidForName("")), 83 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getScrollBarSize() >> 8) + 3754)).getMethod("e", int.class);
                            ReflectionCache.methodCache.put(1694590816, cached);
                        }
                        // The single-int method turns the table character into a long.
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        pending = ex;
                        break;
                    }
                    long l = confirmation.index;
                    long keyLongValue = SelfiePresenter.keyLong;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyLongValue;
                        args[1] = l;
                        args[0] = longValue;
                        Object cached = ReflectionCache.methodCache.get(1489347031);
                        if (cached == null) {
                            char ch2 = (char) (View.resolveSizeAndState(0, 0, 0) + 52701);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cameraFacing = (Class) ReflectionCache.loadClass(ch2, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 83, 1002 - Drawable.resolveOpacity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeByteString(b, b1, (byte) (b1 - 1), os2);
                            cached = cameraFacing.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1489347031, cached);
                        }
                        // The four-argument transform mixes that long with the index, keyLong and
                        // the caller's key. Its result becomes the character's code in the second
                        // pass.
                        longValue1 = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable ex) {
                        pending = ex;
                        break;
                    }
                    longs[index] = longValue1;
                    try {
                        Object[] args = {confirmation, confirmation};
                        Object cached = ReflectionCache.methodCache.get(1597948195);
                        if (cached == null) {
                            char ch2 = (char) Color.alpha(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cameraFacing = (Class) ReflectionCache.loadClass(ch2, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 45, 2072 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeByteString(b, b1, (byte) b1, os2);
                            cached = cameraFacing.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable ex) {
                        pending = ex;
                    }
                }
                break;
            }
            // Reflective calls wrap failures in InvocationTargetException. The cause is thrown
            // when present, so callers see the underlying exception.
            Throwable cause = pending.getCause();
            if (cause != null) {
                throw cause;
            }
            throw pending;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Built by the injector. The capture-only flag and the three thresholds are read once from the
     * SDK instance here; the final fields are never reread.
     */
    @Inject
    public SelfiePresenter(IncodeWelcomeRepository repository, IncodeSelfieFaceDetector faceDetector, RecogManager recogManager, SelfieContract.View view) {
        super(view, repository);
        Object[] args = new Object[1];
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        // Both counters start at zero. setProcessingState zeroes resetCounter again whenever it
        // records a state.
        this.callCounter = new AtomicInteger(0);
        this.resetCounter = new AtomicInteger(0);
        IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
        disposables = new CompositeDisposable();
        pendingDisposables = new CompositeDisposable();
		this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
		this.brightnessThreshold = internalConfig.getBrightnessThreshold();
		this.spoofLimit = internalConfig.getSpoofThreshold();
		this.recognitionLimit = internalConfig.getRecognitionThreshold();
        args[0] = this;
        // The codes sum to 2, so this runs scheduleEmulatorCheck. In test mode a 2-second timer
        // then publishes an EMULATOR_DETECTED result.
        dispatch(args, -1569809772, 1569809774, System.identityHashCode(this));
    }

    /**
     * Besides the base pause handling, the pending auto-shutter timer is cancelled, so
     * enterManualCapture cannot fire after the screen is paused.
     */
    @Override
    public void onPause() {
        int step = flowCounter + 1;
        flowState = step % 128;
        if (step % 2 != 0) {
            super.onPause();
            stopAutoShutterTimer();
            throw null;
        } else {
            super.onPause();
            stopAutoShutterTimer();
        }
    }

    // Counters that drive the opaque parity checks throughout this class.
    private static int mutationIndex;
    private static int mutationSlot;
    /**
     * Launch intent. loginWithSelfieImage, loginWithTemplate, loginServer and loginLocal read a
     * string extra from it, so setIntent must run before any login path.
     */
    private Intent intent;
    private boolean maskCheckEnabled;
    /**
     * Identifies the customer for local training, one-to-one login and updateLivenessStat.
     */
    private String customerUuid;
    private boolean closedEyesCheckEnabled;
    /**
     * Seconds, as given to setAutoCaptureTimeout.
     */
    private int autoCaptureTimeout;
    /**
     * Reset by each auto-capture start in startFaceDetection, and reported as the start of the
     * frame log.
     */
    private long startTime;
    private int captureAttempts;
    /**
     * Event names of state changes recorded by recordProcessingState. Each auto-capture start
     * replaces it with a new empty list; it is null until the first one.
     */
    private ArrayList<String> faceStates;
    private boolean lensesCheckEnabled;
    /**
     * Lets trainFromCustomerFaces fall back to SERVER auth when the customer has no stored faces.
     */
    private boolean allowFaceAuthModeFallback;

    /**
     * Stores the launch intent that all four login methods read an extra from. It is not checked
     * for null here.
     */
    @Override
    public void setIntent(Intent intent) {
        int slot;
        int slot2 = mutationIndex;
        slot = slot2 + 47;
        mutationSlot = slot % 128;
        if ((slot % 2 == 0)) {
            this.intent = intent;
            throw null;
        }
        this.intent = intent;
        int slot3 = slot2 + 23;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            int i = 74 / 0;
        }
    }

    /**
     * A null mode is ignored, so the current mode (the default until set) stays.
     */
    @Override
    public void setMode(SelfieScan.Mode mode) {
        int slot4 = mutationSlot;
        int slot5 = slot4 + 95;
        mutationIndex = slot5 % 128;
        int i = slot5 % 2;
        if (!(mode != null)) {
            int slot = slot4 + 1;
            mutationIndex = slot % 128;
            int i2 = slot % 2;
            return;
        }
        this.mode = mode;
    }

    /**
     * Null is ignored, like the other mode setters.
     */
    @Deprecated
    @Override
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        int slot2 = mutationIndex;
        int slot = slot2 + 35;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            throw null;
        }
        if (!(faceRecognitionMode != null)) {
            return;
        }
        this.faceRecognitionMode = faceRecognitionMode;
        int slot3 = slot2 + 47;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            int i = 17 / 0;
        }
    }

    /**
     * When on, processSelfieFrame turns frames with closed eyes into EYES_CLOSED, after the lens
     * and mask checks.
     */
    public void setClosedEyesCheckEnabled(boolean closedEyesCheckEnabled) {
        int slot = mutationIndex + 87;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.closedEyesCheckEnabled = closedEyesCheckEnabled;
            throw null;
        }
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
    }

    /**
     * When on, a frame with lenses becomes LENSES_DETECTED and detection restarts after 3 seconds,
     * without video capture.
     */
    public void setLensesCheckEnabled(boolean lensesCheckEnabled) {
        int slot = mutationIndex;
        int slot2 = slot + 119;
        mutationSlot = slot2 % 128;
        int i = slot2 % 2;
        this.lensesCheckEnabled = lensesCheckEnabled;
        int slot3 = slot + 113;
        mutationSlot = slot3 % 128;
        int i2 = slot3 % 2;
    }

    /**
     * Enables the FACE_MASK_DETECTED check in processSelfieFrame and the mask error in
     * checkAddFaceResult.
     */
    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int slot = mutationSlot + 29;
        mutationIndex = slot % 128;
        int i = slot % 2;
        this.maskCheckEnabled = maskCheckEnabled;
        mutationSlot = (mutationIndex + 109) % 128;
        int i2 = mutationSlot % 2;
    }

    /**
     * Null is ignored. enterManualCapture and checkLiveness also call this to force SERVER.
     */
    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode mode) {
        int slot2 = mutationSlot;
        int slot = slot2 + 119;
        mutationIndex = slot % 128;
        int i = slot % 2;
        if (mode == null) {
            int slot3 = slot2 + 25;
            mutationIndex = slot3 % 128;
            if (slot3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        this.livenessMode = mode;
    }

    /**
     * Null is ignored. The stored mode is read each time a login step runs, not when the pipeline
     * is built, so a change applies to the next frame handled.
     */
    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode) {
        int slot = mutationIndex + 23;
        int slot2 = slot % 128;
        mutationSlot = slot2;
        int i = slot % 2;
        if (!(faceAuthMode != null)) {
            return;
        }
        this.faceAuthMode = faceAuthMode;
        int slot3 = slot2 + 117;
        mutationIndex = slot3 % 128;
        int i2 = slot3 % 2;
    }

    /**
     * Used by local training, one-to-one login and the liveness-stat update. It is stored without
     * a null check.
     */
    @Override
    public void setCustomerUUID(String customerUUID) {
        int slot = mutationIndex;
        int slot3 = slot + 85;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            this.customerUuid = customerUUID;
            ((Object) null).hashCode();
            throw null;
        }
        this.customerUuid = customerUUID;
        int slot4 = slot + 113;
        mutationSlot = slot4 % 128;
        if (slot4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Read only when the customer has no stored faces during local training.
     */
    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFaceAuthModeFallback) {
        int slot2 = mutationIndex;
        int slot = slot2 + 23;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.allowFaceAuthModeFallback = allowFaceAuthModeFallback;
            ((Object) null).hashCode();
            throw null;
        }
        this.allowFaceAuthModeFallback = allowFaceAuthModeFallback;
        int slot3 = slot2 + 13;
        mutationSlot = slot3 % 128;
        int i = slot3 % 2;
    }

    /**
     * Stored in seconds, as given, with no range check.
     */
    @Override
    public void setAutoCaptureTimeout(int autoCaptureTimeoutInSeconds) {
        int slot = mutationSlot;
        int slot3 = slot + 49;
        mutationIndex = slot3 % 128;
        if (slot3 % 2 != 0) {
            this.autoCaptureTimeout = autoCaptureTimeoutInSeconds;
            throw null;
        }
        this.autoCaptureTimeout = autoCaptureTimeoutInSeconds;
        int slot4 = slot + 9;
        mutationIndex = slot4 % 128;
        int i = slot4 % 2;
    }

    /**
     * Stored as given, with no range check.
     */
    @Override
    public void setCaptureAttempts(int captureAttempts) {
        int slot = mutationIndex + 33;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.captureAttempts = captureAttempts;
            throw null;
        }
        this.captureAttempts = captureAttempts;
    }

    @Override
    public void prepare() {
        // Only FACE_RECOGNITION and MASK_RECOGNITION need setup here. Every other mode goes
        // straight to enabling auto capture.
        switch (mode) {
            case FACE_RECOGNITION: {
                // Local auth needs the on-device recognizer trained. Training starts here and
                // finishes asynchronously on the main thread. Other auth modes need no setup.
                if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    if (recogManager.getRecogKitAndroid() != null) {
                        int slot;
                        // shouldTrainWithAllFaces chooses between training on every stored face
                        // and training only on customerUuid's faces.
                        if (!(!shouldTrainWithAllFaces())) {
                            trainFromRepository();
                            slot = mutationIndex + 99;
                        } else {
                            trainFromCustomerFaces();
                            slot = mutationIndex + 43;
                        }
                        mutationSlot = slot % 128;
                        int i = slot % 2;
                        break;
                    }
                    // Without a recognizer, local auth cannot proceed, so prepare throws
                    // IllegalStateException with a message from decodeString. Auto capture is then
                    // never enabled.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 52 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    Object[] os = new Object[1];
                    decodeString(length, key, offsetBefore, os);
                    String message = ((String) os[0]).intern();
                    throw new IllegalStateException(message);
                }
                break;
            }

            case MASK_RECOGNITION: {
                // Mask recognition only shows its info text before capture starts.
                view.showInfo(com.bravirex.metamap_sdk.R.string.onboard_sdk_mask_check_info);
                break;
            }

            default:
                break;
        }

        // Reached by every mode that did not throw above.
        setAutoCaptureEnabled(true);
    }

    private void trainFromRepository() {
        int slot = mutationIndex + 85;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            disposables.add(
                getRepository().getFaces().subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(faceInfos -> {
                                   int lambdaSlot = mutationIndex + 83;
                                   mutationSlot = lambdaSlot % 128;
                                   if (lambdaSlot % 2 == 0) {
                                       RecogKitUtils.trainRecogKitWithFaceInfos(
                                           recogManager.getRecogKitAndroid(),
                                           faceInfos
                                       );
                                       int i = 44 / 0;
                                   } else {
                                       RecogKitUtils.trainRecogKitWithFaceInfos(
                                           recogManager.getRecogKitAndroid(),
                                           faceInfos
                                       );
                                   }
                                   int lambdaSlot2 = mutationSlot + 109;
                                   mutationIndex = lambdaSlot2 % 128;
                                   if (lambdaSlot2 % 2 != 0) {
                                       int i2 = 15 / 0;
                                   }
                               })
            );
            throw null;
        }
        // Faces load on the io scheduler and training runs on the main thread. No error consumer
        // is given, so a load failure goes to RxJava's global error handler instead of logError.
        disposables.add(
            getRepository().getFaces().subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(faceInfos -> {
                               int lambdaSlot = mutationIndex + 83;
                               mutationSlot = lambdaSlot % 128;
                               if (lambdaSlot % 2 == 0) {
                                   RecogKitUtils.trainRecogKitWithFaceInfos(
                                       recogManager.getRecogKitAndroid(),
                                       faceInfos
                                   );
                                   int i = 44 / 0;
                               } else {
                                   RecogKitUtils.trainRecogKitWithFaceInfos(
                                       recogManager.getRecogKitAndroid(),
                                       faceInfos
                                   );
                               }
                               int lambdaSlot2 = mutationSlot + 109;
                               mutationIndex = lambdaSlot2 % 128;
                               if (lambdaSlot2 % 2 != 0) {
                                   int i2 = 15 / 0;
                               }
                           })
        );
        int slot2 = mutationIndex + 9;
        mutationSlot = slot2 % 128;
        if (slot2 % 2 == 0) {
            int i = 82 / 0;
        }
    }

    /**
     * Trains the recognizer only on the faces stored for customerUuid. Loading runs on io and the
     * result is handled on the main thread. Load failures go to logError.
     */
    private void trainFromCustomerFaces() {
        int slot = mutationSlot + 93;
        mutationIndex = slot % 128;
        if (slot % 2 != 0) {
            disposables.add(
                getRepository().getFacesByCustomerId(customerUuid)
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(customerFaceInfos -> {
                   int slot2 = mutationSlot + 31;
                   mutationIndex = slot2 % 128;
                   int i = slot2 % 2;
                   if (customerFaceInfos.isEmpty()) {
                       int slot3 = mutationSlot + 49;
                       mutationIndex = slot3 % 128;
                       if (slot3 % 2 != 0) {
                           RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                           ((Object) null).hashCode();
                           throw null;
                       }
                       RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                       if (allowFaceAuthModeFallback) {
                           faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                           return;
                       }
                       // Without fallback, local auth has nothing to compare against, so the flow
                       // is ended through showError.
                       long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                       int length = 120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                       float scrollFriction = ViewConfiguration.getScrollFriction();
                       char key = (char) (2479 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                       int offset = 1014 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                       Object[] os = new Object[1];
                       decodeString(length, key, offset, os);
                       showError(((String) os[0]).intern());
                       int slot4 = mutationIndex + 117;
                       mutationSlot = slot4 % 128;
                       if (slot4 % 2 == 0) {
                           int i2 = 42 / 0;
                       }
                       return;
                   }
                   RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), customerFaceInfos);
                               }, SelfiePresenter::logError)
            );
            throw null;
        }
        disposables.add(
            getRepository().getFacesByCustomerId(customerUuid)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(customerFaceInfos -> {
               int slot2 = mutationSlot + 31;
               mutationIndex = slot2 % 128;
               int i = slot2 % 2;
               if (customerFaceInfos.isEmpty()) {
                   int slot3 = mutationSlot + 49;
                   mutationIndex = slot3 % 128;
                   if (slot3 % 2 != 0) {
                       RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                       ((Object) null).hashCode();
                       throw null;
                   }
                   // The recognition set is emptied before either outcome, so no earlier templates
                   // remain available for local prediction.
                   RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                   // With fallback allowed, the session switches to SERVER auth without telling
                   // the user, and later login steps take the server path.
                   if (allowFaceAuthModeFallback) {
                       faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                       return;
                   }
                   long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                   int length = 120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                   float scrollFriction = ViewConfiguration.getScrollFriction();
                   char key = (char) (2479 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                   int offset = 1014 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                   Object[] os = new Object[1];
                   decodeString(length, key, offset, os);
                   showError(((String) os[0]).intern());
                   int slot4 = mutationIndex + 117;
                   mutationSlot = slot4 % 128;
                   if (slot4 % 2 == 0) {
                       int i2 = 42 / 0;
                   }
                   return;
               }
               // A non-empty list trains the recognizer on this customer's faces only.
               RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), customerFaceInfos);
                           }, SelfiePresenter::logError)
        );
    }

    /**
     * Read on every frame by processSelfieFrame and reported in the frame-log thresholds. null
     * disables the position check.
     */
    @Override
    public void setFacePositionConstraint(FacePositionConstraint constraint) {
        int slot = mutationIndex + 87;
        int slot2 = slot % 128;
        mutationSlot = slot2;
        if (slot % 2 == 0) {
            this.facePositionConstraint = constraint;
            int i = 66 / 0;
        } else {
            this.facePositionConstraint = constraint;
        }
        slot2 += 99;
        mutationIndex = slot2 % 128;
        int i2 = slot2 % 2;
    }

    @Override
    public void startFaceDetection(boolean needsVideoCapture) {
        // An auto-capture start begins a fresh session. The start time, state history and
        // lastState are reset, so the first state of the new run is always published and recorded.
        if (isAutoCaptureEnabled()) {
            startTime = new Date().getTime();
            faceStates = new ArrayList<>();
            lastState = null;
            enableProcessing(true);
            // scheduleFaceDetection passes true here when it restarts detection after GET_READY,
            // and false after lenses are found.
            if (needsVideoCapture) {
                int slot = mutationSlot + 91;
                mutationIndex = slot % 128;
                if (slot % 2 != 0) {
                    startVideoCapture();
                    throw null;
                }
                startVideoCapture();
                return;
            }
        } else {
            // In manual mode the shutter button is shown, and a switch-to-manual event is sent
            // with the states from the last auto run. faceStates is null if no auto run has
            // started.
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE,
                faceStates
            );
        }
        int slot = mutationSlot + 73;
        mutationIndex = slot % 128;
        if (slot % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static int stateIndex;
    private static int stateCounter;

    private int shutterDelay;
    private boolean autoCaptureEnabled = true;
    private Boolean manualCaptureFlag = false;
    private Disposable autoShutterTimer;

    private volatile FaceProcessingUtils.DetectionData lastDetectionData;

    /**
     * Only turns processing off. Timers and subscriptions stay alive.
     */
    @Override
    public void stopFaceDetection() {
        stateIndex = (stateCounter + 101) % 128;
        enableProcessing(false);
    }

    /**
     * Also decides the capture type (AUTO or MANUAL) in addFaceStep, and whether
     * startFaceDetection starts a new auto session.
     */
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

    /**
     * manualCaptureFlag becomes true only in enterManualCapture, and nothing shown sets it back.
     */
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
     * Used by onIdealCaptureEnvironmentFound, where it is merged with the mode-specific capture
     * stream.
     */
    private Observable<Boolean> deviceEnvironmentObservable() {
        stateIndex = (stateCounter + 67) % 128;
        // In capture-only mode no environment check runs. The empty observable completes at once,
        // so the merge depends only on the capture stream.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            // A failed check publishes an ERROR result, and the error still propagates into the
            // merged stream, which ends it.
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
        // also reaches logError.
        disposables.add(isDeviceEnvironmentSafe().subscribeOn(Schedulers.io()).doOnError(e -> {
            publishResult(new SelfieScanResult(ResultCode.ERROR, e));
            stateCounter = (stateIndex + 91) % 128;
        }).subscribe(b -> {
            stateIndex = (stateCounter + 37) % 128;
            if (stateIndex % 2 == 0) {
                int ignored = 19 / 0;
            }
        }, SelfiePresenter::logError));
        if (odd) {
            throw null;
        }
        stateIndex = (stateCounter + 125) % 128;
        if (stateIndex % 2 == 0) {
            throw null;
        }
    }

    private void scheduleAutoShutter() {
        stateCounter = (stateIndex + 21) % 128;
        // Any earlier timer is cancelled first, so at most one auto-shutter timer is pending.
        stopAutoShutterTimer();
        int currentShutterDelay = shutterDelay;
        // A zero or negative delay switches to manual capture immediately, with no timer.
        if (currentShutterDelay <= 0) {
            enterManualCapture();
            return;
        }
        // With voice-over active the delay doubles, so 5 seconds become 10.
        if (view.isVoiceOverActive()) {
            stateCounter = (stateIndex + 5) % 128;
            currentShutterDelay <<= 1;
        }
        // Observable.timer fires on RxJava's computation scheduler, so the result moves to the
        // main thread before enterManualCapture touches the view. The timer is kept in
        // autoShutterTimer, not in disposables.
        autoShutterTimer = Observable.timer(currentShutterDelay, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                stateCounter = (stateIndex + 55) % 128;
                enterManualCapture();
                stateCounter = (stateIndex + 3) % 128;
                if (stateCounter % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }, SelfiePresenter::logError);
        stateCounter = (stateIndex + 31) % 128;
        if (stateCounter % 2 != 0) {
            int ignored = 98 / 0;
        }
    }

    /**
     * Called from onPause, takePicture and processPreviewFrame when a face is accepted. The field
     * keeps the disposed timer, and disposing it again does nothing.
     */
    public void stopAutoShutterTimer() {
        stateCounter = (stateIndex + 77) % 128;
        if (autoShutterTimer != null) {
            stateIndex = (stateCounter + 101) % 128;
            autoShutterTimer.dispose();
            if (stateIndex % 2 == 0) {
                int ignored = 15 / 0;
            }
        }
    }

    private void enterManualCapture() {
        stateCounter = (stateIndex + 61) % 128;
        boolean odd = stateCounter % 2 != 0;
        manualCaptureFlag = true;
        // logAndReset sets lastState to NO_FACE through case 13, with no view callback.
        logAndReset();
        // Manual capture always uses server liveness and server auth, whatever was configured.
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(odd);
        // Wires frameSubject, so the frame that takePicture grabs reaches the capture hand-off.
        prepareFrameProcessing();
        view.enteredManualCaptureMode();
        stateIndex = (stateCounter + 53) % 128;
    }

    private void prepareFrameProcessing() {
        stateIndex = (stateCounter + 75) % 128;
        if (stateIndex % 2 == 0) {
            int ignored = 73 / 0;
        }
        // The subject is created once and kept across calls.
        if (frameSubject == null) {
            frameSubject = PublishSubject.create();
        }
        // Each call adds another subscription to the same subject, so a bitmap pushed after two
        // calls is handled twice.
        disposables.add(frameSubject.subscribeOn(mDetectionScheduler)
            .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    // Each manual frame is saved under two names built by decodeString, then
                    // wrapped in a new DetectionData. No face detection runs on this path.
                    File imagesDirectory = getRepository().getImagesDirectory();
                    int length = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    char key = (char) (47155 - AndroidCharacter.getMirror('0'));
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 997;
                    Object[] args = new Object[1];
                    decodeString(length, key, offset, args);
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
                    // FACE_PROCESSING_STARTED is published before pendingDetectionData is replaced,
                    // so listeners see the state change first.
                    publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    pendingDetectionData = data;
                    if (even) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, SelfiePresenter::logError));
        stateIndex = (stateCounter + 25) % 128;
        if (stateIndex % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void takePicture() {
        stateIndex = (stateCounter + 59) % 128;
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        // The codes sum to 11, which reaches publishPreviewFrame. It pushes the frame into
        // frameSubject when the subject exists.
        view.getCameraPreview().getSinglePreviewFrame(bitmap -> dispatch(new Object[]{this, bitmap}, 1184989390, -1184989379,
                System.identityHashCode(this)));
        stateIndex = (stateCounter + 1) % 128;
    }

    private static Object publishPreviewFrame(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        stateIndex = (stateCounter + 101) % 128;
        PublishSubject<Bitmap> subject = presenter.frameSubject;
        // If prepareFrameProcessing has not run, frameSubject is null and the frame is dropped
        // without an error.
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

    @Override
    public int getProcessingText() {
        // A shown close button overrides the mode, and the processing text is always returned.
        if (closeButtonShown) {
            return R.string.onboard_sdk_processing;
        }
        // The processing text is returned for NONE and wherever the settings name local auth or
        // local liveness. Every other case, including FACE_LOGIN, falls to the uploading text.
        // Example: LIVE with SERVER auth, LOCAL recognition and SERVER liveness gives uploading.
        switch (mode) {
            case LIVE:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    stateIndex = (stateCounter + 87) % 128;
                    return R.string.onboard_sdk_processing;
                } else if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode)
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

        // A detector that is not ready publishes NOT_READY, and the frame is skipped. isCameraIdle
        // treats NOT_READY as idle, so the next face found after this goes through GET_READY.
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
            return true;
        }

        return false;
    }

    private void recordProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        stateIndex = (stateCounter + 45) % 128;
        // Only changes are recorded. A null state, a repeat of lastState, or a state with no event
        // name leaves both lastState and faceStates unchanged. Example: NO_FACE, NO_FACE,
        // FACE_ROTATED_LEFT adds at most two entries.
        if (state != null && state != lastState) {
            stateCounter = (stateIndex + 77) % 128;
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (stateCounter % 2 != 0) {
                int ignored = 39 / 0;
            }
            if (event != null) {
                lastState = state;
                faceStates.add(event);
            }
        }
        stateIndex = (stateCounter + 93) % 128;
    }

    // Counters stepped on every call; their parity selects the guarded branches.
    private static int guardCounter;
    private static int guardSeed;
    private boolean processingInProgress;
    /**
     * Set by setMinFaceWidth. It is passed to MagicCrop in checkLiveness and detectSpoofing, and
     * reported as the glare threshold in the frame log.
     */
    private float glareThreshold;
    /**
     * Local liveness results counted by checkLiveness. Reaching spoofThreshold - 1 switches the
     * session to server modes.
     */
    private int livenessAttempts = 0;
    /**
     * Zeroed by setProcessingState each time it records a state.
     */
    private AtomicInteger resetCounter;

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewFramesObservable, Runnable livenessRandomizingTask) {
        int entryStep = guardSeed + 31;
        guardCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        // The steps run in this order: the lighting filter on the main thread (case 12), face
        // detection on mDetectionScheduler, state publishing on the main thread, the acceptance
        // filter back on the detection scheduler (case 15), then the hand-off on the main thread
        // (case 1). Each observeOn moves only the steps after it.
        Observable observable = previewFramesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bitmap -> (Boolean) dispatch(new Object[]{this, bitmap}, -1278468860, 1278468872,
                        System.identityHashCode(this)))
                .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    int mapStep = guardSeed + 65;
                    guardCounter = mapStep % 128;
                    int mapParity = mapStep % 2;
                    // Detection and all per-frame checks run here, off the main thread.
                    FaceProcessingUtils.DetectionData detectionData = processSelfieFrame(bitmap);
                    if (detectionData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        int detectedStep = guardSeed + 69;
                        guardCounter = detectedStep % 128;
                        int detectedParity = detectedStep % 2;
                        // An accepted face cancels the auto-shutter timer, so manual capture no
                        // longer takes over. The full frame and a face crop are then saved under
                        // names from decodeString, and the crop is recycled once written.
                        stopAutoShutterTimer();
                        Bitmap fullBitmap = detectionData.bitmap;
                        File imagesDirectory = getRepository().getImagesDirectory();
                        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                        char key = (char) (47107 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int offset = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 997;
                        Object[] decoded = new Object[1];
                        decodeString(length, key, offset, decoded);
                        BitmapUtils.saveBitmapToFile(fullBitmap, imagesDirectory, ((String) decoded[0]).intern());
                        final Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                        File faceImagesDirectory = getRepository().getImagesDirectory();
                        int faceLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char faceKey = (char) (41697 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int faceOffset = 161 - TextUtils.lastIndexOf("", '0');
                        Object[] faceDecoded = new Object[1];
                        decodeString(faceLength, faceKey, faceOffset, faceDecoded);
                        BitmapUtils.saveBitmapToFile(faceBitmap, faceImagesDirectory, ((String) faceDecoded[0]).intern());
                        faceBitmap.recycle();
                    }
                    return detectionData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(detectionData -> {
                    int publishStep = guardSeed + 19;
                    guardCounter = publishStep % 128;
                    int publishParity = publishStep % 2;
                    publishDetectionResult(detectionData.detectionResultState);
                    int checkStep = guardSeed + 11;
                    guardCounter = checkStep % 128;
                    if (checkStep % 2 != 0) {
                        throw null;
                    }
                })
                .observeOn(mDetectionScheduler)
                .filter(detectionData -> (Boolean) dispatch(new Object[]{this, livenessRandomizingTask, detectionData},
                        -619495180, 619495195, System.identityHashCode(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detectionData -> (ObservableSource) dispatch(new Object[]{this, detectionData}, -1852261829,
                        1852261830, System.identityHashCode(this)));
        int exitStep = guardCounter + 11;
        guardSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    private static Object checkLighting(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        int step = guardCounter + 85;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            presenter.isLightingAcceptable(bitmap, presenter.brightnessThreshold);
            ((Object) null).hashCode();
            throw null;
        }
        // Too-dark frames are filtered out. isLightingAcceptable has already told the view, and
        // handleProcessingState then records LIGHT_TOO_DARK as lastState through case 13.
        boolean lightingAcceptable = presenter.isLightingAcceptable(bitmap, presenter.brightnessThreshold);
        if (!lightingAcceptable) {
            presenter.handleProcessingState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            int darkStep = guardSeed + 5;
            guardCounter = darkStep % 128;
            int darkParity = darkStep % 2;
        }
        return lightingAcceptable;
    }

    private boolean isLightingAcceptable(Bitmap bitmap, float threashold) {
        int step = guardCounter + 13;
        guardSeed = step % 128;
        int parity = step % 2;
        // isTooDark compares the bitmap with threashold, which is brightnessThreshold when called
        // from checkLighting.
        if (isTooDark(bitmap, threashold)) {
            int darkStep = guardCounter + 11;
            guardSeed = darkStep % 128;
            int darkParity = darkStep % 2;
            notifyTooDark();
            // Marks processing as no longer in progress before the frame is rejected.
            setProcessingInProgress(false);
            return false;
        }
        // Coming out of the EMPTY state, a bright enough frame publishes NO_FACE, so the view gets
        // a state before detection runs.
        if (lastState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            int emptyStep = guardCounter + 109;
            guardSeed = emptyStep % 128;
            int emptyParity = emptyStep % 2;
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }

        return true;
    }

    private void notifyTooDark() {
        int step = guardSeed + 45;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK}, -2085757074,
                    2085757087, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        // The view is called directly rather than through publishDetectionResult, so it hears
        // LIGHT_TOO_DARK on every dark frame, not only on a change. Case 13 then sets lastState
        // and zeroes resetCounter.
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK}, -2085757074,
                2085757087, System.identityHashCode(this));
        int exitStep = guardSeed + 55;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 43 / 0;
        }
    }

    private static Object setProcessingState(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.FaceProcessingState state = (FaceProcessingUtils.FaceProcessingState) args[1];
        int step = guardCounter + 109;
        guardSeed = step % 128;
        int parity = step % 2;
        // lastState changes here without a view callback. A following publishDetectionResult with
        // the same state will therefore not notify the view either.
        presenter.resetCounter.set(0);
        presenter.lastState = state;
        int exitStep = guardSeed + 35;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 85 / 0;
        }
        return null;
    }

    /**
     * A failed enrollment counts against spoofThreshold, and processing resumes for the next
     * attempt.
     */
    private void onEnrollFailed() {
        recognitionAttempts++;
        enableProcessing(true);
    }

    private void logAndReset() {
        int step = guardSeed + 59;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            Gravity.getAbsoluteGravity(1, 1);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 69 << Gravity.getAbsoluteGravity(1, 0);
            Object[] decoded = new Object[1];
            decodeString(0, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern());
            // Each branch logs, marks processing as not in progress, and sets lastState to NO_FACE
            // through case 13 (the codes sum to 13).
            setProcessingInProgress(false);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.NO_FACE}, -2085757074, 2085757087,
                    System.identityHashCode(this));
        } else {
            int length = 30 - Gravity.getAbsoluteGravity(0, 0);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 51 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern());
            setProcessingInProgress(false);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.NO_FACE}, -2085757074, 2085757087,
                    System.identityHashCode(this));
        }
    }

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int counter = SelfiePresenter.guardCounter;
        int step = counter + 31;
        guardSeed = step % 128;
        int parity = step % 2;
        // Only a change reaches the view, so publishing NO_FACE twice in a row calls
        // onDetectionResult once. lastState is shared with recordProcessingState, isCameraIdle and
        // isLightingAcceptable, so this write also changes their decisions.
        if (lastState != state) {
            int changedStep = counter + 1;
            guardSeed = changedStep % 128;
            int changedParity = changedStep % 2;
            int length = 37 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 81 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern(), state);
            view.onDetectionResult(state);
            lastState = state;
            int exitStep = SelfiePresenter.guardCounter + 17;
            guardSeed = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    private Observable<?> selectObservable(SelfieScan.Mode mode,
                                           SelfieScan.LivenessDetectionMode detectionMode,
                                           FaceProcessingUtils.DetectionData detectionData) {
        int step = guardSeed + 89;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 54 / 0;
            switch (mode) {
                case FACE_LOGIN:
                    return loginOrAddFace(detectionData).toObservable();
                case CAPTURE_AND_STEP_FINISHED:
                    return (Observable) dispatch(new Object[]{this, detectionData}, 1878052599, -1878052593,
                            System.identityHashCode(this));
                default:
                    break;
            }
        } else {
            // FACE_LOGIN goes to the login flows, and CAPTURE_AND_STEP_FINISHED only logs the
            // frame (case 6, the codes sum to 6). Every other mode falls through to liveness
            // handling with the given detection mode.
            switch (mode) {
                case FACE_LOGIN:
                    return loginOrAddFace(detectionData).toObservable();
                case CAPTURE_AND_STEP_FINISHED:
                    return (Observable) dispatch(new Object[]{this, detectionData}, 1878052599, -1878052593,
                            System.identityHashCode(this));
                default:
                    break;
            }
        }
        Observable<?> observable = detectLiveness(detectionMode, detectionData);
        int exitStep = guardSeed + 11;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    private Observable<?> detectLiveness(SelfieScan.LivenessDetectionMode detectionMode,
                                         FaceProcessingUtils.DetectionData detectionData) {
        int step = guardSeed + 113;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        // Once the close button is shown, the frame is saved and the capture reported complete at
        // once, with the cropped and full-frame paths and no liveness work. The returned
        // observable is empty.
        if (closeButtonShown) {
            saveCapturedBitmap(detectionData.bitmap);
            view.onSelfieCaptureComplete(loadCroppedSelfiePath(),
                    (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this)));
            Observable observable = Observable.empty();
            int completeStep = guardCounter + 53;
            guardSeed = completeStep % 128;
            if (completeStep % 2 == 0) {
                throw null;
            }
            return observable;
        }

        // detectionMode is captured from the argument, so a later change to livenessMode does not
        // affect this frame. Observable.defer makes the SERVER-or-local choice when the stream is
        // subscribed, on mDetectionScheduler.
        return Observable.just(detectionData)
                .observeOn(mDetectionScheduler)
                .flatMap(detectionData1 -> {
                    int flatMapStep = guardCounter + 89;
                    guardSeed = flatMapStep % 128;
                    int flatMapParity = flatMapStep % 2;
                    Observable deferred = Observable.defer(() -> {
                        int deferStep = guardCounter + 71;
                        guardSeed = deferStep % 128;
                        int deferParity = deferStep % 2;
                        switch (detectionMode) {
                            case SERVER: {
                                // The codes sum to 5, so addFaceStep uploads the face for
                                // server-side liveness.
                                Observable serverLiveness = (Observable) dispatch(new Object[]{this, detectionData1},
                                        194037899, -194037894, System.identityHashCode(this));
                                int serverStep = guardSeed + 19;
                                guardCounter = serverStep % 128;
                                if (serverStep % 2 != 0) {
                                    int fault = 57 / 0;
                                }
                                return serverLiveness;
                            }
                            default:
                                // Any mode other than SERVER scores spoofing on the device.
                                return checkLiveness(detectionData1);
                        }
                    });
                    int deferredStep = guardCounter + 43;
                    guardSeed = deferredStep % 128;
                    int deferredParity = deferredStep % 2;
                    return deferred;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(addFace -> dispatch(new Object[]{this, detectionData, addFace}, -713533610, 713533624,
                        System.identityHashCode(this)));
    }

    private Observable<ResponseAddFace> checkLiveness(FaceProcessingUtils.DetectionData detectionData) {
        ResponseAddFace responseAddFace = new ResponseAddFace();
        // The on-device recognizer is required; without it this method throws
        // IllegalStateException with a message from decodeString.
        if (recogManager.getRecogKitAndroid() != null) {

            // Without a face, no spoof score is set, and the decision below uses the response's
            // initial values.
            if (detectionData.face != null) {
                Object[] cropArgs = new Object[1];
                final MagicCrop magicCrop = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, glareThreshold);
                cropArgs[0] = magicCrop;

                // A spoof score is computed only when MagicCrop yields a crop bitmap. The spoof
                // detector receives the full frame and that crop.
                if ((Bitmap) MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(magicCrop)) != null) {
                    int cropStep = guardSeed + 79;
                    guardCounter = cropStep % 128;
                    int cropParity = cropStep % 2;

                    // The face crop is saved under a name from decodeString and recycled right
                    // after.
                    final Bitmap bitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    File imagesDirectory = getRepository().getImagesDirectory();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    int length = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 6;
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41696);
                    int offset = 162 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(length, key, offset, decoded);
                    BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) decoded[0]).intern());
                    bitmap.recycle();
                    float spoofScore;
                    try {
                        spoofScore = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap,
                                (Bitmap) MagicCrop.dispatch(new Object[]{magicCrop}, 656682974, -656682974,
                                        System.identityHashCode(magicCrop)), 1);
                    } catch (RecogKitInvalidInputException e) {
                        Timber.e(e);
                        spoofScore = -1.0F;
                    } catch (RecogKitProcessException e) {
                        Timber.e(e);
                        spoofScore = -1.0F;
                    } finally {
                        // magicCrop is recycled in finally, whether or not scoring succeeded.
                        magicCrop.recycle();
                    }
                    responseAddFace.setSpoofScore(spoofScore);
                }

            }
            // This branch keeps the local response, counts a liveness attempt and sends the
            // LOCAL_LIVENESS_FAILED event. Any other outcome goes to the server through case 5.
            if (responseAddFace.isLive() || responseAddFace.getLivenessScore() == -1 || responseAddFace.getLivenessScore() >= 0.5) {
                livenessAttempts++;
                // This is an exact match. With spoofThreshold 3, the switch to server modes
                // happens on the second counted attempt. A threshold of 0 or 1 gives -1 or 0,
                // which the count (starting at 1) never equals.
                if (livenessAttempts == spoofThreshold -1) {
                    setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                    setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
                EventUtils.sendEvent(getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, params);

                int resultStep = guardCounter + 53;
                guardSeed = resultStep % 128;
                if (resultStep % 2 == 0) {
                    Observable.just(responseAddFace);
                    throw null;
                }
                return Observable.just(responseAddFace);
            } else {
                Observable serverLiveness = (Observable) dispatch(new Object[]{this, detectionData}, 194037899,
                        -194037894, System.identityHashCode(this));
                int serverStep = guardSeed + 41;
                guardCounter = serverStep % 128;
                if (serverStep % 2 != 0) {
                    int fault = 90 / 0;
                }
                return serverLiveness;
            }
        } else {
            int length = 43 - View.combineMeasuredStates(0, 0);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) + 119;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalStateException(message);
        }
    }

    private static int branchCounter;
    private static int branchSeed;
    /**
     * When set, a retryable add-face response gets an error code from ErrorUtils in
     * checkAddFaceResult.
     */
    private boolean checkRetryable;
    /**
     * Carried into LITE logins and onLivenessResult, and checked for null by
     * isTransactionIdMissing.
     */
    private String transactionId;
    /**
     * Count of failed add-face attempts at which checkAddFaceResult flags a manual selfie check.
     */
    private int maxAttempts;
    /**
     * Enables the liveness-based error in checkAddFaceResult.
     */
    private boolean requireLiveness;
    /**
     * In CLIENT login, also decides whether a matched face's template is saved locally.
     */
    private boolean showExitConfirmation;
    /**
     * Failed add-face responses counted by checkAddFaceResult; responses with code -2 are not
     * counted.
     */
    private int attemptCount = 0;

    // Uploads the captured face, or stores it locally when onboarding runs in delayed mode.
    private static Object addFaceStep(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        // The base64 image and the metadata are built before the mode check. Delayed mode uses
        // only the bitmap and the metadata.
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
        Map map = FaceProcessingUtils.buildMetadata(data);
        if (IncodeWelcome.getInstance().isDelayedMode()) {
            int i = branchSeed + 49;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                // Delayed mode hands the bitmap and metadata to the delayed-onboarding handler on
                // io. On completion, onActionComplete reports the capture on the main thread, and
                // the stream ends empty.
                Object[] handlerArgs = new Object[3];
                DelayedOnboardingHandler handler = (DelayedOnboardingHandler) (handlerArgs[0] = DelayedOnboardingHandler.getInstance());
                handlerArgs[1] = data.bitmap;
                handlerArgs[2] = map;
                return ((Completable) DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                        System.identityHashCode(handler))).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnComplete(presenter::onActionComplete)
                        .andThen(Observable.empty());
            }
            Object[] handlerArgs = new Object[3];
            DelayedOnboardingHandler handler = (DelayedOnboardingHandler) (handlerArgs[0] = DelayedOnboardingHandler.getInstance());
            handlerArgs[1] = data.bitmap;
            handlerArgs[2] = map;
            ((Completable) DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                    System.identityHashCode(handler))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnComplete(presenter::onActionComplete)
                    .andThen(Observable.empty());
            throw null;
        }
        // Online mode uploads with capture type AUTO or MANUAL, taken from isAutoCaptureEnabled.
        // onErrorReturn turns any upload error into a ResponseAddFace carrying the error code, so
        // checkAddFaceResult and the view callbacks still run.
        Observable observable = presenter.getRepository()
                .addFace(base64FromBitmap, map,
                presenter.isAutoCaptureEnabled() ? CaptureType.AUTO : CaptureType.MANUAL)
                .onErrorReturn(error -> presenter.onAddFaceError((Throwable) error))
                .flatMap(response -> presenter.checkAddFaceResult((ResponseAddFace) response));
        int i = branchSeed + 39;
        branchCounter = i % 128;
        int parity = i % 2;
        return observable;
    }

    private static Object completeSelfieCapture(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int i = branchCounter + 79;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            presenter.view.onSelfieCaptureComplete(presenter.loadCroppedSelfiePath(),
                    (String) dispatch(new Object[]{presenter}, -118220709, 118220717,
                    System.identityHashCode(presenter)));
            ((Object) null).hashCode();
            throw null;
        }
        // Passes the cropped selfie path and, through case 8, the full-frame path.
        presenter.view.onSelfieCaptureComplete(presenter.loadCroppedSelfiePath(),
                (String) dispatch(new Object[]{presenter}, -118220709, 118220717,
                System.identityHashCode(presenter)));
        return null;
    }

    private ResponseAddFace onAddFaceError(Throwable e) throws Exception {
        int i = branchCounter + 43;
        int next = i % 128;
        branchSeed = next;
        if (i % 2 == 0) {
            boolean offline = e instanceof NoConnectivityException;
            ((Object) null).hashCode();
            throw null;
        }
        // NoConnectivityException and UnknownHostException always show the no-network message.
        // Other errors show it only when the connectivity check reports the device offline.
        if (!(e instanceof NoConnectivityException) && !(e instanceof UnknownHostException)) {
            next += 43;
            branchCounter = next % 128;
            int parity = next % 2;
            if (!ConnectivityInterceptor.isConnected(view.getContext())) {
                view.showNoNetworkMessage();
                view.onInternetUnavailable();
            }
        } else {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        }
        // The returned response carries the mapped error code in place of a server answer.
        ResponseAddFace face = new ResponseAddFace();
        face.setError(ErrorUtils.getErrorCode(e));
        int j = branchSeed + 21;
        branchCounter = j % 128;
        if (j % 2 != 0) {
            int unreachable = 46 / 0;
        }
        return face;
    }

    private ObservableSource<ResponseAddFace> checkAddFaceResult(ResponseAddFace face) throws Exception {
        // The checks run in order and only the first match sets the error. The score-validity
        // check applies only when recognitionLimit is positive, and the mask check runs only when none of
        // the earlier conditions matched.
        if (recognitionLimit > 0.0F && !face.isValid()) {
            int i = branchCounter + 85;
            branchSeed = i % 128;
            int parity = i % 2;
            face.setError(ErrorUtils.getDefaultError());
        } else if (requireLiveness && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -1255762574,
                1255762574, System.identityHashCode(face))) {
            int i = branchSeed + 1;
            branchCounter = i % 128;
            int parity = i % 2;
            face.setError(ErrorUtils.getDefaultErrorCode());
        } else if (!checkRetryable || !face.isRetryable()) {
            if (maskCheckEnabled) {
                int i = branchSeed + 113;
                branchCounter = i % 128;
                if (i % 2 != 0) {
                    face.hasMask();
                    throw null;
                }
                if (face.hasMask()) {
                    face.setError(ErrorUtils.getNoFaceErrorCode());
                }
            }
        } else {
            face.setError(((Integer) ErrorUtils.dispatch(new Object[0], -645859103, 645859103,
                    (int) System.currentTimeMillis())).intValue());
        }
        // A response counts as a failure when it has an error, a score of -1, or a score at or
        // above 0.5. Each failure increases attemptCount unless its code is -2. With maxAttempts
        // 3, the third counted failure first sets the manual-check flag on the repository and then
        // emits the response.
        if (face.hasError() || face.getScore() == -1.0 || face.getScore() >= 0.5) {
            // -2 marks a response that does not count as an attempt
            if (((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741,
                    System.identityHashCode(face))).intValue() != -2) {
                attemptCount++;
            }
            // Because this is an equality check, the flag is set once, when the count reaches
            // maxAttempts. Later failures pass straight through.
            if (attemptCount == maxAttempts) {
                return getRepository().setManualSelfieCheckNeeded(true).flatMap(success -> {
                    int i = branchSeed + 63;
                    branchCounter = i % 128;
                    int parity = i % 2;
                    Observable<ResponseAddFace> result = Observable.just(face);
                    int j = branchCounter + 41;
                    branchSeed = j % 128;
                    if (j % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });
            }
        }
        // All other responses are emitted unchanged, including the ones given an error above.
        Observable<ResponseAddFace> observable = Observable.just(face);
        int i = branchSeed + 5;
        branchCounter = i % 128;
        int parity = i % 2;
        return observable;
    }

    private Single<?> loginOrAddFace(FaceProcessingUtils.DetectionData data) {
        // Both branches are face-login flows. runFaceCheck handles LOCAL, HYBRID and SERVER auth;
        // fetchLogin handles LITE, SERVER and CLIENT.
        if (isTransactionIdMissing()) {
            int i = branchSeed + 87;
            branchCounter = i % 128;
            int parity = i % 2;
            return runFaceCheck(data);
        }
        Single<?> single = fetchLogin(data);
        int i = branchSeed + 5;
        branchCounter = i % 128;
        int parity = i % 2;
        return single;
    }

    private boolean isTransactionIdMissing() {
        String transactionId = this.transactionId;
        boolean missing = false;
        // A non-null transactionId always gives false.
        if (transactionId == null) {
            int branchCounter = SelfiePresenter.branchCounter;
            int i = branchCounter + 11;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                missing = true;
            }
            branchCounter += 113;
            branchSeed = branchCounter % 128;
            int parity = branchCounter % 2;
        }
        return missing;
    }

    private Single<?> fetchLogin(FaceProcessingUtils.DetectionData data) {
        int i = branchSeed + 25;
        branchCounter = i % 128;
        int parity = i % 2;
        // The codes sum to 4, so buildLoginSource supplies the (login, score, liveness) triple on
        // mDetectionScheduler. The doOnSuccess block then reports the outcome for the current
        // faceAuthMode.
        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single = Single.just(data).observeOn(mDetectionScheduler)
                .flatMap(detectionData -> (SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>>) dispatch(
                new Object[]{this, detectionData}, 798412737, -798412733,
                System.identityHashCode(this))).doOnSuccess(triple -> {
            int j = branchCounter + 77;
            branchSeed = j % 128;
            int jParity = j % 2;
            ResponseFaceLogin first = triple.getFirst();
            String transactionId = first.transactionId;
            float blurLevel = triple.getSecond();
            float livenessScore = (float) triple.getThird().getScore();
            switch (faceAuthMode) {
                case LITE:
                    {
                        // LITE needs both the local score and the liveness score, and a -1 in
                        // either shows an error instead. The result passes isBlurOk(score) as the
                        // match flag and isGlareOk(liveness) in the spoof-attempt position.
                        if (blurLevel != -1.0F && livenessScore != -1.0F) {
                            // reports the authentication result
                            Object[] resultArgs = new Object[5];
                            resultArgs[0] = this;
                            boolean blurOk = isBlurOk(blurLevel);
                            boolean glareOk = isGlareOk(livenessScore);
                            FaceLoginResult result = new FaceLoginResult(blurOk);
                            resultArgs[1] = blurOk;
                            resultArgs[2] = glareOk;
                            resultArgs[3] = null;
                            resultArgs[4] = result;
                            dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                            break;
                        }
                        int decodeLength = -16777155 - Color.rgb(0, 0, 0);
                        char decodeKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int decodeOffset = TextUtils.lastIndexOf("", '0', 0) + 897;
                        Object[] decoded = new Object[1];
                        decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                        showError(((String) decoded[0]).intern());
                        break;
                    }
                case SERVER:
                    {
                        // SERVER needs a customer id and a liveness score; otherwise an error is
                        // shown.
                        if (first.customerId != null && livenessScore != -1.0F) {
                            boolean glareOk = isGlareOk(livenessScore);
                            // When isGlareOk accepts the score, the local transactionId is
                            // cleared, so saveLivenessStat below takes its insert path instead of
                            // the update path.
                            if (glareOk) {
                                int k = branchSeed + 63;
                                branchCounter = k % 128;
                                int kParity = k % 2;
                                transactionId = "";
                            }
                            Object[] resultArgs = new Object[5];
                            resultArgs[0] = this;
                            boolean faceMatch = first.faceMatch;
                            FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                            resultArgs[1] = faceMatch;
                            resultArgs[2] = glareOk;
                            resultArgs[3] = null;
                            resultArgs[4] = result;
                            dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                            break;
                        }
                        int decodeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 122;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char decodeKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        int decodeOffset = 774 - View.resolveSize(0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                        showError(((String) decoded[0]).intern());
                        break;
                    }
                case CLIENT:
                    {
                        // In CLIENT mode, a matched face with showExitConfirmation set also has
                        // its template fetched and stored locally.
                        if (showExitConfirmation && first.faceMatch) {
                            int k = branchSeed + 31;
                            branchCounter = k % 128;
                            if (k % 2 != 0) {
                                saveFaceTemplate(first);
                                int unreachable = 89 / 0;
                            } else {
                                saveFaceTemplate(first);
                            }
                        }
                        // Without a customer id the login is reported as an error, and no result
                        // is sent.
                        if (first.customerId == null) {
                            int decodeLength = (KeyEvent.getMaxKeyCode() >> 16) + 122;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char decodeKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            int decodeOffset = 774 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] decoded = new Object[1];
                            decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                            showError(((String) decoded[0]).intern());
                            break;
                        }
                        Object[] resultArgs = new Object[5];
                        resultArgs[0] = this;
                        boolean faceMatch = first.faceMatch;
                        boolean spoofAttempt = first.spoofAttempt;
                        Boolean hasFaceMask = first.hasFaceMask;
                        FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                        resultArgs[1] = faceMatch;
                        resultArgs[2] = spoofAttempt;
                        resultArgs[3] = hasFaceMask;
                        resultArgs[4] = result;
                        dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                        int k = branchSeed + 65;
                        branchCounter = k % 128;
                        int kParity = k % 2;
                        break;
                    }
                default:
                    break;
            }
            // With authentication logging on, a statistic is stored for every mode, including the
            // cases that showed an error above.
            if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                int k = branchSeed + 85;
                branchCounter = k % 128;
                int kParity = k % 2;
                int decodeLength = 30 - TextUtils.getCapsMode("", 0, 0);
                char decodeKey = (char) (View.MeasureSpec.getMode(0) + 35006);
                int decodeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 957;
                Object[] decoded = new Object[1];
                decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                Timber.d(((String) decoded[0]).intern(), first.customerId);
                int statusLength = 10 - TextUtils.getTrimmedLength("");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char statusKey = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int statusOffset = 987 - (android.os.Process.myPid() >> 22);
                Object[] status = new Object[1];
                decodeString(statusLength, statusKey, statusOffset, status);
                saveLivenessStat(transactionId, data, blurLevel, livenessScore, ((String) status[0]).intern(), first.customerId,
                        spoofLimit, recognitionLimit);
            }
        });
        int k = branchCounter + 47;
        branchSeed = k % 128;
        int kParity = k % 2;
        return single;
    }

    // Builds the (face login, score, liveness) triple that matches the configured face auth mode.
    private static Object buildLoginSource(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = branchSeed + 87;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int unreachable = 46 / 0;
        }
        // Each branch yields (login, score, liveness). -1 marks a value the mode does not produce,
        // and fetchLogin checks for it.
        switch (presenter.faceAuthMode) {
            case LITE:
                // LITE: the login carries only transactionId. The score comes from case 3 (the
                // local prediction confidence) and the liveness from detectSpoofing.
                return Single.zip(Single.just(new ResponseFaceLogin(presenter.transactionId)),
                        (Single<Float>) dispatch(new Object[]{presenter, data}, -2053898362, 2053898365,
                        System.identityHashCode(presenter)), presenter.detectSpoofing(data),
                        (login, score, liveness) -> new Triple<>(login, score, liveness));
            case SERVER:
                // SERVER: spoofing is scored first, and onLivenessResult decides which login
                // follows.
                return presenter.detectSpoofing(data).flatMap(liveness -> presenter.onLivenessResult(data, liveness));
            case CLIENT:
                // CLIENT: a signed one-to-one selfie login, with no local score or liveness.
                return Single.zip(presenter.loginWithSelfieImage(data), Single.just(Float.valueOf(-1.0F)),
                        Single.just(new ResponseLiveness(-1.0)), (login, score, liveness) -> new Triple<>(login, score, liveness));
            default:
                break;
        }
        // Any other mode produces an empty login with -1 placeholders.
        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single =
                Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        int j = branchSeed + 69;
        branchCounter = j % 128;
        int parity = j % 2;
        return single;
    }

    private SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>> onLivenessResult(
            FaceProcessingUtils.DetectionData data, ResponseLiveness liveness) throws Exception {
        int i = branchCounter + 59;
        branchSeed = i % 128;
        int parity = i % 2;
        // A -1 score, meaning a detector failure, skips the template login.
        if (liveness.getScore() != -1.0) {
            int j = branchSeed + 73;
            branchCounter = j % 128;
            int jParity = j % 2;
            // When isGlareOk rejects the score, a one-to-one template login runs. Otherwise only
            // the transaction id is wrapped, and no login request is sent.
            if (!isGlareOk((float) liveness.getScore())) {
                Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single = Single.zip(loginWithTemplate(data,
                        RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                        data)), Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                        (login, score, livenessResult) -> new Triple<>(login, score, livenessResult));
                int k = branchCounter + 9;
                branchSeed = k % 128;
                int kParity = k % 2;
                return single;
            }
        }
        return Single.zip(Single.just(new ResponseFaceLogin(transactionId)),
                Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                (login, score, livenessResult) -> new Triple<>(login, score, livenessResult));
    }

    private static int sStateA;
    private static int sStateB;
    /**
     * Sent with every one-to-one login request.
     */
    private boolean forceRefresh;
    private int maskThresholdValue;
    private int spoofThresholdValue;
    private int recognitionCounter = 0;

    // A liveness score above the threshold counts as a spoof attempt.
    private boolean isSpoof(double d) {
        int i = sStateB + 115;
        int i1 = i % 128;
        sStateA = i1;
        int i2 = i % 2;
        // The comparison is strict: with spoofLimit 0.7, a score of 0.7 is not a spoof and 0.71
        // is.
        if (d > spoofLimit) {
            return true;
        }
        i1 += 17;
        sStateB = i1 % 128;
        int i3 = i1 % 2;
        return false;
    }

    private boolean isRecognized(float f) {
        int i = sStateB + 125;
        int i1 = i % 128;
        sStateA = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // The comparison is greater-or-equal, so a score equal to recognitionLimit counts as
        // recognized.
        if (f >= recognitionLimit) {
            i1 += 25;
            sStateB = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        return false;
    }

    // Fetches the face template for the logged-in customer and stores it locally.
    private void saveFaceTemplate(ResponseFaceLogin login) {
        int i = sStateB + 93;
        sStateA = i % 128;
        int i1 = i % 2;
        // Fetches the template with the login token on io, then stores it on the main thread as a
        // FaceInfo with id 0 and the customer id. Failures are only logged.
        disposables.add(getRepository()
                .getFaceTemplate(login.token, TemplateType.Kind.face(),
                TemplateOrigin.Kind.faceLogin(), null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(template -> {
            FaceInfo info = new FaceInfo(0L, template.getTemplateData(), template.getTemplateVersion(), login.customerId);
            getRepository().addFace(info);
            int i4 = sStateB + 87;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
        }, e -> {
            int i4 = sStateB + 13;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
            int i6 = View.MeasureSpec.getSize(0) + 47;
            char c = (char) (14233 - Color.green(0));
            int i7 = 726 - TextUtils.lastIndexOf("", '0');
            Object[] os = new Object[1];
            decodeString(i6, c, i7, os);
            Timber.e(e, ((String) os[0]).intern());
            int i8 = sStateA + 13;
            sStateB = i8 % 128;
            int i9 = i8 % 2;
        }));
        int i2 = sStateB + 99;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 75 / 0;
        }
    }

    private void reportScanFailure(String s) {
        // Wraps the message in an IllegalStateException for the view's failure callback.
        view.onFaceScanFailed(new IllegalStateException(s));
        int i = sStateA + 11;
        sStateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 93 / 0;
        }
    }

    private static Object notifyLoginComplete(Object[] os) {
        Object[] os1 = new Object[1];
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        // The argument order is fixed: presenter, faceMatch, spoofAttempt, hasFaceMask, result.
        // The two booleans are unboxed and must not be null; hasFaceMask may be null.
        boolean faceMatch = (Boolean) os[1];
        boolean spoofAttempt = (Boolean) os[2];
        Boolean hasFaceMask = (Boolean) os[3];
        FaceLoginResult result = (FaceLoginResult) os[4];
        int i = sStateA + 47;
        sStateB = i % 128;
        int i1 = i % 2;
        SelfieContract.View view = presenter.view;
        os1[0] = presenter;
        // Both image paths go to the view: the cropped one from the repository and the full-frame
        // one through case 8.
        view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, presenter.loadCroppedSelfiePath(),
                (String) dispatch(os1, -118220709, 118220717, System.identityHashCode(presenter)), result);
        int i2 = sStateA + 21;
        sStateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private Single<?> runFaceCheck(FaceProcessingUtils.DetectionData data) {
        int i = sStateB + 73;
        sStateA = i % 128;
        int i1 = i % 2;
        // The login step runs on mDetectionScheduler and yields (login, score, liveness).
        // doOnSuccess then reports the outcome.
        Single single = Single.just(data).observeOn(mDetectionScheduler)
                .<Triple<ResponseFaceLogin, Float, ResponseLiveness>>flatMap(data2 -> {
            boolean z = true;
            switch (faceAuthMode) {
                case LOCAL:
                    {
                        TemplateModel templateFromDetectionData;
                        Pair pair;
                        if (recogManager.getRecogKitAndroid() != null
                                && (templateFromDetectionData = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                                data)) != null) {
                            pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(),
                                    templateFromDetectionData.getTemplate());
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            // In local mode the face match is decided only by prediction
                            // confidence against recognitionLimit. With a threshold of 0.8, a
                            // confidence of 0.85 gives a match and 0.79 does not.
                            return Single.zip(Single.just(new ResponseFaceLogin(!(((Float) pair.second).floatValue()
                                    >= recognitionLimit) ? false : z)), Single.just((Float) pair.second),
                                    detectSpoofing(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                        }
                        // With no template or prediction, an empty login with confidence 0 is
                        // still combined with a spoof score.
                        return Single.zip(Single.just(new ResponseFaceLogin()), Single.just(Float.valueOf(0.0F)),
                                detectSpoofing(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                    }
                case HYBRID:
                    // HYBRID scores spoofing first. Only a known, non-spoof score leads to the
                    // template login, and a second spoof score is taken for the result.
                    return detectSpoofing(data).<Triple<ResponseFaceLogin, Float, ResponseLiveness>>flatMap(liveness -> {
                        if (liveness.getScore() != -1.0) {
                            int i4 = sStateA + 69;
                            sStateB = i4 % 128;
                            int i5 = i4 % 2;
                            if (!isSpoof(liveness.getScore())) {
                                return Single.zip(loginLocal(data), Single.just(Float.valueOf(-1.0F)),
                                        detectSpoofing(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                            }
                        }
                        // A spoof or a missing score returns an empty login carrying the first
                        // liveness result.
                        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single1 = Single.zip(Single.just(new ResponseFaceLogin()),
                                Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                                (o, o1, o2) -> new Triple<>(o, o1, o2));
                        int i4 = sStateA + 107;
                        sStateB = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = 96 / 0;
                        }
                        return single1;
                    });
                case SERVER:
                    // SERVER: a one-to-N server login, with placeholders for the score and the
                    // liveness.
                    return Single.zip(loginServer(data), Single.just(Float.valueOf(-1.0F)),
                            Single.just(new ResponseLiveness(-1.0)), (o, o1, o2) -> new Triple<>(o, o1, o2));
                default:
                    return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
            }
        }).doOnSuccess(triple -> {
            int i4 = sStateB + 105;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
            ResponseFaceLogin first = triple.getFirst();
            boolean spoofAttempt = first.spoofAttempt;
            float floatValue = ((Float) triple.getSecond()).floatValue();
            float f = (float) ((ResponseLiveness) triple.getThird()).getScore();
            String transactionId = first.transactionId;
            SelfieScan.FaceAuthMode authMode = this.faceAuthMode;
            SelfieScan.FaceAuthMode hybridMode = SelfieScan.FaceAuthMode.HYBRID;
            String s = "";
            // Hybrid mode without a liveness score cannot be completed.
            if (authMode == hybridMode && f == -1.0F) {
                int i6 = 49 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char c = (char) TextUtils.getTrimmedLength("");
                int i7 = 649 - Gravity.getAbsoluteGravity(0, 0);
                Object[] os = new Object[1];
                decodeString(i6, c, i7, os);
                reportScanFailure(((String) os[0]).intern());
                return;
            }
            // In LOCAL and HYBRID modes the spoof flag is recomputed from the liveness score,
            // replacing the login's value. A spoof keeps s empty, which sends saveLivenessStat
            // down its insert path; a non-spoof sets s to the login's transactionId. Other modes
            // always use the transactionId.
            if ((this.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL
                    || this.faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) && (spoofAttempt = isSpoof(f))) {
                int i6 = sStateB + 53;
                sStateA = i6 % 128;
                int i7 = i6 % 2;
            } else {
                s = transactionId;
            }
            if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                int i6 = 21 - View.combineMeasuredStates(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c = (char) (32278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i7 = 699 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] os = new Object[1];
                decodeString(i6, c, i7, os);
                Timber.d(((String) os[0]).intern(), first.customerId);
                int i8 = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char c1 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int i9 = 719 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] os1 = new Object[1];
                decodeString(i8, c1, i9, os1);
                saveLivenessStat(s, data, floatValue, f, ((String) os1[0]).intern(), first.customerId, spoofLimit,
                        recognitionLimit);
            }
            boolean faceMatch = first.faceMatch;
            Boolean hasFaceMask;
            // Only SERVER mode reports the mask flag; the other modes pass null.
            if (this.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
                int i6 = sStateA + 33;
                sStateB = i6 % 128;
                int i7 = i6 % 2;
                hasFaceMask = first.hasFaceMask;
                int i8 = sStateB + 13;
                sStateA = i8 % 128;
                int i9 = i8 % 2;
            } else {
                hasFaceMask = null;
            }
            Object[] os = new Object[5];
            os[0] = this;
            FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
            os[1] = faceMatch;
            os[2] = spoofAttempt;
            os[3] = hasFaceMask;
            os[4] = result;
            // The codes sum to 0, which reaches notifyLoginComplete.
            dispatch(os, -1322514930, 1322514930, System.identityHashCode(this));
        });
        int i2 = sStateA + 115;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    private static Object predictLocalConfidence(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        // Returns the prediction confidence as a Single, or -1 when predictFace returns null.
        // Without a recognizer it throws IllegalStateException.
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(presenter.recogManager.getRecogKitAndroid(),
                    data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            if (info != null) {
                int i = sStateA + 95;
                sStateB = i % 128;
                int i1 = i % 2;
                Single single = Single.just(info.getPredictionConfidence());
                int i2 = sStateA + 49;
                sStateB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return single;
            }
            return Single.just(-1.0F);
        }
        int i = 39 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int i1 = 168 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] os1 = new Object[1];
        decodeString(i, c, i1, os1);
        String s = ((String) os1[0]).intern();
        throw new IllegalStateException(s);
    }

    // Sends the signed selfie image for a one-to-one face login.
    private Single<ResponseFaceLogin> loginWithSelfieImage(FaceProcessingUtils.DetectionData data) {
        // One timestamp is both signed with the image and sent with the request.
        long currentTimeMillis = System.currentTimeMillis();
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
        String s;
        try {
            // The signature covers the base64 image followed by the timestamp. A signing failure
            // is logged and returned as Single.error, so no request is sent.
            s = SecurityUtils.signPayload(base64FromBitmap,
                    SecurityUtils.computeSignature(new StringBuilder().append(base64FromBitmap).append(currentTimeMillis)
                    .toString(), SecurityUtils.getSignatureKey()));
        } catch (Exception e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i = 21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char c = (char) (KeyEvent.normalizeMetaState(0) + 58664);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 206;
            Object[] os = new Object[1];
            decodeString(i, c, i1, os);
            Timber.e(e, ((String) os[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        String customerUuid = this.customerUuid;
        Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
        boolean forceRefresh = this.forceRefresh;
        Intent intent = this.intent;
        int i = 20 - KeyEvent.keyCodeFromString("");
        char c = (char) (3096 - TextUtils.indexOf("", '0'));
        int i1 = TextUtils.indexOf("", '0', 0, 0) + 230;
        Object[] os = new Object[1];
        decodeString(i, c, i1, os);
        // A string extra, named by decodeString, is read from intent and sent along. Request
        // errors become an empty ResponseFaceLogin instead of an error.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(customerUuid,
                s, map, null, forceRefresh,
                intent.getStringExtra(((String) os[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i2 = sStateB + 39;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return single;
    }

    // Sends an already extracted face template for a one-to-one face login.
    private Single<ResponseFaceLogin> loginWithTemplate(FaceProcessingUtils.DetectionData data, TemplateModel model) {
        int i = sStateB + 5;
        sStateA = i % 128;
        int i1 = i % 2;
        // A null template throws IllegalStateException instead of sending a request.
        if (model != null) {
            IncodeWelcomeRepository repository = getRepository();
            String customerUuid = this.customerUuid;
            Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
            String template = model.getTemplate();
            boolean forceRefresh = this.forceRefresh;
            Intent intent = this.intent;
            int i2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
            char c = (char) (3096 - TextUtils.indexOf("", '0', 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i3 = 230 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            // No image is sent: the image argument is null and the template carries the face. The
            // timestamp is taken here, at request time.
            Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(customerUuid,
                    null, map, template, forceRefresh,
                    intent.getStringExtra(((String) os[0]).intern()), System.currentTimeMillis())
                    .onErrorReturnItem(new ResponseFaceLogin());
            int i4 = sStateA + 57;
            sStateB = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return single;
        }
        int i2 = 29 - Drawable.resolveOpacity(0, 0);
        char c = (char) (15410 - Gravity.getAbsoluteGravity(0, 0));
        int i3 = 249 - View.MeasureSpec.getSize(0);
        Object[] os = new Object[1];
        decodeString(i2, c, i3, os);
        String s = ((String) os[0]).intern();
        throw new IllegalStateException(s);
    }

    // Control-flow state shared by the branch checks in this class
    private static int flowIndex;

    /**
     * Sends the encrypted selfie for a one-to-N login with server-side liveness.
     */
    private Single<ResponseFaceLogin> loginServer(FaceProcessingUtils.DetectionData detectionData) {
        String imageBase64 = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        long timestamp = System.currentTimeMillis();
        String encryptedImage;
        try {
            // The encryption key comes from xorWithKey over the base64 image plus timestamp and
            // SecurityUtils.getKey(). The same timestamp goes out with the request.
            encryptedImage = SecurityUtils.encrypt(
                    imageBase64,
                    SecurityUtils.xorWithKey(
                            imageBase64 + timestamp,
                            SecurityUtils.getKey()
                    )
            );
        } catch (Exception ex) {
            float length = PointF.length(0.0F, 0.0F);
            int size = 22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char key = (char) (58663 - TextUtils.indexOf("", '0'));
            int offset = 207 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            Timber.e(ex, ((String) decoded[0]).intern());
            return Single.error(ex);
        }
        int state = flowState + 109;
        flowIndex = state % 128;
        int parity = state % 2;
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> scores = FaceProcessingUtils.getDetectionScores(detectionData);
        int size = ImageFormat.getBitsPerPixel(0) + 21;
        char key = (char) (3097 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int offset = 229 - TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        // glareFlag is sent with the request. Errors become an empty ResponseFaceLogin.
        return repository.loginFaceOneToNServerLiveness(
                encryptedImage,
                scores,
                glareFlag,
                intent.getStringExtra(((String) decoded[0]).intern()),
                timestamp
        ).onErrorReturnItem(new ResponseFaceLogin());
    }

    /**
     * One-to-N login that sends only the local face template (null when none could be extracted)
     * and an intent extra. Errors become an empty ResponseFaceLogin.
     */
    private Single<ResponseFaceLogin> loginLocal(FaceProcessingUtils.DetectionData detectionData) {
        int state = flowState + 71;
        flowIndex = state % 128;
        int parity = state % 2;
        TemplateModel templateModel = RecogKitUtils.getTemplateFromDetectionData(
                recogManager.getRecogKitAndroid(),
                detectionData);
        if (parity != 0) {
            int trap = 68 / 0;
        }
        String template = null;
        if (templateModel != null) {
            int templateState = flowState + 37;
            flowIndex = templateState % 128;
            int templateParity = templateState % 2;
            template = templateModel.getTemplate();
        }
        IncodeWelcomeRepository repository = getRepository();
        int size = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) (3097 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 229;
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        Single<ResponseFaceLogin> result = repository.loginFaceOneToNLocalLiveness(
                template,
                intent.getStringExtra(((String) decoded[0]).intern())
        ).onErrorReturnItem(new ResponseFaceLogin());
        int exitState = flowIndex + 103;
        flowState = exitState % 128;
        int exitParity = exitState % 2;
        return result;
    }

    /**
     * Scores spoofing on the device from the full frame and the MagicCrop crop, giving -1 on
     * detector errors. Without the recognizer it throws IllegalStateException.
     */
    private Single<ResponseLiveness> detectSpoofing(FaceProcessingUtils.DetectionData data) {
        int state = flowState + 119;
        flowIndex = state % 128;
        int parity = state % 2;
        if (recogManager.getRecogKitAndroid() != null) {
            Object[] cropArgs = new Object[1];
            MagicCrop crop = new MagicCrop(
                    data.faceLandmarksState,
                    data.bitmap,
                    true,
                    glareThreshold
            );
            cropArgs[0] = crop;
            float score;
            try {
                score = recogManager.getFacePadKitAndroid().detectSpoof(
                        data.bitmap,
                        (Bitmap) MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)),
                        1
                );
            } catch (RecogKitInvalidInputException ex) {
                Timber.e(ex);
                score = -1;
            } catch (RecogKitProcessException ex) {
                Timber.e(ex);
                score = -1;
            }
            Single<ResponseLiveness> result = Single.just(new ResponseLiveness(score));
            int exitState = flowState + 101;
            flowIndex = exitState % 128;
            if (exitState % 2 != 0) {
                int trap = 22 / 0;
            }
            return result;
        } else {
            int size = 43 - Color.red(0);
            char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            int offset = 119 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }

    }

    /**
     * Stores one liveness statistic on io. Callers pass spoofLimit and recognitionLimit as the
     * last two arguments, so upvVal and locVersion hold those thresholds. The liveness score
     * arrives as recognitionScore, and the login's score or confidence as livenessScore.
     */
    private void saveLivenessStat(String faceId, FaceProcessingUtils.DetectionData detectionData, float livenessScore,
                                  float recognitionScore, String recGuid, String upv, float upvVal, float locVersion) {
        // Each call gets its own CompositeDisposable, cleared in doFinally once the save finishes
        // or fails.
        CompositeDisposable saveDisposable = new CompositeDisposable();
        // An empty faceId inserts a new statistic. Any other value updates the stored one for
        // customerUuid; faceId itself is not sent.
        if (faceId.isEmpty()) {
            int state = flowIndex + 47;
            flowState = state % 128;
            int parity = state % 2;
            saveDisposable.add(getRepository().insertLivenessStat(livenessScore, recognitionScore, spoofLimit, recognitionLimit,
                    upvVal, locVersion, detectionData, recGuid, upv, faceAuthMode)
                    .subscribeOn(Schedulers.io())
                    .doFinally(saveDisposable::clear)
                    .subscribe(longResponse -> dispatch(new Object[]{longResponse}, 125280695, -125280686,
                            (int) System.currentTimeMillis()), throwable -> {
                        int errorState = flowIndex + 57;
                        flowState = errorState % 128;
                        if (errorState % 2 == 0) {
                            int size = 63 << (ViewConfiguration.getMaximumDrawingCacheSize() >> 82);
                            char key = (char) TextUtils.indexOf("", "");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int offset = 20408 >>> (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(size, key, offset, decoded);
                            Timber.e(throwable, ((String) decoded[0]).intern());
                        } else {
                            int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                            char key = (char) TextUtils.indexOf("", "");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int offset = 600 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(size, key, offset, decoded);
                            Timber.e(throwable, ((String) decoded[0]).intern());
                        }
                        int exitState = flowIndex + 105;
                        flowState = exitState % 128;
                        if (exitState % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }));
        } else {
            IncodeWelcomeRepository repository = getRepository();
            boolean hybrid;
            if (faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
                int state = flowState + 103;
                flowIndex = state % 128;
                hybrid = state % 2 == 0;
            } else {
                hybrid = false;
            }
            saveDisposable.add(repository.updateLivenessStat(customerUuid, spoofLimit, recognitionLimit,
                    upvVal, locVersion, detectionData, recGuid, hybrid,
                    recognitionScore, faceAuthMode)
                    .subscribeOn(Schedulers.io())
                    .doFinally(saveDisposable::clear)
                    .subscribe(result -> {
                        int successState = flowIndex + 121;
                        flowState = successState % 128;
                        int successParity = successState % 2;
                        int size = TextUtils.getOffsetAfter("", 0) + 23;
                        char key = (char) (TextUtils.indexOf("", '0') + 1);
                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 577;
                        Object[] decoded = new Object[1];
                        decodeString(size, key, offset, decoded);
                        Timber.d(((String) decoded[0]).intern(), result.isSuccess());
                        int exitState = flowState + 123;
                        flowIndex = exitState % 128;
                        int exitParity = exitState % 2;
                    }, throwable -> {
                        int errorState = flowIndex + 83;
                        flowState = errorState % 128;
                        int errorParity = errorState % 2;
                        int size = 25 - ExpandableListView.getPackedPositionChild(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28990);
                        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 551;
                        Object[] decoded = new Object[1];
                        decodeString(size, key, offset, decoded);
                        Timber.e(throwable, ((String) decoded[0]).intern());
                        int exitState = flowState + 71;
                        flowIndex = exitState % 128;
                        if (exitState % 2 != 0) {
                            int trap = 53 / 0;
                        }
                    }));
        }
    }

    private void checkFaceMask(FaceProcessingUtils.DetectionData faceDetectResult) throws Exception {
        int state = flowIndex + 57;
        flowState = state % 128;
        if (state % 2 == 0) {
            detectFaceAttributes(recogManager, faceDetectResult.bitmap, faceDetectResult.faceLandmarksState);
            throw null;
        }
        FaceAttributes attributes = detectFaceAttributes(recogManager, faceDetectResult.bitmap, faceDetectResult.faceLandmarksState);
        // When attributes are found, the view gets the mask verdict, the mask-check info and the
        // full-frame path (case 8). Otherwise the scan fails with a message from decodeString.
        if (attributes != null) {
            view.onMaskCheckComplete(faceHasMask(attributes), getMaskCheckInfo(),
                    (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this)));
            int exitState = flowIndex + 67;
            flowState = exitState % 128;
            int exitParity = exitState % 2;
        } else {
            int size = Color.blue(0) + 39;
            char key = (char) (-16734151 - Color.rgb(0, 0, 0));
            int offset = 511 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            view.onFaceScanFailed(new IllegalStateException(((String) decoded[0]).intern()));
        }
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        int state = flowIndex + 79;
        flowState = state % 128;
        int parity = state % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char key = (char) KeyEvent.getDeadChar(0, 0);
        int offset = 277 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        Timber.e(throwable, ((String) decoded[0]).intern());
        // logAndReset sets lastState to NO_FACE before the view hears of the failure.
        logAndReset();
        view.onFaceScanFailed(throwable);
        // A connectivity error leaves the screen open; any other error also closes it.
        if (!(throwable instanceof NoConnectivityException)) {
            int closeState = flowState + 15;
            flowIndex = closeState % 128;
            int closeParity = closeState % 2;
            view.closeTheScreen();
        }
    }

    /**
     * Threshold for the MagicCrop quality checks in processSelfieFrame.
     */
    private float cropThreshold;
    /**
     * Latest restart timer from scheduleFaceDetection. disposeTimer cancels it in onDestroy.
     */
    private Disposable timerSubscription;

    // Head pose of the face found in the last processed frame; Float.MAX_VALUE when none was.
    private float headYAngle;
    private float headZAngle;

    // Detects the face in the frame and checks its position, rotation, attributes and crop quality
    private FaceProcessingUtils.DetectionData processSelfieFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // The angles are reset first, so a frame with no face leaves both at Float.MAX_VALUE.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        // Only the first detected face is examined. The other faces appear only in the frame log.
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        int size = detectionData.detectedFaces.size();
        Face face = null;
        FaceProcessingUtils.FaceProcessingState state;
        FaceProcessingUtils.FaceLandmarksState landmarkState;
        // Every path that falls out of withoutLandmarks sets landmarkState to null: no face, a
        // position miss, GET_READY and a pose failure. break withLandmarks skips that line and
        // keeps the landmark state in the result.
        withLandmarks: {
            withoutLandmarks: {
                if (size == 0) {
                    state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                    int i = stateCounter + 23;
                    stateIndex = i % 128;
                    int i1 = i % 2;
                } else {
                    Face detectedFace = detectionData.detectedFaces.get(0);
                    headYAngle = detectedFace.yaw;
                    headZAngle = detectedFace.roll;
                    int width = detectionData.bitmap.getWidth();
                    int height = detectionData.bitmap.getHeight();
                    float x = detectedFace.rect.x;
                    float bitmapWidth = width;
                    // The rectangle is turned into fractions of the bitmap. Example: a
                    // 1080-pixel-wide bitmap with a face at x 270 and width 540 gives left 0.25
                    // and right 0.75, which lies inside a constraint of 0.2 to 0.8.
                    float left = x / bitmapWidth;
                    float y = detectedFace.rect.y;
                    float bitmapHeight = height;
                    float top = y / bitmapHeight;
                    float right = (detectedFace.rect.x + detectedFace.rect.width) / bitmapWidth;
                    float bottom = (detectedFace.rect.y + detectedFace.rect.height) / bitmapHeight;
                    FacePositionConstraint facePositionConstraint = this.facePositionConstraint;
                    // the face must lie inside the configured position constraint
                    constraintCheck: {
                        // The face must lie fully inside the constraint on both axes. Any side
                        // outside gives FACE_NOT_IN_CONSTRAINT, and the constraint is logged with
                        // it.
                        if (facePositionConstraint != null) {
                            if (left >= facePositionConstraint.getMinX()
                                    && right <= this.facePositionConstraint.getMaxX()) {
                                int i = stateCounter + 111;
                                stateIndex = i % 128;
                                if (i % 2 == 0) {
                                    this.facePositionConstraint.getMinY();
                                    throw null;
                                }
                                if (top >= this.facePositionConstraint.getMinY()
                                        && bottom <= this.facePositionConstraint.getMaxY()) {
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
                            Timber.i(((String) os1[0]).intern(), this.facePositionConstraint);
                            state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                            break withoutLandmarks;
                        }
                    }
                    // Coming from an idle state (see isCameraIdle), the frame is not checked
                    // further. It becomes GET_READY, and detection restarts with video capture
                    // after 5 or 2 seconds.
                    if (isCameraIdle()) {
                        int i = stateCounter + 49;
                        stateIndex = i % 128;
                        if (i % 2 == 0) {
                            state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                            glareFlag = false;
                            scheduleFaceDetection(true, 5);
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                            glareFlag = true;
                            scheduleFaceDetection(true, 2);
                        }
                    } else {
                        headYAngle = detectedFace.yaw;
                        headZAngle = detectedFace.roll;
                        rotationCheck: {
                            // The pose limit is 15 degrees for both yaw and roll. A face within
                            // both limits goes on to the landmark checks.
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
                                landmarkState = FaceUtils.getLandmarkState(detectedFace);
                                // Landmarks needed for recognition are required; without them the
                                // state is NO_LANDMARKS.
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
                                    // Attributes are computed once and shared by the lens, mask
                                    // and closed-eye checks.
                                    FaceAttributes attributes = detectFaceAttributes(recogManager,
                                            detectionData.bitmap, landmarkState);
                                    if (lensesCheckEnabled) {
                                        int i3 = stateCounter + 17;
                                        stateIndex = i3 % 128;
                                        int i4 = i3 % 2;
                                        if (faceHasLenses(attributes)) {
                                            state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                                            // Lenses restart detection after 3 seconds, without
                                            // video capture.
                                            scheduleFaceDetection(false, 3);
                                            break withLandmarks;
                                        }
                                    }
                                    // After lenses the checks run in this order: mask
                                    // (FACE_MASK_DETECTED), closed eyes (EYES_CLOSED), then crop
                                    // quality from MagicCrop.
                                    if (!maskCheckEnabled || !faceHasMask(attributes)) {
                                        if (closedEyesCheckEnabled && faceHasClosedEyes(attributes, landmarkState)) {
                                            state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                                            break withLandmarks;
                                        }
                                        state = new MagicCrop(landmarkState, detectionData.bitmap, false,
                                                cropThreshold).getFaceProcessingState();
                                        // A good crop is checked again with a MagicCrop that
                                        // builds the crop bitmap. A blurred crop gives
                                        // BLURRED_CROP. Otherwise the face is kept, and this is
                                        // the only path that sets DetectionData.face.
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
                                                face = detectedFace;
                                            }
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
                        // Yaw beyond the limit takes priority over roll: yaw 20 gives
                        // FACE_ROTATED_RIGHT and yaw -20 gives FACE_ROTATED_LEFT. With yaw 5, roll
                        // 18 gives FACE_TILTED_LEFT and roll -18 gives FACE_TILTED_RIGHT.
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
        detectionData.detectionResultState = state;
        detectionData.face = face;
        detectionData.faceLandmarksState = landmarkState;
        // onDetectionResult receives every frame's result, whether accepted or not.
        onDetectionResult(detectionData);
        int i = stateCounter + 57;
        stateIndex = i % 128;
        int i1 = i % 2;
        return detectionData;
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        // Only detection and landmarks are checked, with no position, pose, idle, attribute or
        // crop checks. Any face with recognition landmarks becomes FACE_DETECTED.
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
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

        // While glareFlag is set, the camera is never idle. Otherwise it is idle when lastState is
        // null, EMPTY, NOT_READY, NO_FACE or FACE_NOT_IN_CONSTRAINT, and not idle after any other
        // state. Example: after NO_FACE the next face frame gets GET_READY, while after
        // FACE_ROTATED_LEFT it is checked normally.
        if (!glareFlag) {
            stateCheck: {
                if (lastState != null && !lastState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY) &&
                        !lastState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)) {
                    int i = stateCounter + 33;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        boolean equals = lastState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE);
                        int i1 = 86 / 0;
                        if (equals) {
                            break stateCheck;
                        }
                    } else if (lastState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                        break stateCheck;
                    }
                    int i1 = stateIndex + 41;
                    stateCounter = i1 % 128;
                    if (i1 % 2 != 0) {
                        boolean equals = lastState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
                        int i2 = 99 / 0;
                        if (!equals) {
                            return false;
                        }
                    } else if (!lastState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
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
            // The timer is kept in timerSubscription, not in disposables, and replaces the
            // previous reference. After i seconds it logs and calls startFaceDetection(z) on the
            // main thread, which starts a new auto-capture session.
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

    private void disposeTimer() {
        int counter = stateCounter;
        int i = counter + 123;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Disposable timerSubscription = this.timerSubscription;
        // Only the most recent timer is cancelled, and the field keeps pointing at it.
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

    // Lookup table and key used to decode the embedded strings
    private static byte[] decoderTable = null;
    private static int decoderKey = 0;
    private static int flowSeed;
    private boolean glareEnabled;
    private boolean glareCheck;
    private boolean themeEnabled;
    /**
     * Set once appendFrameLog drops an entry; sendFrameLogs reports it.
     */
    private Boolean truncated = Boolean.FALSE;
    /**
     * Reported as one of the thresholds in the frame log.
     */
    private float minDistance;

    /**
     * Runs on mDetectionScheduler through case 6 and adds one entry per frame, with each face's
     * pose, landmarks, attributes and glare verdict.
     */
    private void appendFrameLog(FaceProcessingUtils.DetectionData data) {
        ArrayList<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
        for (int i = 0; i < data.detectedFaces.size(); i++) {
            Face f = data.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(f.rightEye, f.leftEye, f.noseTip,
                    f.rightMouthCorner, f.leftMouthCorner);
            FaceAttributes fa = null;
            // Attributes are computed only when both the bitmap and the landmark state exist;
            // otherwise the face's attributes stay null.
            if (data.bitmap != null) {
                int step = flowSeed + 83;
                flowIndex = step % 128;
                int branch = step % 2;
                if (data.faceLandmarksState != null) {
                    fa = detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState);
                }
            }
            SelfieScanFrameLogs.FramesData.Face face = new SelfieScanFrameLogs.FramesData.Face(f.yaw, f.roll, f.pitch,
                    f.rect, landmarks, fa, isGlareAcceptable());
            faces.add(face);
        }

        Boolean passedQualityChecks = null;
        // BAD_LIGHT and BLURRED mark a failed quality check and SUCCESS a passed one. Every other
        // state leaves the flag null.
        switch (data.detectionResultState) {
            case BAD_LIGHT:
            case BLURRED:
                passedQualityChecks = false;
                break;
            case SUCCESS:
                passedQualityChecks = true;
                break;
        }

        final SelfieScanFrameLogs.FramesData frameData = new SelfieScanFrameLogs.FramesData(new Date().getTime(), sessionId, appVersion, passedQualityChecks, data.detectionResultState.name(), faces);

        // Size cap: once the serialized list reaches 51200 bytes, the oldest entry is dropped
        // before the new one is added, and truncated is set. Only one entry goes per frame, so the
        // list can sit slightly above the cap.
        if (framesData.toString().getBytes().length >= 51200) {
            framesData.removeFirst();
            truncated = true;
            int step = flowSeed + 57;
            flowIndex = step % 128;
            int branch = step % 2;
        }
        framesData.add(frameData);
        int offset = TextUtils.indexOf("", "", 0) + 28;
        char key = (char) (59485 - ImageFormat.getBitsPerPixel(0));
        int length = 444 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, key, length, decoded);
        // Logs the list size in whole KiB, so 40960 bytes logs 40.
        Timber.d(((String) decoded[0]).intern(), Integer.valueOf(framesData.toString().getBytes().length / 1024));
        int next = flowIndex + 71;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the frame log from the session's modes, the bitmap size and the collected frames, and
     * sends it as a JSON event. The fixed 15.0 matches the pose limit in processSelfieFrame.
     */
    private void sendFrameLogs(Bitmap bitmap) {
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(
                facePositionConstraint,
                15.0F,
                minDistance,
                50.0F,
                themeEnabled,
                glareEnabled,
                glareCheck,
                glareThreshold
        );
        SelfieScanFrameLogs selfieFrameLogs = new SelfieScanFrameLogs(
                startTime,
                new Date().getTime(),
                mode.name(),
                faceRecognitionMode.name(),
                livenessMode.name(),
                faceAuthMode.name(),
                bitmap.getWidth(), bitmap.getHeight(),
                truncated,
                thresholds,
                framesData
        );
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, selfieFrameLogs.toJson());
        int step = flowSeed + 61;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 58 / 0;
        }
    }

    /**
     * Path of the cropped selfie from the repository, sent with every completion callback.
     */
    private String loadCroppedSelfiePath() {
        int step = flowSeed + 115;
        flowIndex = step % 128;
        int branch = step % 2;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        int next = flowIndex + 31;
        flowSeed = next % 128;
        int nextBranch = next % 2;
        return croppedSelfiePath;
    }

    /**
     * Case 8 returns the repository's full-frame selfie path. Only the presenter in args[0] is
     * used.
     */
    private static Object fetchFullFrameSelfiePath(Object[] args) {
        CameraPresenter presenter = (SelfiePresenter) args[0];
        int step = flowSeed + 45;
        flowIndex = step % 128;
        int branch = step % 2;
        IncodeWelcomeRepository repository = presenter.getRepository();
        if (branch != 0) {
            repository.getFullFrameSelfiePath();
            ((Object) null).hashCode();
            throw null;
        }
        String fullFrameSelfiePath = repository.getFullFrameSelfiePath();
        int next = flowSeed + 43;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fullFrameSelfiePath;
    }

    @Override
    public void onDestroy() {
        int step = flowSeed + 103;
        flowIndex = step % 128;
        int branch = step % 2;
        // clear disposes every tracked subscription but leaves the container usable, so the second
        // call finds it empty. The restart timer lives outside disposables, so disposeTimer
        // cancels it separately.
        disposables.clear();
        disposables.clear();
        disposeTimer();
        super.onDestroy();
        int next = flowIndex + 21;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static Object scheduleEmulatorCheck(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int step = flowSeed + 17;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isTestMode();
            ((Object) null).hashCode();
            throw null;
        }
        // Only test mode schedules the check. After 2000 ms, on the main thread, the
        // EMULATOR_DETECTED result is published. A timer error runs the same runnable through case
        // 7, so the result is published either way.
        if (IncodeWelcome.getInstance().isTestMode()) {
            int next = flowIndex + 61;
            flowSeed = next % 128;
            int nextBranch = next % 2;
            final Runnable runnable = presenter::emitEmulatorResult;
            presenter.disposables.add(
                    Observable.timer(2000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                        int tick = flowSeed + 23;
                                        flowIndex = tick % 128;
                                        int tickBranch = tick % 2;
                                        runnable.run();
                                        if (tickBranch != 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        int after = flowIndex + 87;
                                        flowSeed = after % 128;
                                        if (after % 2 == 0) {
                                            int trap = 42 / 0;
                                        }
                                    },
                                    throwable -> dispatch(new Object[]{runnable, throwable}, 108964548, -108964541,
                                            (int) System.currentTimeMillis()))
            );
            int last = flowIndex + 67;
            flowSeed = last % 128;
            int lastBranch = last % 2;
        }
        return null;
    }

    /**
     * Publishes an EMULATOR_DETECTED result with -1 scores and null values. publishResult attaches
     * the saved environment code.
     */
    private void emitEmulatorResult() {
        publishResult(new SelfieScanResult(
                ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
        int step = flowIndex + 1;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case 7 runs the runnable from args[0]; the throwable is not logged.
     */
    private static Object runOnTimerError(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        Throwable throwable = (Throwable) args[1];
        int step = flowIndex + 121;
        flowSeed = step % 128;
        int branch = step % 2;
        runnable.run();
        if (branch == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = flowIndex + 1;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return null;
    }

    @Override
    public void publishResult(SelfieScanResult result) {
        int step = flowSeed + 109;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            result.idealCaptureEnvironmentTestResult = unsafeResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
            int trap = 24 / 0;
        } else {
            // Every result carries the last saved environment code, null if none was saved, before
            // going to the SDK's selfie result bus.
            result.idealCaptureEnvironmentTestResult = unsafeResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
        }
        int next = flowIndex + 17;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    @Override
    public void setMinFaceWidth(float sizeThreshold) {
        int step = flowIndex + 55;
        int nextSeed = flowSeed = step % 128;
        int branch = step % 2;
        // The value is stored in glareThreshold. MagicCrop receives it in checkLiveness and
        // detectSpoofing, and the frame log reports it.
        glareThreshold = sizeThreshold;
        int next = nextSeed + 95;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        int step = flowIndex + 113;
        flowSeed = step % 128;
        int branch = step % 2;
        // selectObservable is built now, from the current mode, livenessMode and
        // pendingDetectionData. It is merged with the environment check and subscribed on io. An
        // error from either stream ends the whole merge and is only logged at debug level.
        disposables.add(Observable.merge(
                deviceEnvironmentObservable(),
                selectObservable(mode, livenessMode, pendingDetectionData)
        ).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    int tick = flowSeed + 107;
                    flowIndex = tick % 128;
                    if (tick % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, throwable -> {
                    int tick = flowIndex + 11;
                    flowSeed = tick % 128;
                    int tickBranch = tick % 2;
                    Timber.d(throwable);
                    int after = flowIndex + 47;
                    flowSeed = after % 128;
                    int afterBranch = after % 2;
                }));
        int next = flowIndex + 91;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    private Integer unsafeResult;

    @Override
    public void saveUnsafeEnvironmentResult(int resultCode) {
        int step = flowIndex + 85;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            unsafeResult = resultCode;
            ((Object) null).hashCode();
            throw null;
        }
        // Kept until publishResult attaches it to each result.
        unsafeResult = resultCode;
        int next = flowIndex + 49;
        flowSeed = next % 128;
        int nextBranch = next % 2;
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int step = flowIndex + 109;
        flowSeed = step % 128;
        int branch = step % 2;
        // Returns the frame stored by case 1 or by prepareFrameProcessing, or null until one is
        // stored.
        FaceProcessingUtils.DetectionData currentData = this.pendingDetectionData;
        int next = flowSeed + 27;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return currentData;
    }

    /**
     * The codes sum to 10, so completeSelfieCapture reports the capture with both image paths.
     */
    private void onActionComplete() throws Exception {
        dispatch(new Object[]{this}, -896461276, 896461286, System.identityHashCode(this));
    }

    /**
     * The codes sum to 2, the same scheduleEmulatorCheck step the constructor runs.
     */
    private void resetLiveness() {
        dispatch(new Object[]{this}, -1569809772, 1569809774, System.identityHashCode(this));
    }

    /**
     * The codes sum to 8, which returns the full-frame selfie path.
     */
    private String loadImagePath() {
        return (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this));
    }

    /**
     * The codes sum to 6, giving an observable that logs the frame on the detection scheduler.
     */
    private Observable<?> buildFaceObservable(FaceProcessingUtils.DetectionData aData) {
        return (Observable) dispatch(new Object[]{this, aData}, 1878052599, -1878052593,
                System.identityHashCode(this));
    }

    /**
     * The codes sum to 3, giving the local prediction confidence or -1.
     */
    private Single<Float> loadMinFace(FaceProcessingUtils.DetectionData aData) {
        return (Single) dispatch(new Object[]{this, aData}, -2053898362, 2053898365, System.identityHashCode(this));
    }

    /**
     * The codes sum to 0 and reach notifyLoginComplete. It reads the two booleans as face match
     * and spoof attempt and the Boolean as the mask flag, whatever these parameter names say.
     */
    private void finishFaceLogin(boolean isClientAndServer, boolean saveEnrollment, Boolean livenessCheckResult, FaceLoginResult authResult) {
        dispatch(new Object[]{this, Boolean.valueOf(isClientAndServer), Boolean.valueOf(saveEnrollment), livenessCheckResult, authResult},
                -1322514930, 1322514930, System.identityHashCode(this));
    }

    /**
     * The codes sum to 5, reaching addFaceStep, the upload or delayed store.
     */
    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData aData) {
        return (Observable) dispatch(new Object[]{this, aData}, 194037899, -194037894, System.identityHashCode(this));
    }

    /**
     * The codes sum to 13, which sets lastState and zeroes resetCounter without a view callback.
     */
    private void handleProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        dispatch(new Object[]{this, state}, -2085757074, 2085757087, System.identityHashCode(this));
    }

    /**
     * Error consumer shared by the subscriptions above; it only logs.
     */
    public static void logError(Throwable t) {
        Timber.e(t);
    }

    /**
     * Builds a string whose bytes form a running sum. It starts from a value derived from seed
     * (and from the start index when the table is null), and each later byte adds the next table
     * byte from index offset * 2 + 4. count * 4 + 1 bytes are produced, so count 0 yields one byte
     * without reading the table.
     */
    private static void decodeByteString(int offset, byte seed, short count, Object[] result) {
        int length = count * 4;
        int value = seed * 2 + 97;
        byte[] table = decoderTable;
        int index = offset * 2 + 4;
        byte[] out = new byte[length + 1];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = index + value;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == length) {
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    /**
     * Runs from the static initializer before any string is built.
     */
    static void initDecoderTable() {
        decoderTable = new byte[]{};
        decoderKey = 225;
    }

    /**
     * Throws the given Throwable as the unchecked type T and never returns. The RuntimeException
     * return type lets callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
