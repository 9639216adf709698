package com.telrofen.welcome_sdk.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base of the camera screens (ID and selfie capture) on Android's camera API. Once the camera
 * permission is granted it opens the camera the screen asks for, puts a {@link FixedWidthCameraPreview}
 * into the screen's preview container and hands the frames to the screen's presenter. The camera is
 * released when the screen goes to the background and opened again when it comes back.
 */
public abstract class CameraActivity extends BaseActivity implements CameraContract.View {

    private static final int CAMERA_PERMISSION_REQUEST = 3401;

    @Inject
    VideoStreamingManager videoStreamingManager;

    private Camera camera;
    private CameraPreview cameraPreview;
    private boolean permissionRequested;

    /** The presenter that judges the frames. */
    protected abstract CameraContract.Presenter getCameraPresenter();

    /** Where the preview goes. */
    protected abstract FrameLayout getPreviewContainer();

    /** True for the camera that faces the user. */
    protected abstract boolean isFrontCamera();

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finishing screen neither opens the camera nor asks for the permission, and the
        // presenter is not resumed.
        if (isFinishing()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (!permissionRequested) {
            // The permission is asked once per activity instance. The dialog pauses and resumes
            // the screen, so without this flag a refusal would bring the dialog back again and
            // again.
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
        getCameraPresenter().onResume();
    }

    @Override
    protected void onPause() {
        // Frames are switched off before the camera is released. The camera is freed on every
        // pause so other apps can open it.
        getCameraPresenter().onPause();
        stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty result, from an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            getCameraPresenter().onDetectionError(new SecurityException("Camera permission denied"));
        }
    }

    /** Opens the camera and shows its preview; an error goes to the presenter. */
    protected void startCamera() {
        // onResume and the permission result can both call this, so a second call returns early.
        if (camera != null) {
            return;
        }
        int cameraId = findCameraId(isFrontCamera());
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Timber.e(e);
            getCameraPresenter().onDetectionError(e);
            return;
        }
        // Covers an open call that returns without a camera.
        if (camera == null) {
            getCameraPresenter().onDetectionError(new IllegalStateException("No camera to open"));
            return;
        }
        int orientation = displayOrientation(cameraId);
        android.graphics.Point desired = getCameraPresenter().getDesiredPreviewSize(true);
        try {
            // Width and height are passed as the longer and shorter side, whatever order the
            // presenter uses. 720x1280 becomes 1280 by 720.
            cameraPreview = new FixedWidthCameraPreview(this, getCameraPresenter(), camera,
                    getCameraPresenter().getDetectionScheduler(), cameraId, orientation,
                    Math.max(desired.x, desired.y), Math.min(desired.x, desired.y), orientation,
                    false, Math.max(desired.x, desired.y), Math.min(desired.x, desired.y), false);
        } catch (RuntimeException e) {
            // A preview that fails to build releases the camera before the error is rethrown, so
            // the camera is not left open.
            stopCamera();
            throw e;
        }
        getPreviewContainer().addView(cameraPreview);
    }

    /** Removes the preview and releases the camera. */
    protected void stopCamera() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
            // The preview is stopped and detached before the camera is released.
            getPreviewContainer().removeView(cameraPreview);
            cameraPreview = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private static int findCameraId(boolean front) {
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                return id;
            }
        }
        // If no camera faces the wanted way, id 0 is used.
        return 0;
    }

    /** The rotation that shows the camera's picture upright on this screen. */
    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's picture is mirrored, so its rotation is reversed. Orientation 270
            // with the screen at 90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0. A back
            // camera at 90 with the screen at 0 gives 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    @Override
    public boolean isVoiceOverActive() {
        AccessibilityManager manager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Being enabled alone is not enough. Touch exploration is the mode a screen reader such as
        // TalkBack turns on.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    @Override
    public void safeOnDestroy() {
        // The camera is released before the presenter is destroyed.
        stopCamera();
        getCameraPresenter().onDestroy();
        super.safeOnDestroy();
    }
}
