package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.DeviceUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.BaseModulePresenter;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Base of the camera screens' presenters (ID and selfie capture). It keeps what every capture
 * needs: the scheduler frames are judged on, the switch that lets frames through, the picture
 * checks (too dark, blurred, glare), the face attribute checks of a selfie (mask, lenses, closed
 * eyes) and the way a capture starts and ends.
 */
public abstract class CameraPresenter extends BaseModulePresenter implements CameraContract.Presenter {

    /** A face attribute at or above this score counts as present. */
    private static final float FACE_ATTRIBUTE_THRESHOLD = 0.5F;
    /** Blur levels above this make a selfie too blurred. */
    private static final float BLUR_THRESHOLD = 0.3F;
    /** Glare scores above this make a selfie unusable. */
    private static final float GLARE_THRESHOLD = 0.7F;
    /** Variance of the Laplacian below which a picture counts as blurred. */
    private static final double SHARPNESS_THRESHOLD = 60.0;
    /** Width the frames are judged at; wider previews are scaled by {@link #processingScale}. */
    private static final int PROCESSING_WIDTH = 640;
    private static final String CAPTURED_FRAME_FILENAME = "captured_frame.jpg";

    private final CameraContract.View view;
    private final IncodeWelcomeRepository repository;
    /**
     * Set by the capture's life cycle. Frames pass only while it is true.
     */
    private final AtomicBoolean processingEnabled = new AtomicBoolean(false);
    /**
     * Keeps frames one at a time: while it is set, new frames are dropped.
     */
    private final AtomicBoolean processingInProgress = new AtomicBoolean(false);

    /** Frames are judged on this single thread, one after the other. */
    protected Scheduler mDetectionScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /** Scale from the cropped preview to the size the frames are judged at. */
    protected float processingScale = 1.0F;
    /** Brightness (0 to 255) of the last frame checked for darkness. */
    protected float lastBrightness;
    /** Id of this capture, in the frame logs. */
    protected final String sessionId = UUID.randomUUID().toString();
    /** The host app's version, in the frame logs. */
    protected final String appVersion;
    private boolean lastGlareOk = true;
    private boolean videoCaptureStarted;
    private boolean initialized;

    public CameraPresenter(CameraContract.View view, IncodeWelcomeRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
        // Read once. It is null when there is no context or the package lookup fails.
        this.appVersion = readAppVersion(view.getContext());
    }

    private static String readAppVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public IncodeWelcomeRepository getRepository() {
        return repository;
    }

    @Override
    public Scheduler getDetectionScheduler() {
        return mDetectionScheduler;
    }

    // Capture life cycle

    /** The capture may start once the presenter is set up: frames are let through. */
    protected void finishInitialization() {
        // Never reset, so onResume lets frames through again only after this ran once.
        initialized = true;
        enableProcessing(true);
    }

    /**
     * Gets the frame worker ready before the capture starts (capture-only mode judges the frames
     * on the device, so the worker is needed before the first frame).
     */
    protected void initializeWorker() {
        if (mDetectionScheduler == null) {
            mDetectionScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
        mDetectionScheduler.start();
    }

    /** The picture is taken: no more frames are judged. */
    protected void finishCapture() {
        enableProcessing(false);
        // The in-progress flag is cleared too, so no frame stays marked as running if processing
        // is enabled again.
        setProcessingInProgress(false);
    }

    public void enableProcessing(boolean enabled) {
        processingEnabled.set(enabled);
    }

    public boolean isProcessingEnabled() {
        return processingEnabled.get();
    }

    /** Marks a frame as being judged, so no other frame starts until it is done. */
    public void setProcessingInProgress(boolean inProgress) {
        processingInProgress.set(inProgress);
    }

    @Override
    public boolean skipProcessingFrame() {
        // A frame is dropped until setup finished, while processing is off, and while another
        // frame is still being judged.
        return !initialized || !processingEnabled.get() || processingInProgress.get();
    }

    @Override
    public Point getDesiredPreviewSize(boolean portrait) {
        // Width by height. CameraActivity asks with true and takes the longer side as width either
        // way.
        return portrait ? new Point(720, 1280) : new Point(1280, 720);
    }

    @Override
    public void onCameraSizeParamsChanged(int viewWidth, int viewHeight, int cropWidth, int cropHeight,
                                          CropUtils.CropDimension cropDimension, int rotation) {
        // Only downscales: a 1080-wide crop gives 640 / 1080 ≈ 0.593. Crops 640 wide or less keep
        // 1.0.
        processingScale = cropWidth > PROCESSING_WIDTH ? (float) PROCESSING_WIDTH / cropWidth : 1.0F;
    }

    @Override
    public void onResume() {
        // Before the first finishInitialization, resuming leaves frames blocked.
        if (initialized) {
            enableProcessing(true);
        }
    }

    @Override
    public void onPause() {
        enableProcessing(false);
    }

    @Override
    public void onDestroy() {
        enableProcessing(false);
        // clear() disposes the subscriptions but leaves the container usable.
        disposables.clear();
        if (mDetectionScheduler != null) {
            mDetectionScheduler.shutdown();
        }
    }

    @Override
    public void onDetectionError(Throwable throwable) {
        Timber.e(throwable);
    }

    /** Ends the capture with an error that has the given message. */
    protected void showError(String message) {
        onDetectionError(new IllegalStateException(message));
    }

    /** A hook for presenters that follow every judged frame; the result is logged. */
    protected void onDetectionResult(FaceProcessingUtils.DetectionData detectionData) {
        Timber.v("Frame judged: %s", detectionData.detectionResultState);
    }

    /** The camera starts recording the capture, for the video the server keeps. */
    protected void startVideoCapture() {
        // Starts at most once per presenter. Later calls do nothing.
        if (!videoCaptureStarted) {
            videoCaptureStarted = true;
            Timber.d("Video capture started");
        }
    }

    /** Keeps the frame the picture was taken from in the SDK's images folder. */
    protected void saveCapturedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            BitmapUtils.saveBitmapToFile(bitmap, repository.getImagesDirectory(), CAPTURED_FRAME_FILENAME);
        }
    }

    /** Name of the theme the screens are shown in, kept with a capture stored for later upload. */
    protected String getThemeName() {
        return IncodeWelcome.getInstance().isDelayedMode() ? "delayed" : "default";
    }

    // Environment

    /** Emits whether the device is safe to capture on (not rooted). */
    protected Single<Boolean> isDeviceEnvironmentSafe() {
        // A rooted device maps to false.
        return DeviceUtils.checkDeviceRooted(view.getContext()).map(rooted -> !rooted);
    }

    /**
     * Whether a selfie is checked against every face stored on the device or only against the
     * faces of one customer: every face when no customer was given.
     */
    protected boolean shouldTrainWithAllFaces() {
        // Only a null customer id means all faces. Any non-null id limits the check to that
        // customer.
        return repository.getCustomerUUID() == null;
    }

    // Picture checks

    /** True when the picture's mean brightness is below the threshold (0 to 255). */
    public boolean isTooDark(Bitmap bitmap, float threshold) {
        float brightness = brightness(bitmap);
        // Stored whether or not the check passes.
        lastBrightness = brightness;
        return brightness < threshold;
    }

    /** True when the picture is blurred (little edge contrast). */
    public boolean isBlurred(Bitmap bitmap) {
        return isBlurred(bitmap, (float) SHARPNESS_THRESHOLD);
    }

    /** True when the picture's edge contrast (variance of its Laplacian) is below the threshold. */
    public boolean isBlurred(Bitmap bitmap, float threshold) {
        return laplacianVariance(bitmap) < threshold;
    }

    /** The face recognition score a match needs, from the SDK's settings. */
    public float getRecognitionThreshold() {
        return IncodeWelcome.getInstance().getInternalConfig().getRecognitionThreshold();
    }

    /** The liveness score above which a capture counts as a spoof attempt, from the SDK's settings. */
    public float getSpoofThreshold() {
        return IncodeWelcome.getInstance().getInternalConfig().getSpoofThreshold();
    }

    protected boolean isBlurOk(float blurLevel) {
        // The bound counts as passing: a blur level of exactly 0.3 is accepted.
        return blurLevel <= BLUR_THRESHOLD;
    }

    protected boolean isGlareOk(float glareScore) {
        // A glare of exactly 0.7 passes. The outcome is kept for isGlareAcceptable.
        lastGlareOk = glareScore <= GLARE_THRESHOLD;
        return lastGlareOk;
    }

    /** Whether the last glare score checked was acceptable. */
    protected boolean isGlareAcceptable() {
        // True until the first glare check runs.
        return lastGlareOk;
    }

    private static float brightness(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Samples about a 64 by 64 grid. A 1280x720 picture is read every 20th column and every
        // 11th row, 64 x 66 = 4224 pixels. Sides under 128 pixels are read in full.
        int stepX = Math.max(1, width / 64);
        int stepY = Math.max(1, height / 64);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                sum += luminance(bitmap.getPixel(x, y));
                count++;
            }
        }
        // An empty bitmap gives 0, so it counts as too dark for any positive threshold.
        return count == 0 ? 0.0F : (float) sum / count;
    }

    private static double laplacianVariance(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The step grows with the picture so about 128 samples span the shorter side. 720x1280
        // gives a step of 5; shorter sides under 256 give 1.
        int step = Math.max(1, Math.min(width, height) / 128);
        double sum = 0;
        double sumSquares = 0;
        int count = 0;
        // A border one step wide is skipped so every neighbour lies inside the picture.
        for (int y = step; y < height - step; y += step) {
            for (int x = step; x < width - step; x += step) {
                // Four neighbours minus four times the centre: 0 on flat areas, large at sharp
                // edges.
                int laplacian = luminance(bitmap.getPixel(x - step, y)) + luminance(bitmap.getPixel(x + step, y))
                        + luminance(bitmap.getPixel(x, y - step)) + luminance(bitmap.getPixel(x, y + step))
                        - 4 * luminance(bitmap.getPixel(x, y));
                sum += laplacian;
                sumSquares += (double) laplacian * laplacian;
                count++;
            }
        }
        if (count == 0) {
            // Too small to hold one sample (under 3 pixels on a side at step 1). It gives 0 and
            // counts as blurred for any positive threshold.
            return 0.0;
        }
        double mean = sum / count;
        // Variance as the mean of squares minus the squared mean.
        return sumSquares / count - mean * mean;
    }

    private static int luminance(int color) {
        // The weights 0.299, 0.587 and 0.114 scaled by 1000, in integers. Pure white gives 255 *
        // 1000 / 1000 = 255.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    // Face attributes of a selfie

    /**
     * Scores the face's attributes (mask, lenses, closed eyes) on a crop around its landmarks;
     * null when the kit is not loaded, the landmarks are missing or the kit fails.
     */
    public FaceAttributes detectFaceAttributes(RecogManager recogManager, Bitmap bitmap,
                                                  FaceProcessingUtils.FaceLandmarksState landmarks) {
        FaceAttributesDetectorKitAndroid kit = recogManager.getFaceAttributesDetectorKit();
        // A missing kit, bitmap or landmarks, or landmarks not detected for recognition, give null
        // instead of a score.
        if (kit == null || bitmap == null || landmarks == null || !landmarks.recognitionLandmarksDetected()) {
            return null;
        }
        try {
            return kit.detectAttributes(cropFace(bitmap, landmarks));
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /** A square around the eyes, two eye distances wide, reaching down past the mouth. */
    private static Bitmap cropFace(Bitmap bitmap, FaceProcessingUtils.FaceLandmarksState landmarks) {
        PointF left = landmarks.leftEye;
        PointF right = landmarks.rightEye;
        // At least 1, so a crop exists even when both eyes fall on one point.
        float eyeDistance = Math.max(1.0F, (float) Math.hypot(right.x - left.x, right.y - left.y));
        float centerX = (left.x + right.x) / 2.0F;
        // Eyes at (100,200) and (200,200) give distance 100, centre (150,250) and size 250. The
        // crop starts at (25,125) and is 250 by 250 if the picture reaches that far.
        float centerY = (left.y + right.y) / 2.0F + eyeDistance * 0.5F;
        int size = (int) (eyeDistance * 2.5F);
        int x = Math.max(0, (int) (centerX - size / 2.0F));
        int y = Math.max(0, (int) (centerY - size / 2.0F));
        // Clamped so the crop never runs past the right or bottom edge, and kept at least 1. A
        // start outside the picture makes createBitmap throw, which detectFaceAttributes turns
        // into null.
        int width = Math.max(1, Math.min(size, bitmap.getWidth() - x));
        int height = Math.max(1, Math.min(size, bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    public boolean faceHasMask(FaceAttributes attributes) {
        // Null attributes count as no mask. A score of exactly 0.5 counts as a mask.
        return attributes != null && attributes.mask >= FACE_ATTRIBUTE_THRESHOLD;
    }

    public boolean faceHasLenses(FaceAttributes attributes) {
        return attributes != null && attributes.lenses >= FACE_ATTRIBUTE_THRESHOLD;
    }

    /** Closed eyes count only when both eyes were found. */
    public boolean faceHasClosedEyes(FaceAttributes attributes, FaceProcessingUtils.FaceLandmarksState landmarks) {
        return attributes != null && landmarks != null && landmarks.recognitionLandmarksDetected()
                && attributes.closedEyes >= FACE_ATTRIBUTE_THRESHOLD;
    }

    /** What the mask check compares against, for the screen that reports it. */
    protected String getMaskCheckInfo() {
        // Gives only the threshold, as maskThreshold=0.5.
        return "maskThreshold=" + FACE_ATTRIBUTE_THRESHOLD;
    }
}
