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

/**
 * Presenter for the ID validation camera screen; it keeps the state of one scan, including
 * counters, flags, the current phase and the latest results.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // State used by the class's static string decoding
    private static final byte[] KEY_BYTES = null;
    /**
     * Declared final with no initializer here, so Java requires it to be assigned exactly once in
     * a static initializer before the class is used.
     */
    private static final int KEY_OFFSET;
    /**
     * These static fields are shared by every instance of the presenter, not reset per scan.
     */
    private static int invocationCount;
    private static int branchCount;
    private static int cipherIndex;
    private static int cipherModulus;
    private static char[] cipherTable;
    private static long cipherSeed;
    private long scanStartTime;
    private float lastScore;
    /**
     * Kept as separate handles so each subscription can be disposed on its own, apart from the
     * composite sets below.
     */
    private Disposable idGlareDisposable;
    private Disposable localizationDisposable;
    private boolean recognitionThresholdReached;
    private ValidationPhase validationPhase;
    private DocumentValidationResult documentValidationResult;
    private DocumentType documentType;
    private ValidationState currentState;
    /**
     * Volatile, so a reference written on one thread is visible to readers on another. A read
     * followed by a write is still not atomic.
     */
    public volatile IdValidationResult validationResult;
    private boolean blurDetected;
    private IdScan.AutocaptureUXMode autocaptureUxMode;
    /**
     * Null until assigned, so callers must allocate it or check for null before use.
     */
    private ArrayList<String> pendingMessages;
    private IdCaptureKitAndroid idCaptureKit;
    private IdScanResult lastScanResult;
    private Disposable themeDisposable;
    private boolean isShowDelayedOnboardingIntroScreen;
    /**
     * These counters start at zero by Java default and are never reset implicitly between scans.
     */
    private int captureAttempts;
    private IdScan.IdType idType;
    private boolean glareDetected;
    private int retryCount;
    private IdScan.ScanStep scanStep;
    private File imageFile;
    private int frameCount;
    /**
     * Paired with currentState so the presenter can compare the last state with the one it is
     * moving to.
     */
    private ValidationState previousState;
    private int failedAttempts;
    private boolean scanCompleted;
    private IdCategory idCategory;
    private final String tag = BaseValidationPresenter.class.getName();
    private final CompositeDisposable blurDisposables = new CompositeDisposable();
    private final CompositeDisposable glareDisposables = new CompositeDisposable();
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final DelayedOnboardingHandler delayedOnboardingHandler = DelayedOnboardingHandler.getSpoofThreshold();
    private Uri imageUri = null;
    private boolean hasCommonConfig = false;
    private Pair<Bitmap, Float> bitmapScorePair = new Pair<>(null, 0.0F);
    private final PublishSubject<Bitmap> spoofBitmapSubject = PublishSubject.create();
    private final PublishSubject<Bitmap> blurBitmapSubject = PublishSubject.create();
    private boolean canCapture = true;
    private int localizationIndex = 0;
    private int exitConfirmationCount = 0;
    private int exitConfirmationIndex = 0;
    private int closeButtonCount = 0;
    private long THEME_DELAY_MS = 750L;
    private boolean isThemeConfigured = false;
    private LinkedList<IdScanFrameLogs.FramesData> framesData = new LinkedList<>();
    private Boolean isLogReportEnabled = Boolean.FALSE;
    private final PublishSubject<Pair<Bitmap, File>> fileBitmapSubject = PublishSubject.create();
    private final PublishSubject<Boolean> booleanSubject = PublishSubject.create();
    private final IncodeWelcomeRepository welcomeRepository;
    private final IncodeWelcome incodeWelcome;
    private final DelayedOnboardingRepository delayedOnboardingRepository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final PublishSubject<ProgressState> progressSubject;
    private final BaseValidationContract.View view;
    private final boolean enabledFlag;
    private final boolean configFlag;
}
