package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bravirex.metamap_sdk.R;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.IdResults;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

import javax.inject.Inject;

/**
 * The selfie capture screen: the front camera in a circle, a line of feedback about the face in
 * it, and a shutter button when the selfie is taken by hand. Its presenter judges the frames,
 * takes the selfie and checks it; the screen publishes what the presenter found.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    @Inject
    SelfiePresenter presenter;

    private OnboardSdkActivitySelfieCircleCameraBinding binding;

    @Override
    public ScreenName getScreenName() {
        return ScreenName.SELFIE_CAMERA_CAPTURE;
    }

    @Override
    public Modules getModule() {
        return Modules.SELFIE;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivitySelfieCircleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is null until inject() runs, so nothing below may come before this
        // call.
        DaggerSelfieComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .selfiePresenterModule(new SelfiePresenterModule(this))
                .build()
                .inject(this);
        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();
        // The intent is given before the modes. Each mode replaces the presenter's own setting
        // only when the config holds a value.
        presenter.setIntent(getIntent());
        if (config.getSelfieMode() != null) {
            presenter.setMode(config.getSelfieMode());
        }
        if (config.getLivenessDetectionMode() != null) {
            presenter.setLivenessDetectionMode(config.getLivenessDetectionMode());
        }
        binding.btnShutter.setOnClickListener(v -> presenter.takePicture());
        // The shutter stays hidden until the presenter switches to manual capture.
        setShutterButtonVisible(false);
        // prepare() comes last, once the intent and modes are set.
        presenter.prepare();
    }

    @Override
    protected CameraContract.Presenter getCameraPresenter() {
        return presenter;
    }

    @Override
    protected FrameLayout getPreviewContainer() {
        return binding.cameraPreview;
    }

    @Override
    protected boolean isFrontCamera() {
        return true;
    }

    @Override
    protected void startCamera() {
        // startCamera can run more than once. Face detection starts only on the call that first
        // creates the preview.
        boolean started = getCameraPreview() != null;
        super.startCamera();
        if (!started && getCameraPreview() != null) {
            presenter.startFaceDetection(false);
        }
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int text;
        // Both light states share one message, and any state not listed asks the user to center
        // the face.
        switch (state) {
            case NO_FACE:
                text = R.string.onboard_sdk_selfie_feedback_no_face;
                break;
            case MULTIPLE_FACES_DETECTED:
                text = R.string.onboard_sdk_selfie_feedback_multiple_faces;
                break;
            case LIGHT_TOO_DARK:
            case BAD_LIGHT:
                text = R.string.onboard_sdk_selfie_feedback_too_dark;
                break;
            case FACE_DETECTED:
            case SUCCESS:
                text = R.string.onboard_sdk_selfie_feedback_hold_still;
                break;
            default:
                text = R.string.onboard_sdk_selfie_feedback_center_face;
                break;
        }
        binding.tvFeedback.setText(text);
        binding.tvFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelfieCaptureComplete(String croppedSelfiePath, String fullFramePath) {
        // Only the two paths carry data. Every score is -1.0 and every flag null.
        presenter.publishResult(new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, null, -1.0, null,
                -1.0, null, croppedSelfiePath, fullFramePath));
    }

    @Override
    public void onEnrollComplete(float confidence, float spoofThreshold, String croppedSelfiePath,
                                 String fullFramePath, int errorCode, Throwable error) {
        // A confidence at or above the threshold counts as a spoof: 0.5 against 0.5 is true, 0.49
        // is false.
        boolean spoofAttempt = confidence >= spoofThreshold;
        // Without an error the code is RESULT_OK whatever errorCode holds. With one, errorCode is
        // passed on.
        presenter.publishResult(new SelfieScanResult(error == null ? ResultCode.SUCCESS : ResultCode.ERROR, error,
                confidence, spoofAttempt, -1.0, null, -1.0, null, croppedSelfiePath, fullFramePath,
                error == null ? IdResults.RESULT_OK : errorCode));
    }

    @Override
    public void onEnrollError(Throwable error) {
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
    }

    @Override
    public void onLoginComplete(boolean faceMatch, boolean spoofAttempt, Boolean hasFaceMask,
                                String croppedSelfiePath, String fullFramePath, FaceLoginResult result) {
        // A login always reports SUCCESS, even when the face does not match. The match and spoof
        // flags carry the outcome.
        presenter.publishResult(new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, spoofAttempt, -1.0, faceMatch,
                -1.0, hasFaceMask, croppedSelfiePath, fullFramePath, IdResults.RESULT_OK, null, null, null, null,
                result));
    }

    @Override
    public void onMaskCheckComplete(boolean hasFaceMask, String maskCheckInfo, String fullFramePath) {
        // The mask check publishes no result. It only shows a notice when a mask was found.
        if (hasFaceMask) {
            showInfo(R.string.onboard_sdk_mask_check_info);
        }
    }

    @Override
    public void onFaceScanFailed(Throwable error) {
        presenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
    }

    @Override
    public void onInternetUnavailable() {
        showNoNetworkMessage();
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        binding.btnShutter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInfo(int messageRes) {
        binding.txtTopMessage.setText(messageRes);
        binding.txtTopMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeTheScreen() {
        finish();
    }

    @Override
    public void enteredManualCaptureMode() {
        binding.manualCaptureInstructions.setVisibility(View.VISIBLE);
        setShutterButtonVisible(true);
    }

    /** Leaving the capture cancels the selfie. */
    @Override
    public void onBackPressed() {
        // The cancelled result is published only from the listener given to handleExit.
        handleExit((dialog, which) ->
                presenter.publishResult(new SelfieScanResult(ResultCode.USER_CANCELLED)));
    }
}
