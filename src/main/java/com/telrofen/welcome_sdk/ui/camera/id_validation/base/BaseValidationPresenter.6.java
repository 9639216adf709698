package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.RectUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.bravirex.metamap_sdk.R;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

// ID validation flow of the camera presenter: inspects captured frames, reports the detection state
// and sends the matching detection events.
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    public static final float MIN_CLASS_CONFIDENCE = 0.98f;

    // Counters driving the opaque branches of the control flow
    private static int flowCounter;
    private static int flowCounterShadow;

    private final boolean enabledFlag;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final BaseValidationContract.View view;

    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();

    private boolean frontIdEnabled;
    private boolean backIdEnabled;

    private IdCaptureKitAndroid captureKit;
    private Pair<Bitmap, Float> lastDetection = new Pair<>(null, 0.0F);
    private ValidationPhase validationPhase;
    public volatile IdValidationResult currentValidationResult;
    private int minIdWidth = 0;
    private int maxIdWidth = 0;
    private  final IncodeWelcome.InternalConfig internalConfig;

    private Disposable autoCaptureDisposable;


    /**
     * Runs the checks in a fixed order and returns at the first failure, so each result carries
     * exactly one validation state. Cheap checks come first: a missing kit or a too-dark frame
     * returns before the costly captureId call runs.
     */
    public IdValidationResult getIdValidationResult(final Bitmap srcBitmap, boolean validateId) throws RecogKitInvalidInputException, RecogKitProcessException {

        // A new result on each call; the caller's bitmap is attached by reference, not copied.
        final IdValidationResult result = new IdValidationResult();
        result.bitmap = srcBitmap;

        // With no capture kit the frame cannot be inspected at all, so it is reported as NOT_READY
        // rather than as an empty detection.
        if (captureKit == null) {
            int step = flowCounter + 91;
            flowCounterShadow = step % 128;
            int parity = step % 2;
            result.validationState = ValidationState.NOT_READY;
            return result;
        }

        // The darkness check runs before captureId, so a dark frame never costs a detection pass.
        if (isTooDark(srcBitmap, 50.0F)) {
            result.validationState = ValidationState.ID_PROCESSING_TOO_DARK;
            return result;
        }

        // Wall-clock start time, used only to log how long captureId took.
        final long start = System.currentTimeMillis();
        final IdCaptureKitAndroid.Result captureIdResult = captureKit.captureId(srcBitmap, false);
        Object[] timingMessage = new Object[1];
        decodeString(34 - TextUtils.indexOf("", "", 0, 0), (char) (MotionEvent.axisFromString("") + 25905),
                204 - MotionEvent.axisFromString(""), timingMessage);
        Timber.d(((String) timingMessage[0]).intern(), (System.currentTimeMillis() - start));

        result.captureResult = captureIdResult;
        // A class confidence below 0.98 is treated as no ID in the frame. At this threshold a
        // score of 0.979 is rejected and 0.98 is accepted.
        if (captureIdResult.cls < MIN_CLASS_CONFIDENCE) {
            int step = flowCounterShadow + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            result.validationState = ValidationState.DETECTION_EMPTY;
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

        // A quad that is null or empty means no usable outline, so the bounding rectangle below
        // could not be built. This must return before RectUtils.boundingRect is reached.
        if (captureIdResult.quad == null || captureIdResult.quad.length == 0) {
            result.validationState = ValidationState.DETECTION_EMPTY;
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



            // Side events are sent only while validating and while no auto-capture is pending.
            // Otherwise a capture already under way would receive repeated detection events.
            if(validateId && canStartAutoCapture() ) {
                checkSide(captureIdResult.side);
            }

            // Every size and orientation test below works on this axis-aligned bounding box, not
            // on the raw quad.
            Rect idRect = RectUtils.boundingRect(captureIdResult);

        if (validateId){
            int step = flowCounter + 15;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                int divisionTrap = 8 / 0;
            }
            // A square box (width equal to height) is reported as portrait. Only a strictly wider
            // box counts as landscape.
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
            // initial 0, every detected ID is wider than maxIdWidth and is reported as too large.
            // A width exactly equal to a limit passes.
            if (idRect.width() < minIdWidth) {
                int step = flowCounterShadow + 95;
                flowCounter = step % 128;
                int parity = step % 2;
                result.validationState = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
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
                result.validationState = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                int base = View.resolveSize(0, 0) + 10;
                char code = (char) (ViewConfiguration.getTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int shift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 404;
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern());
                return result;
            }
            // Blur is compared against the configured threshold; a higher value means more blur,
            // and a value equal to the threshold still passes.
            if (captureIdResult.blur > internalConfig.getIdBlurThreshold()) {
                result.validationState = ValidationState.ID_PROCESSING_BLURRED;
                int base = MotionEvent.axisFromString("") + 18;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char code = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22953);
                int shift = 415 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] message = new Object[1];
                decodeString(base, code, shift, message);
                Timber.d(((String) message[0]).intern(), captureIdResult.blur);
                return result;
            }

            // Glare is tested only when it is not skipped; skipping applies only to the back side,
            // when the repository asks for it.
            if (!isGlareSkipped()) {
                if (captureIdResult.glare > internalConfig.getIdGlareThreshold()) {
                    result.validationState = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                    int base = 18 - TextUtils.indexOf("", "", 0, 0);
                    char code = (char) (View.resolveSizeAndState(0, 0, 0) + 1513);
                    int shift = (ViewConfiguration.getTouchSlop() >> 8) + 432;
                    Object[] message = new Object[1];
                    decodeString(base, code, shift, message);
                    Timber.d(((String) message[0]).intern(), captureIdResult.glare);
                    return result;
                }
            }


            // On the front phase, a side label that matches the back side is reported as the wrong
            // side. This check runs only when frontIdEnabled is set.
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
                    // The side check is case-insensitive. A null side from the kit would throw
                    // here.
                    if (captureIdResult.side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                        result.validationState = ValidationState.ID_FRONT_BACK_ID_DETECTED;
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
            // This mirrors the front check: during the back phase, a frame showing the front side
            // is rejected, but only when backIdEnabled is set.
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
                        result.validationState = ValidationState.ID_BACK_FRONT_ID_DETECTED;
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

            // The last accepted frame and its score are kept together, so the stored bitmap always
            // matches its score. The bitmap is the caller's instance, not a copy.
            Bitmap frameCopy = result.bitmap;
            // A frame reaches scoring only after passing every check above, so lastDetection holds
            // only valid frames.
            float score = getFrameScore(captureIdResult);
            lastDetection = new Pair<>(frameCopy, score);
            result.frameScore = score;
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
     * Sends the detected event for the current phase. When the side flag for the phase is off, the
     * event is sent whatever side was reported. When it is on, the event is sent only if the side
     * matches. A passport always counts as a front detection, and other phases send nothing.
     */
    private void checkSide(String side){

        if(ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)){
            int step = flowCounter + 87;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (!frontIdEnabled) {
                // The numeric arguments select the event path inside sendEvent, and every event
                // sent from this class uses the same values. Keep them unchanged.
                sendEvent(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
            } else {
                int base = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5;
                char code = (char) (25629 - TextUtils.indexOf("", '0', 0));
                int shift = TextUtils.indexOf("", '0', 0, 0) + 492;
                Object[] sideLabel = new Object[1];
                decodeString(base, code, shift, sideLabel);
                if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                    sendEvent(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
                }
            }
        }else if(ValidationPhase.SCAN_ID_BACK.equals(validationPhase)){
            int step = flowCounter + 7;
            flowCounterShadow = step % 128;
            if (step % 2 == 0) {
                int divisionTrap = 61 / 0;
            }
            if (!backIdEnabled) {
                sendEvent(new Object[]{this, Event.BACK_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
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
                    sendEvent(new Object[]{this, Event.BACK_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
                }
            }
        }else if (ValidationPhase.SCAN_PASSPORT.equals(validationPhase)){
            sendEvent(new Object[]{this, Event.FRONT_ID_DETECTED}, 2132338078, -2132338062, System.identityHashCode(this));
        }

    }

    /**
     * Glare can be skipped only during the back-ID phase, and only when the repository enables it.
     * Every other phase always runs the glare test.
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
     * Auto-capture can start only when it is enabled and no capture is already scheduled. A
     * non-null autoCaptureDisposable marks a pending capture.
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
     * Maps the validation phase to the screen name used for reporting. Any phase not listed falls
     * back to VALIDATION.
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
     * A lost connection shows a long toast to the user, using the view's context. Every error,
     * connectivity or not, is also logged.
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

}
