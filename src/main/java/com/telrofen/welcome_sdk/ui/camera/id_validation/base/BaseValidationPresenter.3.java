package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Method;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the ID validation camera screen. It reads the scan settings from the launching
 * intent, tracks the capture kit and saves captured pictures in the background.
 */
public class BaseValidationPresenter extends CameraPresenter implements
        BaseValidationContract.Presenter {

    private static final int methodNameKey;
    private static int decoderFlowCounter;
    private static int decoderFlowIndex;
    private static int flowCounter;
    private static int flowIndex;
    private static char[] encodedChars;
    private static long decoderKey;

    private ValidationPhase validationPhase;
    private DocumentValidationResult documentValidationResult;
    private boolean blurFlag;
    private IdScan.AutocaptureUXMode autocaptureUxMode;
    private IdCaptureKitAndroid idCaptureKit;
    private IdScanResult idScanResult;
    private int blurFrames;
    private IdScan.IdType idType;
    private boolean glareFlag;
    private int localeFrames;
    private IdScan.ScanStep scanStep;
    private int recognitionCount;
    private int exitFrames;
    private boolean skipped;
    private IdCategory idCategory;

    /**
     * Holds the subscriptions made in the constructor so that they can be released together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final PublishSubject<IdScanResult> backScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final DelayedOnboardingHandler delayedOnboardingHandler = DelayedOnboardingHandler.getInstance();

    private Uri resultUri = null;
    private boolean hasUri = false;
    private int attemptLimit = 0;
    private int timeoutSeconds = 0;
    private int scaledA = 0;
    private int scaledB = 0;
    /**
     * Delay in milliseconds applied around capture. It is 750 by default and 0 in capture-only
     * mode.
     */
    private long captureDelay = 750L;

    /**
     * Pictures and processing flags are paired by the zip in the constructor. Each side must emit
     * once per save.
     */
    private final PublishSubject<Pair<Bitmap, File>> pictureSubject = PublishSubject.create();
    private final PublishSubject<Boolean> processingSubject = PublishSubject.create();

    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome welcome;
    private final DelayedOnboardingRepository onboardingRepository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final PublishSubject<ProgressState> progressSubject;
    private final BaseValidationContract.View view;
    private final boolean captureOnlyMode;
    private final boolean delayedMode;

    // Decodes an obfuscated string of the given length from the encoded table into out[0].
    private static void decodeString(int length, char key, int offset, Object[] out) {
        try {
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
                            // Method lookups are cached by an integer key, so each reflective
                            // lookup runs once and later passes reuse the cached Method.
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
                                decodeMethodName((byte) (i5 + 1), b, (byte) b, name);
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
                        decodeMethodName(b, b1, (byte) b1, name);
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
                        decodeMethodName((byte) (i7 + 1), b, (byte) b, name);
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
            // Reflective invoke wraps the callee's exception, so the inner cause is rethrown in
            // its place when it exists.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the shared SDK instance and its config, then sets up the capture-kit and
     * picture-saving subscriptions. Processing starts disabled.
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
                    // Each emission of the kit observable replaces the stored kit, so the most
                    // recent one is used.
                    this.idCaptureKit = captureKit;
                    if (i1 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, BaseValidationPresenter::onCaptureKitError));


        // Processing stays off until it is enabled again later in the flow.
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
                            // After an error the zipped stream ends. Pictures emitted later are
                            // not saved unless the stream is subscribed again.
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
        // The validation result starts as ERROR and keeps that value unless a later step replaces
        // it.
        documentValidationResult = new DocumentValidationResult(ResultCode.ERROR);
        resultUri = IntentUtils.getUriExtra(view.getActivity().getIntent());
        // hasUri is only ever set to true here. A null URI leaves its earlier value in place.
        if (resultUri != null) hasUri = true;

        Object[] objArr = new Object[1];
        decodeString(15 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ExpandableListView.getPackedPositionType(0L) + 39628), ExpandableListView.getPackedPositionGroup(0L), objArr);
        idCategory = (IdCategory) userData.getSerializableExtra(((String) objArr[0]).intern());
        // The ID type comes from the repository for the chosen category. Both are copied into the
        // scan result so it reports what was requested.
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
        autocaptureUxMode = (IdScan.AutocaptureUXMode) userData.getParcelableExtra(((String) objArr5[0]).intern());

        Object[] objArr6 = new Object[1];
        decodeString(23 - Color.alpha(0), (char) (31934 - MotionEvent.axisFromString("")), 114 - TextUtils.indexOf("", "", 0, 0), objArr6);
        // Defaults to 25 when the intent carries no value.
        attemptLimit = userData.getIntExtra(((String) objArr6[0]).intern(), 25);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] objArr7 = new Object[1];
        decodeString(28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14039), TextUtils.indexOf("", "") + 137, objArr7);
        // Defaults to 60 when the intent carries no value.
        timeoutSeconds = userData.getIntExtra(((String) objArr7[0]).intern(), 60);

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
        // Auto-capture is on unless the phase already held is SCAN_DOCUMENT. On a first call
        // validationPhase is still null, so auto-capture starts on. It is set before the phase
        // from the intent is applied.
        if (!ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
            int i = flowIndex + 11;
            flowCounter = i % 128;
            int i1 = i % 2;
            z = true;
        } else {
            z = false;
        }
        setIdAutoCaptureEnabled(z);
        // The phase from the intent is applied after the auto-capture flag is decided, so that
        // decision uses the previous phase.
        setIdValidationPhase(getIdValidationPhaseFromIntent(userData));
        // Picture subscriptions are made before finishInitialization, so pictures produced during
        // it are not missed.
        subscribeToPictures();
        // The worker is started only in capture-only mode. The check reads the SDK instance again
        // rather than the captureOnlyMode field.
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
        // Defaults to 3 when the intent carries no value. The frame counters below restart from
        // zero on every init.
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
     * On the multiplying path they are 60% and 95% of cropWidth times values. For example, values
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
            this.scaledA = (int) (f1 / values % 0.6F);
            f = f1 % values % 0.95F;
        } else {
            super.onCameraSizeParamsChanged(viewWidth, viewHeight, cropWidth, cropHeight, cropDimension, rotation);
            float f1 = cropWidth;
            this.scaledA = (int) (values * f1 * 0.6F);
            f = f1 * values * 0.95F;
        }
        // The cast to int truncates toward zero, so 949.9 becomes 949.
        this.scaledB = (int) f;
    }

}
