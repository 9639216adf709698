/*
 * Runs the selfie stage of a video selfie scan, turning camera frames into a ScanResult.
 * findAndProcess first runs processFrame, an ordered chain of local checks on the first detected
 * face. It then shows feedback for the resulting state on the main thread. A frame that passes
 * goes on the detection scheduler to processDetection, which calls uploadDetection through
 * dispatch. uploadDetection saves the frame, uploads it, and hands the response to values, which
 * either settles on SUCCESS, RETRY or FAILED or schedules a WAIT. lastFace, networkAvailable and
 * noConnectionCount carry state between frames, and start and cleanup reset lastFace.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;
import com.bravirex.metamap_sdk.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * One scan step whose generic state type is FaceProcessingState; the base class receives the
 * position id and view in the constructor.
 */
public class Selfie extends IScanStep<FaceProcessingUtils.FaceProcessingState> {

    private final VideoRecordingContract.View view;
    private final CameraPresenter presenter;
    private final IncodeWelcomeRepository repository;

    /**
     * Gates every frame: processFrame returns NOT_READY until this detector reports it is
     * operational.
     */
    private final IncodeSelfieFaceDetector faceDetector;

    /**
     * When false, values overwrites the server score with -1.0, which isScorePassing always
     * accepts, so the score never blocks the result.
     */
    private final boolean recognitionEnabled;
    /**
     * True only for SelfieMode.FACE_MATCH; it adds an extra saved bitmap and is passed to both
     * repository upload and processing calls.
     */
    private final boolean faceMatchMode;
    /**
     * Each of these three flags is read twice: in processFrame against locally detected
     * attributes, and in values against the server response.
     */
    private final boolean closedEyesCheck;
    private final boolean lensCheck;
    private final boolean maskCheck;
    private final RecogManager recogManager;

    /**
     * Counts responses handled by values while ConnectivityInterceptor reports the device
     * connected; once it reaches 3, hasReachedRetryLimit makes every response final.
     */
    private int noConnectionCount = 0;
    /**
     * Reset to true at the start of each upload and cleared only by the NoConnectivityException
     * handler, so values can tell a failed network call from a real response.
     */
    private boolean networkAvailable = true;
    /**
     * When true, runDetection feeds the accepted detection into the recognition kit as a training
     * template.
     */
    private boolean trainOnDetection;
    /**
     * Most recent server response; cleared in start and cleanup and read by showDoneStateWithError
     * to pick the top feedback flags.
     */
    private ResponseAddFace lastFace;
    /**
     * Event names gathered by addProcessingErrorState; the whole list is sent by
     * logProcessingEvents after each frame that yields RETRY, FAILED or SUCCESS.
     */
    private ArrayList<String> processingEvents;
    /**
     * Remembers the last recorded state so that repeated identical states from consecutive frames
     * are recorded once.
     */
    private FaceProcessingUtils.FaceProcessingState lastProcessingState;
    /**
     * Zero until setMinFaceWidth is called; passed to both MagicCrop instances in processFrame.
     */
    private float minFaceWidth;
    /**
     * Byte table read by methodName; set by initKeys during class initialization.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    // Keys of the string cipher used by decrypt()
    private static long cipherLongKey = -3098991691195166569L;
    /**
     * Mixed with the same 64-bit constant as cipherLongKey and cipherCharKey inside decrypt to
     * form part of each output character's XOR mask.
     */
    private static int cipherIntKey = 1617875562;
    private static char cipherCharKey = '\ud26a';

    static {
        // Runs once when the class is initialized, so keyBytes is set before any static decrypt or
        // methodName call can read it.
        initKeys();
    }

    private static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 192;
    }

    /**
     * Routes a call to one of the handlers below; the selector is derived from the first two numbers.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector reduces to first + second, because the two bracketed bitwise terms always
        // add up to second + ~first, and the third argument cancels out. For example,
        // processDetection passes 1976111597 and -1976111595, which gives selector 2, so
        // uploadDetection runs.
        int notSecond = ~second;
        int notThird = ~third;
        int selector = first * 960 + second * -1917 + (~(notSecond | notThird) | ~(first | third)) * 959
                + notSecond * -959 + (~(first | notThird) | ~(notSecond | third)) * 959;
        // Selector 1 trains, 2 uploads, 3 reports an error, and any other value, including the 0
        // produced by uploadFace, falls to values.
        switch (selector) {
            case 1:
                return trainFace(args);
            case 2:
                return uploadDetection(args);
            case 3:
                return getCameraFacing(args);
            default:
                return values(args);
        }
    }

    /**
     * Takes only fixed configuration; minFaceWidth must be set separately through setMinFaceWidth
     * before frames arrive.
     */
    public Selfie(VideoRecordingContract.View view,
                  CameraPresenter presenter,
                  IncodeWelcomeRepository repository,
                  IncodeSelfieFaceDetector faceDetector,
                  boolean recognitionEnabled,
                  boolean closedEyesCheck,
                  boolean lensCheck,
                  boolean maskCheck,
                  boolean trainOnDetection,
                  VideoSelfie.SelfieMode selfieMode,
                  int currentPositionId,
                  RecogManager recogManager) {

        super(currentPositionId, view);

        this.view = view;
        this.presenter = presenter;
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.recognitionEnabled = recognitionEnabled;
        // Only the mode comparison is kept; the SelfieMode itself is not stored.
        this.faceMatchMode = selfieMode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.closedEyesCheck = closedEyesCheck;
        this.lensCheck = lensCheck;
        this.maskCheck = maskCheck;
        this.trainOnDetection = trainOnDetection;

        this.recogManager = recogManager;
        this.processingEvents = new ArrayList<>();
    }

    /**
     * Decodes an obfuscated string into out[0]; helper methods are looked up by reflection.
     */
    private static void decrypt(String seed, String input, char key, String table, int shift, Object[] out) {
        try {
            // A null seed, table or input fails at the following .length reads, and the outer
            // catch rethrows that exception unchanged.
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] inputChars = input != null ? input.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            // Shared cursor and value holder passed to the reflected helpers; they advance or read
            // state.index and state.value while the loop uses them.
            DecoderState state = new DecoderState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // The work is done on copies, so the per-character mutations of seedCopy and tableCopy
            // below never touch the caller's data.
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The key is folded into the first seed character and the shift into the third table
            // character before any output is produced.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) shift;
            int length = inputChars.length;
            char[] result = new char[length];
            state.index = 0;
            // Produces one output character per input character. Each pass asks the reflected
            // helpers for two indices, remixes the seed and table at those indices, then XORs the
            // updated seed character with the input character.
            while (state.index < length) {
                try {
                    // Each reflected method is looked up once and stored in
                    // ReflectionCache.methodCache under a fixed int key; later passes reuse the
                    // cached Method.
                    Object firstMethod = ReflectionCache.methodCache.get(-1061146696);
                    if (firstMethod == null) {
                        char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classKey,
                                46 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                2072 - Color.red(0));
                        byte offset = (byte) 0;
                        byte base = (byte) (offset + 2);
                        Object[] name = new Object[1];
                        methodName(offset, base, (byte) (base - 2), name);
                        firstMethod = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-1061146696, firstMethod);
                    }
                    // Index into tableCopy for this character, computed by the first helper from
                    // state.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});

                    Object secondMethod = ReflectionCache.methodCache.get(-245091717);
                    if (secondMethod == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                38 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.getTrimmedLength("") + 2533);
                        byte offset = (byte) 0;
                        byte base = (byte) (offset + 1);
                        Object[] name = new Object[1];
                        methodName(offset, base, (byte) (base - 1), name);
                        secondMethod = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-245091717, secondMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    // The seed position cycles through the first four seed characters, since index
                    // % 4 is always 0 to 3.
                    int mixedSeed = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object thirdMethod = ReflectionCache.methodCache.get(-1807552047);
                    if (thirdMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        thirdMethod = ((Class<?>) ReflectionCache.loadClass(
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20212),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 73,
                                192 - android.os.Process.getGidForName("")))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1807552047, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, new Object[]{state, mixedSeed, (int) tableChar});

                    int mixedSecond = seedCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    Object fourthMethod = ReflectionCache.methodCache.get(1613469844);
                    if (fourthMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42105),
                                52 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2845);
                        byte offset = (byte) 0;
                        byte base = (byte) offset;
                        Object[] name = new Object[1];
                        methodName(offset, base, (byte) base, name);
                        fourthMethod = cls.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1613469844, fourthMethod);
                    }
                    char nextChar = (Character) ((Method) fourthMethod).invoke(null,
                            new Object[]{mixedSecond, (int) secondTableChar});

                    // Write-back order matters: the table and seed slot at secondIndex change
                    // before the output is computed, so later characters depend on earlier ones.
                    tableCopy[secondIndex] = nextChar;
                    seedCopy[secondIndex] = state.value;
                    int position = state.index;
                    char inputChar = inputChars[state.index];
                    // The output char is the updated seed character, XORed with the input
                    // character and with three masks built from the cipher keys and the same
                    // 64-bit constant.
                    result[position] = (char) (int) (seedCopy[secondIndex] ^ inputChar
                            ^ (cipherLongKey ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (cipherIntKey ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (cipherCharKey ^ 0x40e4b3fc606ed26aL));
                    state.index++;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result is returned through out[0] because this method is void.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Checked and unchecked throwables both leave through sneakyThrow without being
            // declared on this method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void start() {
        // Shows the selfie progress step and bottom feedback with the default selfie prompt before
        // any frame is processed.
        view.startVideoSelfieProgressStep(VideoSelfieScanState.SELFIE_SCAN);
        view.setFeedbackBottomVisible(true);
        view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUIVisible(true, null);

        // A previous attempt's response must not leak into showDoneStateWithError for this run.
        lastFace = null;
    }

    @Override
    public boolean processesFrames() {
        // Always true, so the caller feeds camera frames to findAndProcess.
        return true;
    }

    @Override
    public Observable<ScanResult> findAndProcess(Bitmap frame,
                                                 FacePositionConstraint facePositionConstraint,
                                                 Runnable postFindRunnable) {

        // processFrame runs immediately on the calling thread when this chain is assembled, not
        // when it is subscribed; only the later stages move between schedulers.
        return Observable
            .just(processFrame(frame, facePositionConstraint))
            .observeOn(AndroidSchedulers.mainThread())
            .map(processedDetection -> {
                addProcessingErrorState(processedDetection.second);
                showRealtimeFeedback(processedDetection.second);

                return processedDetection;
            })
            .observeOn(presenter.getDetectionScheduler())
            .filter(processedDetection -> {
                // A result without bounds means some local check failed; postFindRunnable lets the
                // caller request the next frame and the frame is dropped here.
                if (processedDetection.bounds == null) {
                    postFindRunnable.run();
                    return false;
                }

                return true;
            })
            .map(processedDetection -> processDetection(processedDetection.first))
            .flatMap(validationResult -> {
                // WAIT already waited 1 second inside scheduleWaitResult; this adds 2 more, so
                // about 3 seconds pass before the next frame is requested.
                if (validationResult == ScanResult.WAIT) {
                    return Observable.just(validationResult).delay(2L, TimeUnit.SECONDS);
                } else {
                    return Observable.just(validationResult);
                }
            })
            .filter(validationResult -> {
                // Only WAIT asks for another frame here; RETRY, FAILED and SUCCESS are emitted to
                // the caller, and any other result is dropped without a new request.
                if (validationResult == ScanResult.WAIT) {
                    postFindRunnable.run();
                }
                return validationResult == ScanResult.RETRY || validationResult == ScanResult.FAILED || validationResult == ScanResult.SUCCESS;
            })
            .map(scanResult -> {
                // Sends the accumulated processing states each time a result reaches the caller.
                logProcessingEvents(repository);
                return scanResult;
            });
    }

    /**
     * Applies the checks in a fixed order and returns the first failing state, so one frame
     * reports a single problem. A full pass yields the detection, the crop rectangle and
     * FACE_DETECTED.
     */
    private Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> processFrame(Bitmap frame, FacePositionConstraint facePositionConstraint) {
        if (!faceDetector.isOperational()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        }

        FaceProcessingUtils.DetectionData detection = new FaceProcessingUtils.DetectionData(frame);
        detection.detectedFaces = faceDetector.detect(detection.bitmap);
        // The state is recorded on detection as well as returned, but the DetectionData is then
        // discarded here.
        if (detection.detectedFaces.isEmpty()) {
            detection.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }

        // Only the first detected face is examined; any others are ignored by this step.
        Face selectedFace = detection.detectedFaces.get(0);

        final float yaw = selectedFace.yaw;
        final float roll = selectedFace.roll;

        Face.Rect selectedFaceRect = selectedFace.rect;

        final float left = selectedFaceRect.x;
        final float top = selectedFaceRect.y;

        // The float rect is truncated to ints, e.g. x 10.7 and width 100.6 give left 10 and right
        // 110.
        Rect cropRect = new Rect((int) left, (int) top, (int) left + (int) selectedFaceRect.width,
                (int) top + (int) selectedFaceRect.height);
        if (!isWithinConstraints(cropRect, facePositionConstraint)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
        }

        // The limit is strict: yaw 15.0 passes, yaw 20 gives FACE_ROTATED_RIGHT and yaw -20 gives
        // FACE_ROTATED_LEFT.
        if (Math.abs(yaw) > 15.0F) {
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 59804);
            float length = PointF.length(0.0F, 0.0F);
            int shift = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1576967440;
            Object[] message = new Object[1];
            decrypt("", "", key, "", shift, message);
            Timber.v(((String) message[0]).intern(), Float.valueOf(yaw));
            if (yaw > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT);
            }
        }

        // Same strict 15-degree limit for roll, but a positive roll maps to FACE_TILTED_LEFT and a
        // negative one to FACE_TILTED_RIGHT.
        if (Math.abs(roll) > 15.0F) {
            char key = (char) (48885 - MotionEvent.axisFromString(""));
            int shift = 532560733 - TextUtils.indexOf("", '0', 0);
            Object[] message = new Object[1];
            decrypt("", "", key, "", shift, message);
            Timber.v(((String) message[0]).intern(), Float.valueOf(roll));
            if (roll > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
            }
        }

        // Landmarks must exist before attributes, the crop or recognition can use them.
        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = FaceUtils.getLandmarkState(selectedFace);
        if (!faceLandmarksState.recognitionLandmarksDetected()) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS);
        }

        // Attributes are computed once and shared by the lens, mask and eye checks, each of which
        // runs only when its flag is on.
        FaceAttributes attributes = this.presenter.detectFaceAttributes(recogManager, detection.bitmap, faceLandmarksState);

        if (lensCheck && presenter.faceHasLenses(attributes)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
        }

        if(maskCheck && presenter.faceHasMask(attributes)){
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED);
        }

        if (closedEyesCheck && presenter.faceHasClosedEyes(attributes, faceLandmarksState)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.EYES_CLOSED);
        }

        // Debug log of the face size; the format string comes from decrypt.
        char key = (char) (33115 - (ViewConfiguration.getTapTimeout() >> 16));
        int shift = AndroidCharacter.getMirror('0') - 48;
        Object[] message = new Object[1];
        decrypt("", "", key, "", shift, message);
        Timber.d(((String) message[0]).intern(), Float.valueOf(selectedFaceRect.width), Float.valueOf(selectedFaceRect.height));

        // This crop, on detection.bitmap with the flag false, only supplies a state, e.g.
        // INSUFFICIENT_FACE_SIZE or FACE_TOO_CLOSE, which is returned unless it is FACE_DETECTED.
        final MagicCrop magicCropAspectRatio = new MagicCrop(faceLandmarksState, detection.bitmap, false, minFaceWidth);
        FaceProcessingUtils.FaceProcessingState processingState = magicCropAspectRatio.getFaceProcessingState();
        if(processingState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            return Something.empty(processingState);
        }

        // A second crop on the frame with the flag true gives both the bitmap used for the light
        // and blur checks and the crop rect returned on success.
        final MagicCrop magicCrop = new MagicCrop(faceLandmarksState, frame, true, minFaceWidth);
        // Selector 656682974 + -656682974 in MagicCrop.dispatch; the resulting bitmap is judged
        // dark against threshold 0.
        if (presenter.isTooDark((Bitmap) MagicCrop.dispatch(new Object[]{magicCrop}, 656682974, -656682974,
                System.identityHashCode(magicCrop)), 0.f)) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        }

        if (presenter.isBlurred((Bitmap) MagicCrop.dispatch(new Object[]{magicCrop}, 656682974, -656682974,
                System.identityHashCode(magicCrop)))) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
        }

        // Sent only when every check has passed, so one capture event is sent for each accepted
        // frame.
        EventUtils.sendEvent(this.repository, Event.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        // Face and landmarks are stored on the detection for the upload parameters and template
        // training that follow.
        detection.face = selectedFace;
        detection.faceLandmarksState = faceLandmarksState;

        return Something.from(detection, magicCrop.getCropRect(), FaceProcessingUtils.FaceProcessingState.FACE_DETECTED);
    }

    /**
     * Maps a processing state to a feedback string. States without a case, such as FACE_DETECTED
     * or NO_LANDMARKS, leave the current UI text unchanged.
     */
    public void showRealtimeFeedback(FaceProcessingUtils.FaceProcessingState state) {

        switch (state) {
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_tilted);
                break;
            case FACE_ROTATED_LEFT:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_rotated_left);
                break;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_rotated_right);
                break;
            case INSUFFICIENT_FACE_SIZE:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_too_far);
                break;
            case FACE_TOO_CLOSE:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_too_close);
                break;
            case BLURRED_CROP:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_blurred_crop);
                break;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_align_face);
                break;
            case LENSES_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_remove_lenses);
                break;
            case FACE_MASK_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_face_mask_detected);
                break;
            case EYES_CLOSED:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_open_eyes);
                break;
            case MULTIPLE_FACES_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_multiple_faces_detected);
                break;
            case NO_FACE:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_feedback_position_your_face);
                break;
            case NOT_READY:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_face_scan_not_operational);
                break;
            case LIGHT_TOO_DARK:
                view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_face_scan_warn_selfie_too_dark);
        }
    }

    /**
     * Reached as dispatch selector 2. Saves the frame, then either trains and returns RETRY in
     * capture-only mode, or uploads and blocks until values settles a ScanResult.
     */
    private static Object uploadDetection(Object[] args) {
        final Selfie selfie = (Selfie) args[0];
        final FaceProcessingUtils.DetectionData detection = (FaceProcessingUtils.DetectionData) args[1];

        // Cleared again only by the NoConnectivityException handler below, so each upload starts
        // out assuming the network works.
        selfie.networkAvailable = true;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            selfie.view.hideCircleCameraOutline();
        } else {
            selfie.view.setSelfieUIState(UiState.PROCESSING, R.string.onboard_sdk_video_selfie_feedback_selfie_processing);
        }

        // Face-match mode keeps an extra copy of the same bitmap under a second decrypted file
        // name.
        if (selfie.faceMatchMode) {
            Bitmap bitmap = detection.bitmap;
            File imagesDirectory = selfie.repository.getImagesDirectory();
            char key = (char) (25947 - AndroidCharacter.getMirror('0'));
            int shift = ViewConfiguration.getFadingEdgeLength() >> 16;
            Object[] fileName = new Object[1];
            decrypt("", "", key, "", shift, fileName);
            BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) fileName[0]).intern());
        }

        // This save happens in every mode, including capture-only.
        Bitmap bitmap = detection.bitmap;
        File imagesDirectory = selfie.repository.getImagesDirectory();
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        int shift = -302892504 - TextUtils.indexOf("", "", 0);
        Object[] fileName = new Object[1];
        decrypt("", "", key, "", shift, fileName);
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) fileName[0]).intern());

        // Capture-only mode never contacts the server: the detection is only trained on, and RETRY
        // goes straight to the caller.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            selfie.runDetection(detection);
            return ScanResult.RETRY;
        }

        EventUtils.sendEvent(selfie.repository, Event.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING, selfie.repository.getCurrentScreenName());

        // The full detection bitmap is sent as Base64 together with request parameters derived
        // from the same detection.
        String base64Detection = BitmapUtils.getBase64FromBitmap(detection.bitmap);

        return selfie.repository.addFaceVideoSelfie(base64Detection, FaceProcessingUtils.toRequestParams(detection), selfie.faceMatchMode)
            .onErrorReturn(throwable -> {
                if (throwable instanceof NoConnectivityException) {
                    char messageKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    int messageShift = -1872626407 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] message = new Object[1];
                    decrypt("", "", messageKey, "", messageShift, message);
                    Timber.e(throwable, ((String) message[0]).intern());

                    selfie.networkAvailable = false;
                    selfie.view.showNoNetworkMessage(VideoSelfieScanState.SELFIE_SCAN);
                    selfie.view.setSelfieUIState(UiState.ALERT, R.string.onboard_sdk_video_selfie_feedback_no_network);
                }
                ResponseAddFace responseAddFace = new ResponseAddFace();
                responseAddFace.setErrorCode(ErrorUtils.getErrorCode(throwable));
                return responseAddFace;
            })
            .flatMap(selfie::uploadFace)
            .map(s -> {
                // Training happens only for RETRY, meaning the response was final and the
                // confidence was at least 0.6, but no success condition held.
                if (s == ScanResult.RETRY) {
                    selfie.runDetection(detection);
                }
                return s;
            })
            .onErrorReturn(throwable -> (ScanResult) dispatch(new Object[]{selfie, throwable}, 1770085034, -1770085031, System.identityHashCode(selfie)))
            .blockingFirst();
    }

    /**
     * Reached as selector 3: logs the error, shows the continue-error UI, forwards the throwable
     * to view.onError and always returns FAILED.
     */
    private static Object getCameraFacing(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        Throwable throwable = (Throwable) args[1];
        char key = (char) (android.os.Process.myPid() >> 22);
        int shift = TextUtils.indexOf("", '0', 0) + 1;
        Object[] message = new Object[1];
        decrypt("", "", key, "", shift, message);
        Timber.e(throwable, ((String) message[0]).intern());
        selfie.view.setSelfieUIState(UiState.ERROR, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        selfie.view.onError(throwable);
        return ScanResult.FAILED;
    }

    /**
     * Reached as selector 1; does nothing unless trainOnDetection is set and always returns null.
     */
    private static Object trainFace(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        FaceProcessingUtils.DetectionData detection = (FaceProcessingUtils.DetectionData) args[1];

        if (selfie.trainOnDetection) {
            // Builds a template from the detection's face data and trains the recognition kit with
            // it under id 0 and an empty name.
            TemplateModel tpl = RecogKitUtils.getTemplateFromDetectionData(selfie.recogManager.getRecogKitAndroid(), detection);
            FaceInfo faceInfo = new FaceInfo(0L, tpl.getTemplateId(), tpl.getTemplate(), "");
            RecogKitUtils.trainRecogKitWithFaceInfo(selfie.recogManager.getRecogKitAndroid(), faceInfo);
        }

        return null;
    }

    /**
     * Reached as selector 0 through uploadFace. Normalizes the server response's error codes and
     * decides whether it is final. A final response gets a confidence check from
     * processFaceVideoSelfie, and any other response returns WAIT after a short alert.
     */
    private static Object values(Object[] args) {
        final Selfie selfie = (Selfie) args[0];
        final ResponseAddFace face = (ResponseAddFace) args[1];

        // A connectivity failure already updated the UI in uploadDetection, so the attempt simply
        // fails here.
        if (!selfie.networkAvailable) {
            return Observable.just(ScanResult.FAILED);
        }

        selfie.lastFace = face;

        // -1.0 is the value isScorePassing always treats as passing.
        if (!selfie.recognitionEnabled) {
            face.setScore(-1.0);
        }

        EventUtils.sendEvent(selfie.repository, Event.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING, selfie.repository.getCurrentScreenName());

        // The counter rises only while connected, so three responses received with a connection
        // reach the retry limit.
        if (ConnectivityInterceptor.isConnected(selfie.view.getContext())) {
            selfie.noConnectionCount++;
        }

        // Equivalent to lensCheck && the Boolean from ResponseAddFace.dispatch. Only the first
        // matching branch in lens, mask, eyes order rewrites the error code.
        if (!((!selfie.lensCheck) || !(Boolean) ResponseAddFace.dispatch(new Object[] {face}, -1255762574, 1255762574, System.identityHashCode(face)))) {
            face.setErrorCode(ErrorUtils.getDefaultErrorCode());
        } else {
            // Equivalent to maskCheck && face.isFaceRecognized(); the code set here is the value
            // isDefaultCode later compares against.
            if (!(!selfie.maskCheck || !face.isFaceRecognized())) {
                face.setErrorCode(((Integer) ErrorUtils.dispatch(new Object[0], -645859103, 645859103, (int) System.currentTimeMillis())).intValue());
            } else if ((selfie.closedEyesCheck) && face.hasFaceError()) {
                face.setErrorCode(ErrorUtils.getNoFaceErrorCode());
            }
        }

        // A final response is one that reached the retry limit, or has neither flagged code and a
        // passing score; only it triggers server processing.
        if (selfie.isFinalResult(face)) {
            return selfie.repository.processFaceVideoSelfie(selfie.faceMatchMode)
                    .flatMap(scanResponse -> {
                        // Confidence of 0.6 or more ends the attempt; e.g. at the retry limit with
                        // confidence 0.7, score 0.4 and no flagged codes the result is RETRY.
                        if (scanResponse.getConfidence() >= 0.6f) {
                            boolean lensError = selfie.lensCheck && hasErrorCode(face);
                            boolean maskError = selfie.maskCheck && isDefaultCode(face);
                            boolean scorePassing = isScorePassing(face);
                            ScanResult scanResult = ScanResult.RETRY;
                            // A flagged lens or mask code counts as success here, as does a
                            // passing score.
                            if (lensError || maskError || scorePassing) {
                                scanResult = ScanResult.SUCCESS;
                            }
                            return Observable.just(scanResult);
                        } else {
                            EventUtils.sendEvent(selfie.repository, Event.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING, selfie.repository.getCurrentScreenName());

                            char key = (char) (View.MeasureSpec.getMode(0) + 35092);
                            int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 202244223;
                            Object[] message = new Object[1];
                            decrypt("", "", key, "", shift, message);
                            Timber.e(((String) message[0]).intern());

                            // With three connected responses counted, a low-confidence result ends
                            // the stage with FAILED and a SelfieNotMatchedException sent to the
                            // view.
                            if (selfie.hasReachedRetryLimit()) {
                                selfie.view.setSelfieUIState(UiState.ERROR, R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                                SelfieNotMatchedException selfieNotMatchedException = new SelfieNotMatchedException();
                                selfie.view.onError(selfieNotMatchedException);

                                return Observable.just(ScanResult.FAILED);
                            } else {
                                // With a passing score the alert shows the response's error
                                // string; otherwise it shows the no-match message.
                                selfie.view.setSelfieUIState(UiState.ALERT, isScorePassing(face)
                                        ? ErrorUtils.getErrorStringRes(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue())
                                        : R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                                return selfie.scheduleWaitResult();
                            }
                        }
                    });
        } else {
            // Non-final responses show their error string and retry after the wait.
            selfie.view.setSelfieUIState(UiState.ALERT, ErrorUtils.getErrorStringRes(((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
            return selfie.scheduleWaitResult();
        }
    }

    /**
     * After 1 second it restores the default selfie prompt and emits WAIT, which findAndProcess
     * holds for 2 more seconds before requesting a frame.
     */
    private Observable<ScanResult> scheduleWaitResult() {
        return Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .map(time -> {
                    view.setSelfieUIState(UiState.FEEDBACK, R.string.onboard_sdk_video_selfie_feedback_selfie);

                    return ScanResult.WAIT;
                });
    }

    /**
     * The retry limit forces finality; otherwise both code checks must be false and the score must
     * pass.
     */
    private boolean isFinalResult(ResponseAddFace faces) {
        if (hasReachedRetryLimit()) {
            return true;
        }

        return !hasErrorCode(faces) && !isDefaultCode(faces) && isScorePassing(faces);
    }

    /**
     * Three counted responses, i.e. noConnectionCount values 3 and above.
     */
    private boolean hasReachedRetryLimit() {
        return noConnectionCount >= 3;
    }

    /**
     * Null-safe, so showDoneStateWithError can call it after cleanup cleared lastFace.
     */
    private static boolean hasErrorCode(ResponseAddFace faces) {
        if (faces == null)
            return false;

        return ((Integer) ResponseAddFace.dispatch(new Object[] { faces }, -1508877740, 1508877741, System.identityHashCode(faces))).intValue() == ErrorUtils.getDefaultErrorCode();
    }

    /**
     * Also null-safe. ErrorUtils.dispatch is evaluated on every call and compared with the
     * response's code.
     */
    private static boolean isDefaultCode(ResponseAddFace faces) {
        return faces == null ? false
                : ((Integer) ResponseAddFace.dispatch(new Object[] { faces }, -1508877740, 1508877741, System.identityHashCode(faces))).intValue() == ((Integer) ErrorUtils.dispatch(new Object[] {  }, -645859103, 645859103, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Passing means recognition is disabled (-1.0) or the score is at least 0.5; e.g. 0.5 passes
     * and 0.49 fails.
     */
    private static boolean isScorePassing(ResponseAddFace faces) {
        return faces.getScore() == -1.0 || faces.getScore() >= 0.5;
    }

    @Override
    public boolean isComplete() {
        // Always true, so completion is never held back by this step.
        return true;
    }

    @Override
    public void addProcessingErrorState(FaceProcessingUtils.FaceProcessingState state) {
        // Skips null and repeats of the last recorded state, e.g. NO_FACE, NO_FACE, FACE_TOO_CLOSE
        // records two events. States with no event name leave lastProcessingState unchanged.
        if (state != null && state != lastProcessingState) {
            String stateEvent = EventUtils.faceProcessingStateToEvent(state);
            if (stateEvent != null) {
                lastProcessingState = state;
                processingEvents.add(stateEvent);
            }
        }
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        // Sends the selfie-matched event with the current screen name as its only data entry.
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, eventData);
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        // Sends the full accumulated list.
        EventUtils.sendVideoSelfieProcessingEvent(repository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, processingEvents);
    }

    @Override
    public void showWinState() {
        // Shows the success state for this step.
        view.setSelfieUIState(UiState.SUCCESS, R.string.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    @Override
    public void showDoneStateWithError() {
        // Both flags come from the last server response; with no response both are false.
        view.setFeedbackTopVisible(hasErrorCode(lastFace), isDefaultCode(lastFace));
        view.setSelfieUIState(UiState.DONE_ERROR,  R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    @Override
    public void cleanup(Runnable completeRunnable) {
        // Reverses what start showed, passing completeRunnable to the final visibility change.
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.SELFIE_SCAN);
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        view.setSelfieUIVisible(false, completeRunnable);

        lastFace = null;
    }

    /**
     * Read by processFrame on every frame, so a change affects the next frame.
     */
    public void setMinFaceWidth(float width) {
        minFaceWidth = width;
    }

    /**
     * Selector -845552435 + 845552436 = 1, trainFace.
     */
    private void runDetection(FaceProcessingUtils.DetectionData detection) {
        dispatch(new Object[]{this, detection}, -845552435, 845552436, System.identityHashCode(this));
    }

    private Observable<ScanResult> uploadFace(ResponseAddFace responseFace) {
        // Selector -2103807091 + 2103807091 = 0, handled by values.
        return (Observable<ScanResult>) dispatch(new Object[]{this, responseFace}, -2103807091, 2103807091, System.identityHashCode(this));
    }

    private ScanResult processDetection(FaceProcessingUtils.DetectionData detection) {
        // Selector 1976111597 + -1976111595 = 2, uploadDetection.
        return (ScanResult) dispatch(new Object[]{this, detection}, 1976111597, -1976111595, System.identityHashCode(this));
    }

    // Builds a method name used by decrypt() from keyBytes
    private static void methodName(int offset, byte base, short length, Object[] out) {
        // Each output byte is the previous byte plus the next table byte, starting from 104 -
        // base, and the loop stops once index reaches last.
        byte[] table = keyBytes;
        int count = length * 2;
        int position = 4 - offset * 4;
        int value = 104 - base;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index;
        // With no table, the start value comes from position and last instead of base.
        if (table == null) {
            value = position + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The bytes are turned into a String with the deprecated high-byte constructor,
                // using 0 as the high byte of every char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = table[position];
            index++;
            position++;
            value = next + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
