package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bravirex.metamap_sdk.R;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityFixedSizeCameraBinding;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdResults;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * The ID, passport and document capture screen on Android's camera API. It shows the camera with
 * the document frame over it; its presenter judges the frames, takes the picture when the document
 * is in the frame and publishes the result.
 */
public abstract class BaseValidationActivity extends CameraActivity implements BaseValidationContract.View {

    /** The presenter; the member injector writes this field directly. */
    @Inject
    BaseValidationPresenter mBaseValidationPresenter;

    protected OnboardSdkActivityFixedSizeCameraBinding binding;

    /**
     * Starts the capture of a document of the given type on the given screen (the ID capture
     * screen when none is given); the picture may be written to the given URI.
     */
    public static void startDocumentValidation(Context context, Class<? extends BaseValidationActivity> activityClass,
                                               DocumentType documentType, Uri resultUri) {
        // With no class given, the ID capture screen is started.
        Intent intent = new Intent(context, activityClass != null ? activityClass : ValidationActivityClass.get());
        // The extras are keyed by class name, and whoever reads the intent must use the same keys.
        intent.putExtra(DocumentType.class.getName(), (Serializable) documentType);
        if (resultUri != null) {
            intent.putExtra(Uri.class.getName(), resultUri);
        }
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityFixedSizeCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        IncodeWelcome incodeWelcome = IncodeWelcome.getInstance();
        // Injection must come before the close button and init below, because both use the
        // presenter.
        DaggerBaseValidationComponent.builder()
                .incodeWelcomeRepositoryComponent(incodeWelcome.getIncodeWelcomeRepositoryComponent())
                .baseComponent(incodeWelcome.getBaseComponent())
                .baseValidationPresenterModule(new BaseValidationPresenterModule(this))
                .idDetectorModule(new IdDetectorModule())
                .build()
                .inject(this);
        binding.btnClose.setOnClickListener(v -> onBackPressed());
        mBaseValidationPresenter.init(getIntent());
    }

    /** The screen's presenter; null until the screen is set up. */
    protected BaseValidationPresenter getPresenter() {
        return mBaseValidationPresenter;
    }

    @Override
    protected CameraContract.Presenter getCameraPresenter() {
        return mBaseValidationPresenter;
    }

    @Override
    protected FrameLayout getPreviewContainer() {
        return binding.cameraPreview;
    }

    @Override
    protected boolean isFrontCamera() {
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /** The part of the frame inside the document frame on screen, with the given margin. */
    @Override
    public Bitmap getCroppedBitmap(Bitmap frame, int margin) {
        View overlay = binding.ivDocumentOverlay;
        View root = binding.getRoot();
        // Before layout the views measure zero, so the whole frame is returned uncropped.
        if (frame == null || overlay.getWidth() == 0 || root.getWidth() == 0) {
            return frame;
        }
        // Screen-to-frame factors. Example: a 1080-wide frame over a 720-wide root gives 1.5, so
        // an overlay at left 100 with margin 20 starts at x = 120.
        float scaleX = (float) frame.getWidth() / root.getWidth();
        float scaleY = (float) frame.getHeight() / root.getHeight();
        int x = Math.max(0, (int) ((overlay.getLeft() - margin) * scaleX));
        int y = Math.max(0, (int) ((overlay.getTop() - margin) * scaleY));
        // The width is capped to what is left of the frame right of x; the same applies to the
        // height below y.
        int width = Math.min(frame.getWidth() - x, (int) ((overlay.getWidth() + 2 * margin) * scaleX));
        int height = Math.min(frame.getHeight() - y, (int) ((overlay.getHeight() + 2 * margin) * scaleY));
        // An overlay lying past the frame's edge leaves nothing to crop.
        if (width <= 0 || height <= 0) {
            return frame;
        }
        return Bitmap.createBitmap(frame, x, y, width, height);
    }

    @Override
    public void onValidationStateChanged(ValidationState state) {
        // Activated marks a detected document; selected (autocapture) is a separate state of the
        // same view.
        binding.ivDocumentOverlay.setActivated(state == ValidationState.ID_FRONT_DETECTED
                || state == ValidationState.ID_BACK_DETECTED || state == ValidationState.PASSPORT_DETECTED);
        binding.ivDocumentOverlay.setContentDescription(state.name());
    }

    @Override
    public void onImageTaken(Bitmap image) {
        mBaseValidationPresenter.onPictureTaken(image);
    }

    @Override
    public void onIdOrientationChanged(IdOrientation orientation) {
        // Portrait turns the frame overlay by 90 degrees.
        binding.ivDocumentOverlay.setRotation(orientation == IdOrientation.LANDSCAPE ? 0.0F : 90.0F);
    }

    @Override
    public void onDocumentValidationCompleted(DocumentValidationResult result) {
        // The result is published before the screen finishes.
        IncodeWelcome.getInstance().getDocumentValidationBus().onNext(result);
        finish();
    }

    @Override
    public void showAutocaptureUI(int interval) {
        binding.ivDocumentOverlay.setSelected(true);
    }

    @Override
    public void hideAutocaptureUI() {
        binding.ivDocumentOverlay.setSelected(false);
    }

    @Override
    public void showCaptureHint() {
        Toast.makeText(this, R.string.onboard_sdk_id_capture_hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoNetworkSnackbar() {
        showNoNetworkMessage();
    }

    /** The picture is accepted as taken: the presenter goes on with the next phase. */
    @Override
    public void showReviewActivity(DocumentType documentType) {
        // This screen shows no review; it moves straight on to the next phase.
        mBaseValidationPresenter.skipCurrentPhase();
    }

    @Override
    public void enteredManualCaptureMode() {
        // In manual mode, tapping the frame overlay takes the picture.
        binding.ivDocumentOverlay.setOnClickListener(v -> mBaseValidationPresenter.takePicture());
    }

    /** Leaving the capture cancels it: the result of the side being scanned says so. */
    @Override
    public void onBackPressed() {
        // The cancel result is published from the handler given to handleExit, and then the screen
        // finishes.
        handleExit((dialog, which) -> {
            if (mBaseValidationPresenter.getValidationPhase() == ValidationPhase.SCAN_DOCUMENT) {
                IncodeWelcome.getInstance().getDocumentValidationBus()
                        .onNext(new DocumentValidationResult(ResultCode.USER_CANCELLED));
            } else {
                IdScanResult result = new IdScanResult(IdResults.RESULT_USER_CANCELLED);
                if (mBaseValidationPresenter.getValidationPhase() == ValidationPhase.SCAN_ID_BACK) {
                    IncodeWelcome.getInstance().getBackIdScanBus().onNext(result);
                } else {
                    // Both the front ID phase and the passport phase report on the front ID bus.
                    IncodeWelcome.getInstance().getFrontIdScanBus().onNext(result);
                }
            }
            finish();
        });
    }

    /** The class of the ID capture screen, the default screen of a document capture. */
    private static final class ValidationActivityClass {
        static Class<? extends BaseValidationActivity> get() {
            return com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity.class;
        }
    }
}
