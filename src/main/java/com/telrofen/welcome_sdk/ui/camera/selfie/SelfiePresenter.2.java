package com.telrofen.welcome_sdk.ui.camera.selfie;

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
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private int recognitionAttempts = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger callCounter;

    private final CompositeDisposable disposables;
    /**
     * This is kept apart from disposables so pending work can be cleared without disposing of the
     * presenter's other subscriptions.
     */
    private final CompositeDisposable pendingDisposables;

    private final boolean captureOnlyMode;
    private final float brightnessThreshold;
    private final float spoofLimit;
    private final float recognitionLimit;
    private int spoofThreshold;
    private int maskThreshold;
    private boolean idGlareEnabled;
    /**
     * The field is volatile because it is written from the dispatch path and read by detection
     * work that may run on other threads.
     */
    private volatile FaceProcessingUtils.DetectionData pendingDetectionData;
    private boolean exitConfirmationShown;
    private static int decodeCounter;
    private static int decodeCounterAlt;
    private static int flowState;
    private static int flowCounter;
    private static char[] keyChars;
    private static long keyLong;

    // Routes a call to the handler selected by the three codes.
    public static Object dispatch(Object[] os, int first, int second, int third) {
        int notSecond = ~second;
        int notThird = ~third;
        Object o = null;
        Boolean b = true;
        int defaultCode = 0;
        // The switch value is a fixed arithmetic mix of the three codes. Each caller passes an
        // exact triple, so changing any coefficient reroutes every existing call site. Values that
        // match no case fall through to handleDefaultCode.
        switch (first * 50 + second * -97 + (~(notSecond | notThird) | ~(notSecond | first)) * 98 + (~(notThird | ~first) | notSecond | ~(first | third)) * -49
                + (~(first | second) | ~(third | notSecond)) * 49) {
            case 1:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    // The shared static counters are kept in 0..127 by the modulo. Their parity
                    // does not change what this case does.
                    int stepA = flowCounter + 1;
                    flowState = stepA % 128;
                    int parityA = stepA % 2;
                    // The data is stored in the volatile field before the start state is
                    // published. Anything reacting to FACE_PROCESSING_STARTED can already read it
                    // from another thread.
                    presenter.pendingDetectionData = data;
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
                    // An empty Observable completes without emitting, so nothing downstream
                    // receives this frame.
                    o = Observable.empty();
                    int stepB = flowState + 59;
                    flowCounter = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            case 2:
                o = handleCode2(os);
                break;
            case 3:
                o = handleCode3(os);
                break;
            case 4:
                o = handleCode4(os);
                break;
            case 5:
                o = handleCode5(os);
                break;
            case 6:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    int stepA = flowState + 115;
                    flowCounter = stepA % 128;
                    int parityA = stepA % 2;
                    // The frame hops to the main thread first, then to mDetectionScheduler.
                    // processDetectionData therefore always runs on the detection scheduler, never
                    // on the caller's thread.
                    o = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                            .observeOn(presenter.mDetectionScheduler)
                            .doOnNext(given0 -> presenter.processDetectionData((FaceProcessingUtils.DetectionData) given0));
                    int stepB = flowState + 7;
                    flowCounter = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            case 7:
                o = handleCode7(os);
                break;
            case 8:
                o = handleCode8(os);
                break;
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
                    // The decoded text serves as the Timber format string, with the success flag
                    // as its only argument.
                    decodeString(decodeLen, decodeKey, decodeOffset, decoded);
                    String decodedText = ((String) decoded[0]).intern();
                    args[0] = success.isSuccess();
                    Timber.d(decodedText, args);
                    int stepB = flowCounter + 73;
                    flowState = stepB % 128;
                    int parityB = stepB % 2;
                    break;
                }
            case 10:
                o = handleCode10(os);
                break;
            case 11:
                o = handleCode11(os);
                break;
            case 12:
                o = handleCode12(os);
                break;
            case 13:
                o = handleCode13(os);
                break;
            case 14:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
                    ResponseAddFace face = (ResponseAddFace) os[2];
                    int stepA = flowCounter + 29;
                    flowState = stepA % 128;
                    // When the response's code matches, this case ends without handling the bitmap
                    // or notifying the view.
                    if (stepA % 2 != 0
                            ? ((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue() == 55
                            : ((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue() == -2) {
                        break;
                    }
                    // The bitmap is handled before the threshold check, so it is kept on both the
                    // failure and the completion paths.
                    presenter.handleSelfieBitmap(data.bitmap);
                    // Failures are checked only while recognitionAttempts is below spoofThreshold.
                    // Once that limit is reached, the result is reported as complete even if the
                    // response carries an error.
                    if (presenter.recognitionAttempts < presenter.spoofThreshold) {
                        int stepB = flowState + 77;
                        flowCounter = stepB % 128;
                        int parityB = stepB % 2;
                        // A confidence of -1.0, or anything at or above 0.5, counts as a failed
                        // enrollment. For example, 0.49 passes and 0.5 fails.
                        if (!!face.hasError() || face.getConfidence() == -1.0 || face.getConfidence() >= 0.5) {
                            presenter.view.onEnrollError(ErrorUtils.errorFromCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
                            presenter.onEnrollFailed();
                            break;
                        }
                    }
                    // The error code is mapped only when the response reports an error. Otherwise
                    // defaultCode (0) is sent.
                    presenter.view.onEnrollComplete(face.getConfidence(), face.getSpoofThreshold(), presenter.getSelfieImagePath(), (String) dispatch(new Object[]{presenter}, -118220709, 118220717, System.identityHashCode(presenter)),
                            face.hasError() ? ErrorUtils.mapErrorCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()) : defaultCode, ErrorUtils.errorFromCode(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
                    break;
                }
            case 15:
                {
                    SelfiePresenter presenter = (SelfiePresenter) os[0];
                    Runnable runnable = (Runnable) os[1];
                    FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[2];
                    presenter.handleDetectionState(data.detectionResultState);
                    // FACE_DETECTED returns true and skips the runnable. Every other state runs
                    // the runnable and returns false.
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
                    // GET_READY and LENSES_DETECTED both pause processing before the runnable
                    // runs. Other states leave processing as it was.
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
                    runnable.run();
                    o = false;
                    break;
                }
            default:
                o = handleDefaultCode(os);
                break;
        }
        return o;
    }

    // Builds a string of the given length from keyChars starting at offset, using reflectively loaded helpers.
    private static void decodeString(int length, char key, int offset, Object[] output) {
        try {
            DecodeCursor confirmation = new DecodeCursor();
            long[] longs = new long[length];
            confirmation.index = 0;
            int stepA = decodeCounter + 57;
            decodeCounterAlt = stepA % 128;
            int parityA = stepA % 2;
            Throwable pending;
            while (true) {
                // Reaching length means every position of longs is filled, so the loop moves on to
                // the char-building pass with the index reset to 0.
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
                        // The cast to int then char keeps only the low 16 bits of each computed
                        // long.
                        cs[confirmation.index] = (char) (int) longs[confirmation.index];
                        try {
                            Object[] args = {confirmation, confirmation};
                            // Each resolved Method is cached under a fixed integer key. The
                            // reflective lookup therefore runs only the first time. Every branch
                            // that uses the same key must resolve the same method and signature,
                            // or the cached entry would be invoked with the wrong arguments.
                            Object cached = ReflectionCache.methodCache.get(1597948195);
                            if (cached == null) {
                                char ch = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                int touch = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cameraFacing = (Class) ReflectionCache.loadClass(ch, touch, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 2071);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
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
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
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
                            decodeMethodName(b, b1, (byte) b1, os2);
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
                    // offset plus the current index must stay below keyChars.length. The largest
                    // index read is offset + length - 1.
                    char ch = keyChars[offset + confirmation.index];
                    long longValue;
                    try {
                        Object[] args = {(int) ch};
                        Object cached = ReflectionCache.methodCache.get(1694590816);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass((char) (-1 - android.os.Process.getGidForName("")), 83 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getScrollBarSize() >> 8) + 3754)).getMethod("e", int.class);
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
                            char ch2 = (char) (View.resolveSizeAndState(0, 0, 0) + 52701);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cameraFacing = (Class) ReflectionCache.loadClass(ch2, (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 83, 1002 - Drawable.resolveOpacity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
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
                            char ch2 = (char) Color.alpha(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cameraFacing = (Class) ReflectionCache.loadClass(ch2, (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 45, 2072 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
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
            // Reflective invocation wraps the callee's exception. Throwing the cause, when
            // present, hands callers the original throwable instead of the wrapper.
            Throwable cause = pending.getCause();
            if (cause != null) {
                throw cause;
            }
            throw pending;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets a checked Throwable leave a method that declares none. Callers
            // can receive any exception type here.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Inject
    public SelfiePresenter(IncodeWelcomeRepository repository, IncodeSelfieFaceDetector faceDetector, RecogManager recogManager, SelfieContract.View view) {
        super(view, repository);
        Object[] args = new Object[1];
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        this.callCounter = new AtomicInteger(0);
        IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
        disposables = new CompositeDisposable();
        pendingDisposables = new CompositeDisposable();
		this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
		this.brightnessThreshold = internalConfig.getBrightnessThreshold();
		this.spoofLimit = internalConfig.getSpoofThreshold();
		this.recognitionLimit = internalConfig.getRecognitionThreshold();
        args[0] = this;
        // This call receives the presenter itself, so it must stay after every field assignment
        // above.
        dispatch(args, -1569809772, 1569809774, System.identityHashCode(this));
    }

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
}
