package com.telrofen.welcome_sdk.ui.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The camera's live picture on a capture screen (Android's camera API). It shows the camera in a
 * surface, turns each preview frame into an upright bitmap and hands the frames to the presenter,
 * which judges them on its detection scheduler. How the surface is fitted into the view is up to
 * the subclass ({@link #layoutCameraPreview}).
 */
@SuppressLint("ViewConstructor")
public abstract class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

    /** Told where the preview was laid out: the layout's size and the camera's (rotated) size. */
    public interface OnLayoutCameraPreviewListener {
        void layoutCameraPreview(int layoutWidth, int layoutHeight, int cameraWidth, int cameraHeight);
    }

    /** Told the size of the cropped preview on screen and the camera's (rotated) size. */
    public interface OnPreviewLayoutListener {
        void onPreviewLayoutChanged(int croppedWidth, int croppedHeight, int cameraWidth, int cameraHeight);
    }

    protected final CameraContract.View view;
    protected final CameraContract.Presenter cameraSizeListener;
    protected final Camera camera;
    protected final Scheduler scheduler;
    protected final int cameraId;
    protected final int displayOrientation;
    protected final int cropOption;
    protected final boolean mirrored;
    protected final View previewView;
    protected Camera.Size previewSize;
    protected int previewWidth;
    protected int previewHeight;
    protected float offsetX;
    protected float offsetY;
    protected float scaleY = 1.0F;
    protected List<OnLayoutCameraPreviewListener> layoutListeners;
    protected OnPreviewLayoutListener previewLayoutListener = (croppedWidth, croppedHeight, cameraWidth, cameraHeight) -> { };

    /** Frames closer together than this are dropped, so judging keeps up with the camera. */
    private static final long MIN_FRAME_INTERVAL_MS = 100;

    private final PublishSubject<Bitmap> frames = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<Consumer<Bitmap>> singleFrameConsumers = new ArrayList<>();
    private long lastFrameTime;
    private boolean previewRunning;

    /**
     * @param cameraId              id of the opened camera
     * @param displayOrientation    rotation of the camera picture on screen, in degrees
     * @param desiredWidth          preview width asked for, in the camera's orientation
     * @param desiredHeight         preview height asked for, in the camera's orientation
     * @param cropOption            rotation passed on with the crop parameters
     * @param isShowingSideGuides   the screen shows the ID's side guides, which the preview size
     *                              must leave room for
     * @param desiredPictureHeight  picture height asked for
     * @param desiredPictureWidth   picture width asked for
     * @param ensureExactResolution only a preview of exactly the asked size will do
     */
    public CameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera,
                         Scheduler scheduler, int cameraId, int displayOrientation, int desiredWidth,
                         int desiredHeight, int cropOption, boolean isShowingSideGuides,
                         int desiredPictureHeight, int desiredPictureWidth, boolean ensureExactResolution) {
        super(view.getContext());
        this.view = view;
        this.cameraSizeListener = presenter;
        this.camera = camera;
        this.scheduler = scheduler;
        this.cameraId = cameraId;
        this.displayOrientation = displayOrientation;
        this.cropOption = cropOption;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // A front-facing camera sets the horizontal flip in toBitmap, so frames match what the
        // user sees on screen.
        this.mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        Context context = view.getContext();
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        this.previewView = surfaceView;
        addView(surfaceView);
        Camera.Parameters parameters = camera.getParameters();
        CameraPreviewUtils.SizePair sizePair = CameraPreviewUtils.getBestPreviewSize(camera, context.getResources(),
                cameraId, desiredWidth, desiredHeight, isShowingSideGuides, desiredPictureHeight,
                desiredPictureWidth, ensureExactResolution);
        if (sizePair != null) {
            Camera.Size size = sizePair.getPreviewSize();
            // With no size pair the camera keeps its current preview size; the read-back below
            // covers both cases.
            parameters.setPreviewSize(size.width, size.height);
        }
        // toBitmap decodes every frame through YuvImage as NV21, so the frame format has to stay
        // NV21.
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (CameraPreviewUtils.supportsAutoFocus(camera)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(displayOrientation);
        // Read back from the camera rather than from sizePair, because toBitmap must decode each
        // buffer with the size the camera really uses.
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this::onPreviewFrame);
    }

    /** Fits the preview surface into the given layout size. */
    protected abstract void layoutCameraPreview(int layoutWidth, int layoutHeight);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Subclasses fit the surface against the camera's size, so nothing is laid out without
        // one.
        if (previewSize != null) {
            layoutCameraPreview(right - left, bottom - top);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Frames are skipped before the hop to the scheduler, so a skipped frame costs the
        // detection scheduler nothing.
        Observable<Bitmap> judged = frames
                .filter(frame -> !cameraSizeListener.skipProcessingFrame())
                .observeOn(scheduler);
        // An error goes to onDetectionError and ends this subscription; judging starts again only
        // on the next attach.
        disposables.add(cameraSizeListener.processPreviewFrame(judged, this::requestLayout)
                .subscribe(result -> { }, cameraSizeListener::onDetectionError));
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear() rather than dispose(): a cleared CompositeDisposable still takes new
        // subscriptions, so a later attach and onPreviewFrame can add again.
        disposables.clear();
        stopPreview();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // stopPreview removes the callback, so it is set again each time a surface is created.
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
            // Set only after startPreview succeeds; after a failure, stopPreview leaves the camera
            // alone.
            previewRunning = true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            cameraSizeListener.onDetectionError(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }

    /** Stops the camera's preview; the camera itself stays open for its owner to release. */
    public void stopPreview() {
        // Both surfaceDestroyed and onDetachedFromWindow call this, so the second call must do
        // nothing.
        if (previewRunning) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewRunning = false;
        }
    }

    /** Hands the next preview frame to the consumer, on the main thread. */
    public void getSinglePreviewFrame(Consumer<Bitmap> consumer) {
        // Requests may come from any thread while onPreviewFrame drains the list, so both sides
        // lock it.
        synchronized (singleFrameConsumers) {
            singleFrameConsumers.add(consumer);
        }
    }

    public void addLayoutListener(OnLayoutCameraPreviewListener listener) {
        if (layoutListeners == null) {
            layoutListeners = new ArrayList<>();
        }
        layoutListeners.add(listener);
    }

    public void setPreviewLayoutListener(OnPreviewLayoutListener listener) {
        this.previewLayoutListener = listener;
    }

    /** Called with each NV21 frame of the camera. */
    void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || previewSize == null) {
            return;
        }
        List<Consumer<Bitmap>> waiting;
        synchronized (singleFrameConsumers) {
            // Copy and clear under the lock so each request gets exactly one frame; a request
            // added after this waits for the next frame.
            waiting = new ArrayList<>(singleFrameConsumers);
            singleFrameConsumers.clear();
        }
        long now = System.currentTimeMillis();
        // A waiting single-frame request bypasses the throttle. With frames at 0, 33, 66 and 100
        // ms, only those at 0 and 100 are passed on.
        if (waiting.isEmpty() && now - lastFrameTime < MIN_FRAME_INTERVAL_MS) {
            return;
        }
        // Set before the conversion, so a frame that fails to convert still counts toward the
        // interval.
        lastFrameTime = now;
        Bitmap frame = toBitmap(data, previewSize.width, previewSize.height);
        // The waiting requests were already taken off the list, so on a failed conversion they get
        // no frame.
        if (frame == null) {
            return;
        }
        for (Consumer<Bitmap> consumer : waiting) {
            // Every waiting consumer and the frames stream get the same bitmap instance.
            disposables.add(Observable.just(frame).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, cameraSizeListener::onDetectionError));
        }
        frames.onNext(frame);
    }

    /** An NV21 frame as an upright bitmap, mirrored for a camera that faces the user. */
    private Bitmap toBitmap(byte[] nv21, int width, int height) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG quality 90 of 100.
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, jpeg)) {
            return null;
        }
        byte[] bytes = jpeg.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // The flip comes after the rotation, so it mirrors the picture in its upright orientation.
        // At 90 degrees a 640x480 frame becomes 480x640.
        matrix.postRotate(displayOrientation);
        if (mirrored) {
            matrix.postScale(-1.0F, 1.0F);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraRotation() {
        return displayOrientation;
    }

    /** How much the cropped preview is scaled against the camera's picture. */
    public float getCameraPreviewScale() {
        // This is scaleY as the subclass sets it during layout; it is 1.0 until then.
        return scaleY;
    }

    /** How much the preview surface is scaled against the layout it sits in. */
    public float getCameraScale() {
        int layoutHeight = getHeight();
        // Example: a 1920-pixel-high surface in a 1280-pixel-high layout gives 1.5. Before layout
        // it gives 1.0.
        return layoutHeight > 0 && previewHeight > 0 ? (float) previewHeight / layoutHeight : 1.0F;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public CropUtils.CropDimension getCropDimension() {
        return CropUtils.CropDimension.WIDTH;
    }
}
