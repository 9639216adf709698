/*
 * Inflates one fixed layout resource and resolves a fixed set of its descendant views by ID into
 * typed references, so callers reach each view through a field instead of looking it up again. The
 * static inflate method is the only way to build an instance. It inflates the layout, looks up
 * each required view in a set order, and passes the results to the private constructor in one
 * call. If any lookup returns null, no instance is created and an exception names the first
 * missing ID. Once built, the object holds no other state, and getRoot returns the inflated
 * layout's top-level view for the caller to attach or return.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Every view field is assigned exactly once, in the constructor. The non-null annotations hold
 * because inflate reaches the constructor only after every lookup has returned a non-null view.
 * Fields marked public final are the ones callers read directly. The private fields are filled the
 * same way from the same lookups.
 */
public final class OnboardSdkFragmentVideoRecordingBinding implements ViewBinding {

/**
 * The top-level view of the inflated layout, returned by getRoot. inflate casts the inflated root
 * to ConstraintLayout before storing it, so the layout's root element must be that type or the
 * cast fails.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final IncodeButton btnAllowAudioPermission;

@NonNull
public final IncodeButton btnAudioPermissionQuitProcess;

@NonNull
public final ImageView btnClose;

@NonNull
public final IncodeButton btnContinue;

@NonNull
public final IncodeButton btnSecondaryContinue;

@NonNull
public final OverlayWithHoleImageView cameraOverlay;

@NonNull
private FrameLayout cameraPreview;

@NonNull
public final ImageView circleMainAnchor;

@NonNull
public final LinearLayout containerFeedbackIdBackCamera;

/**
 * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
 * references, so toggling this one field shows or hides a whole set of views in the layout at
 * once.
 */
@NonNull
public final Group groupAudioPermission;

@NonNull
public final Group groupScreenRecordingPermission;

@NonNull
private IncodeImageView idFaceCapture;

@NonNull
private ImageView imgAudioPermissionTutorial;

@NonNull
private ImageView imgAudioPermissionWarning;

@NonNull
private ImageView imgScreenRecordingPermissionTutorial;

@NonNull
public final ImageView ivBaseGrayCircleCameraOutline;

@NonNull
public final ImageView ivBlurFrame;

@NonNull
public final ImageView ivCameraSwitch;

@NonNull
public final ImageView ivCameraSwitchOverlay;

@NonNull
public final ImageView ivDashedCircleCameraOutline;

@NonNull
public final ImageView ivFailCircleCameraOutline;

@NonNull
public final ImageView ivFailContinueCircleCameraOutline;

@NonNull
public final IncodeImageView ivFeedbackIcon;

@NonNull
public final ImageView ivGrayCircleCameraOutline;

@NonNull
public final ImageView ivSuccessCameraOutline;

@NonNull
public final IncodeImageView ivTapToAnswerResult;

@NonNull
public final ImageView ivVSLogoTop;

@NonNull
private IncodeImageView ivVoiceConsentFaceMatchError;

@NonNull
private LinearLayout layoutFeedbackTop;

@NonNull
public final FrameLayout layoutFeedbackTopLenses;

@NonNull
public final FrameLayout layoutFeedbackTopMask;

@NonNull
public final ConstraintLayout layoutTapToAnswer;

@NonNull
public final LinearLayout layoutTapToAnswerProcessing;

@NonNull
public final LinearLayout layoutTapToAnswerResult;

@NonNull
public final LinearLayout layoutVoiceConsentFaceMatchError;

@NonNull
public final LinearLayout layoutVoiceConsentFaceRecognition;

@NonNull
public final LinearLayout layoutWaveform;

/**
 * A Guideline is an invisible ConstraintLayout anchor that only positions other views. It is held
 * here as a plain reference like the rest and has no drawing of its own.
 */
@NonNull
private Guideline onboardSdkGuideline2;

@NonNull
public final ImageView passportOverlay;

@NonNull
public final ImageView placeholderFace;

@NonNull
public final ImageView placeholderId;

@NonNull
public final ImageView placeholderPassport;

@NonNull
private ProgressBar progressBar;

@NonNull
public final ProgressBar progressBarIdScanBackCamera;

@NonNull
public final ProgressBar progressBarIdScanFrontCamera;

/**
 * Refers to the same object as rootView. inflate does not look this one up by ID; it casts the
 * inflated root, so both fields point at one ConstraintLayout instance.
 */
@NonNull
public final ConstraintLayout rootContainer;

@NonNull
public final ProgressBar selfieProgressBar;

/**
 * Holds a nested binding object rather than a View. The included layout's root view is reached
 * through that binding's getRoot, and its child views through that binding's own fields.
 */
@NonNull
public final OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions;

@NonNull
public final ConstraintLayout tapToAnswerContent;

@NonNull
private IncodeTextView tvAudioPermissionTitle;

@NonNull
public final IncodeTextView tvCameraSwitchTitle;

@NonNull
public final IncodeTextView tvCustom;

@NonNull
public final IncodeTextView tvFeedbackBottom;

@NonNull
public final IncodeTextView tvFeedbackCenter;

@NonNull
public final IncodeTextView tvFeedbackIdBackCamera;

@NonNull
public final IncodeTextView tvFeedbackIdFrontCamera;

@NonNull
public final IncodeTextView tvFeedbackTopLenses;

@NonNull
public final IncodeTextView tvFeedbackTopMask;

@NonNull
private IncodeTextView tvRecording;

@NonNull
public final IncodeTextView tvScreenRecordingPermissionSubtitle;

@NonNull
private IncodeTextView tvScreenRecordingPermissionTitle;

@NonNull
public final IncodeTextView tvSpeechInstructions;

@NonNull
public final IncodeTextView tvTapToAnswerResult;

@NonNull
private IncodeTextView tvVoiceConsentFaceMatchErrorDescription;

@NonNull
public final IncodeTextView tvVoiceConsentFaceScanInstructions;

@NonNull
public final WaveformAnimationView waveformAnimation;

/**
 * Stores each argument in its field with no checks. The argument order must match the parameter
 * list exactly. Many parameters share a type, for example dozens of ImageView and IncodeTextView
 * arguments, so a swapped pair would still compile but bind the wrong view to a field. Only
 * inflate calls this, and only after every lookup has succeeded.
 */
private OnboardSdkFragmentVideoRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnAllowAudioPermission, @NonNull IncodeButton btnAudioPermissionQuitProcess, @NonNull ImageView btnClose, @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnSecondaryContinue, @NonNull OverlayWithHoleImageView cameraOverlay, @NonNull FrameLayout cameraPreview, @NonNull ImageView circleMainAnchor, @NonNull LinearLayout containerFeedbackIdBackCamera, @NonNull Group groupAudioPermission, @NonNull Group groupScreenRecordingPermission, @NonNull IncodeImageView idFaceCapture, @NonNull ImageView imgAudioPermissionTutorial, @NonNull ImageView imgAudioPermissionWarning, @NonNull ImageView imgScreenRecordingPermissionTutorial, @NonNull ImageView ivBaseGrayCircleCameraOutline, @NonNull ImageView ivBlurFrame, @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraSwitchOverlay, @NonNull ImageView ivDashedCircleCameraOutline, @NonNull ImageView ivFailCircleCameraOutline, @NonNull ImageView ivFailContinueCircleCameraOutline, @NonNull IncodeImageView ivFeedbackIcon, @NonNull ImageView ivGrayCircleCameraOutline, @NonNull ImageView ivSuccessCameraOutline, @NonNull IncodeImageView ivTapToAnswerResult, @NonNull ImageView ivVSLogoTop, @NonNull IncodeImageView ivVoiceConsentFaceMatchError, @NonNull LinearLayout layoutFeedbackTop, @NonNull FrameLayout layoutFeedbackTopLenses, @NonNull FrameLayout layoutFeedbackTopMask, @NonNull ConstraintLayout layoutTapToAnswer, @NonNull LinearLayout layoutTapToAnswerProcessing, @NonNull LinearLayout layoutTapToAnswerResult, @NonNull LinearLayout layoutVoiceConsentFaceMatchError, @NonNull LinearLayout layoutVoiceConsentFaceRecognition, @NonNull LinearLayout layoutWaveform, @NonNull Guideline onboardSdkGuideline2, @NonNull ImageView passportOverlay, @NonNull ImageView placeholderFace, @NonNull ImageView placeholderId, @NonNull ImageView placeholderPassport, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarIdScanBackCamera, @NonNull ProgressBar progressBarIdScanFrontCamera, @NonNull ConstraintLayout rootContainer, @NonNull ProgressBar selfieProgressBar, @NonNull OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions, @NonNull ConstraintLayout tapToAnswerContent, @NonNull IncodeTextView tvAudioPermissionTitle, @NonNull IncodeTextView tvCameraSwitchTitle, @NonNull IncodeTextView tvCustom, @NonNull IncodeTextView tvFeedbackBottom, @NonNull IncodeTextView tvFeedbackCenter, @NonNull IncodeTextView tvFeedbackIdBackCamera, @NonNull IncodeTextView tvFeedbackIdFrontCamera, @NonNull IncodeTextView tvFeedbackTopLenses, @NonNull IncodeTextView tvFeedbackTopMask, @NonNull IncodeTextView tvRecording, @NonNull IncodeTextView tvScreenRecordingPermissionSubtitle, @NonNull IncodeTextView tvScreenRecordingPermissionTitle, @NonNull IncodeTextView tvSpeechInstructions, @NonNull IncodeTextView tvTapToAnswerResult, @NonNull IncodeTextView tvVoiceConsentFaceMatchErrorDescription, @NonNull IncodeTextView tvVoiceConsentFaceScanInstructions, @NonNull WaveformAnimationView waveformAnimation) {
    this.rootView = rootView;
    this.btnAllowAudioPermission = btnAllowAudioPermission;
    this.btnAudioPermissionQuitProcess = btnAudioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.idFaceCapture = idFaceCapture;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivDashedCircleCameraOutline = ivDashedCircleCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.ivTapToAnswerResult = ivTapToAnswerResult;
    this.ivVSLogoTop = ivVSLogoTop;
    this.ivVoiceConsentFaceMatchError = ivVoiceConsentFaceMatchError;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutVoiceConsentFaceMatchError = layoutVoiceConsentFaceMatchError;
    this.layoutVoiceConsentFaceRecognition = layoutVoiceConsentFaceRecognition;
    this.layoutWaveform = layoutWaveform;
    this.onboardSdkGuideline2 = onboardSdkGuideline2;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    this.rootContainer = rootContainer;
    this.selfieProgressBar = selfieProgressBar;
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tvTapToAnswerResult = tvTapToAnswerResult;
    this.tvVoiceConsentFaceMatchErrorDescription = tvVoiceConsentFaceMatchErrorDescription;
    this.tvVoiceConsentFaceScanInstructions = tvVoiceConsentFaceScanInstructions;
    this.waveformAnimation = waveformAnimation;
}

@Override
@NonNull
public final View getRoot() {
    // Returns the same root on every call. This is the view a fragment or activity returns or sets
    // as its content after calling inflate.
    return rootView;
}

/**
 * Inflates the layout and binds every required view, or throws if any is absent. parent may be
 * null. It is used only to supply layout parameters for the root, because the root is never
 * attached to it here, so the caller is responsible for attaching the view from getRoot. Each call
 * creates a fresh view hierarchy and a fresh binding.
 */
@NonNull
public static OnboardSdkFragmentVideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
    // Passing false for attachToParent makes LayoutInflater return the layout's own root instead
    // of parent. The later casts of root to ConstraintLayout rely on this. With true and a
    // non-null parent, the returned view would be the parent itself.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording, parent, false);
    // Holds the ID currently being looked up. It is set before each lookup so that, when one
    // fails, the code after the labeled block still knows which ID was missing.
    int id;
    // A labeled block serves as one shared exit for all failures. Any break missingId jumps past
    // the return to the error path below. Full success returns from inside the block and never
    // reaches that path.
    missingId: {
        id = R.id.btnAllowAudioPermission;
        // findChildViewById searches root's descendants for a view with the given ID and returns
        // null when none matches. Its generic return type lets the result be assigned to the
        // declared view type without an explicit cast here.
        IncodeButton btnAllowAudioPermission = ViewBindings.findChildViewById(root, id);
        // The first null stops all further lookups, so only one missing ID is reported even if
        // several are absent. Views after it in the order are never looked up in that case.
        if (btnAllowAudioPermission == null) {
            break missingId;
        }

        id = R.id.btnAudioPermissionQuitProcess;
        IncodeButton btnAudioPermissionQuitProcess = ViewBindings.findChildViewById(root, id);
        if (btnAudioPermissionQuitProcess == null) {
            break missingId;
        }

        id = R.id.btnClose;
        ImageView btnClose = ViewBindings.findChildViewById(root, id);
        if (btnClose == null) {
            break missingId;
        }

        id = R.id.btnContinue;
        IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
        if (btnContinue == null) {
            break missingId;
        }

        id = R.id.btnSecondaryContinue;
        IncodeButton btnSecondaryContinue = ViewBindings.findChildViewById(root, id);
        if (btnSecondaryContinue == null) {
            break missingId;
        }

        id = R.id.cameraOverlay;
        OverlayWithHoleImageView cameraOverlay = ViewBindings.findChildViewById(root, id);
        if (cameraOverlay == null) {
            break missingId;
        }

        // The resource ID here uses underscores while the local and the field use camelCase. The
        // lookup goes by the resource name, so renaming this ID in the layout means changing this
        // reference as well.
        id = R.id.camera_preview;
        FrameLayout cameraPreview = ViewBindings.findChildViewById(root, id);
        if (cameraPreview == null) {
            break missingId;
        }

        id = R.id.circleMainAnchor;
        ImageView circleMainAnchor = ViewBindings.findChildViewById(root, id);
        if (circleMainAnchor == null) {
            break missingId;
        }

        id = R.id.containerFeedbackIdBackCamera;
        LinearLayout containerFeedbackIdBackCamera = ViewBindings.findChildViewById(root, id);
        if (containerFeedbackIdBackCamera == null) {
            break missingId;
        }

        // Group is a View subclass that sits in the layout's hierarchy, so the same descendant
        // search finds it like any ordinary view.
        id = R.id.groupAudioPermission;
        Group groupAudioPermission = ViewBindings.findChildViewById(root, id);
        if (groupAudioPermission == null) {
            break missingId;
        }

        id = R.id.groupScreenRecordingPermission;
        Group groupScreenRecordingPermission = ViewBindings.findChildViewById(root, id);
        if (groupScreenRecordingPermission == null) {
            break missingId;
        }

        id = R.id.idFaceCapture;
        IncodeImageView idFaceCapture = ViewBindings.findChildViewById(root, id);
        if (idFaceCapture == null) {
            break missingId;
        }

        id = R.id.imgAudioPermissionTutorial;
        ImageView imgAudioPermissionTutorial = ViewBindings.findChildViewById(root, id);
        if (imgAudioPermissionTutorial == null) {
            break missingId;
        }

        id = R.id.imgAudioPermissionWarning;
        ImageView imgAudioPermissionWarning = ViewBindings.findChildViewById(root, id);
        if (imgAudioPermissionWarning == null) {
            break missingId;
        }

        id = R.id.imgScreenRecordingPermissionTutorial;
        ImageView imgScreenRecordingPermissionTutorial = ViewBindings.findChildViewById(root, id);
        if (imgScreenRecordingPermissionTutorial == null) {
            break missingId;
        }

        id = R.id.ivBaseGrayCircleCameraOutline;
        ImageView ivBaseGrayCircleCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivBaseGrayCircleCameraOutline == null) {
            break missingId;
        }

        id = R.id.ivBlurFrame;
        ImageView ivBlurFrame = ViewBindings.findChildViewById(root, id);
        if (ivBlurFrame == null) {
            break missingId;
        }

        id = R.id.ivCameraSwitch;
        ImageView ivCameraSwitch = ViewBindings.findChildViewById(root, id);
        if (ivCameraSwitch == null) {
            break missingId;
        }

        id = R.id.ivCameraSwitchOverlay;
        ImageView ivCameraSwitchOverlay = ViewBindings.findChildViewById(root, id);
        if (ivCameraSwitchOverlay == null) {
            break missingId;
        }

        id = R.id.ivDashedCircleCameraOutline;
        ImageView ivDashedCircleCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivDashedCircleCameraOutline == null) {
            break missingId;
        }

        id = R.id.ivFailCircleCameraOutline;
        ImageView ivFailCircleCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivFailCircleCameraOutline == null) {
            break missingId;
        }

        id = R.id.ivFailContinueCircleCameraOutline;
        ImageView ivFailContinueCircleCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivFailContinueCircleCameraOutline == null) {
            break missingId;
        }

        id = R.id.ivFeedbackIcon;
        IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(root, id);
        if (ivFeedbackIcon == null) {
            break missingId;
        }

        id = R.id.ivGrayCircleCameraOutline;
        ImageView ivGrayCircleCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivGrayCircleCameraOutline == null) {
            break missingId;
        }

        id = R.id.ivSuccessCameraOutline;
        ImageView ivSuccessCameraOutline = ViewBindings.findChildViewById(root, id);
        if (ivSuccessCameraOutline == null) {
            break missingId;
        }

        // Same naming split as the preview: the ID is written with underscores and maps to the
        // camelCase local ivTapToAnswerResult.
        id = R.id.iv_tap_to_answer_result;
        IncodeImageView ivTapToAnswerResult = ViewBindings.findChildViewById(root, id);
        if (ivTapToAnswerResult == null) {
            break missingId;
        }

        id = R.id.ivVSLogoTop;
        ImageView ivVSLogoTop = ViewBindings.findChildViewById(root, id);
        if (ivVSLogoTop == null) {
            break missingId;
        }

        id = R.id.ivVoiceConsentFaceMatchError;
        IncodeImageView ivVoiceConsentFaceMatchError = ViewBindings.findChildViewById(root, id);
        if (ivVoiceConsentFaceMatchError == null) {
            break missingId;
        }

        id = R.id.layoutFeedbackTop;
        LinearLayout layoutFeedbackTop = ViewBindings.findChildViewById(root, id);
        if (layoutFeedbackTop == null) {
            break missingId;
        }

        id = R.id.layoutFeedbackTopLenses;
        FrameLayout layoutFeedbackTopLenses = ViewBindings.findChildViewById(root, id);
        if (layoutFeedbackTopLenses == null) {
            break missingId;
        }

        id = R.id.layoutFeedbackTopMask;
        FrameLayout layoutFeedbackTopMask = ViewBindings.findChildViewById(root, id);
        if (layoutFeedbackTopMask == null) {
            break missingId;
        }

        id = R.id.layoutTapToAnswer;
        ConstraintLayout layoutTapToAnswer = ViewBindings.findChildViewById(root, id);
        if (layoutTapToAnswer == null) {
            break missingId;
        }

        id = R.id.layoutTapToAnswerProcessing;
        LinearLayout layoutTapToAnswerProcessing = ViewBindings.findChildViewById(root, id);
        if (layoutTapToAnswerProcessing == null) {
            break missingId;
        }

        id = R.id.layoutTapToAnswerResult;
        LinearLayout layoutTapToAnswerResult = ViewBindings.findChildViewById(root, id);
        if (layoutTapToAnswerResult == null) {
            break missingId;
        }

        id = R.id.layoutVoiceConsentFaceMatchError;
        LinearLayout layoutVoiceConsentFaceMatchError = ViewBindings.findChildViewById(root, id);
        if (layoutVoiceConsentFaceMatchError == null) {
            break missingId;
        }

        id = R.id.layoutVoiceConsentFaceRecognition;
        LinearLayout layoutVoiceConsentFaceRecognition = ViewBindings.findChildViewById(root, id);
        if (layoutVoiceConsentFaceRecognition == null) {
            break missingId;
        }

        id = R.id.layoutWaveform;
        LinearLayout layoutWaveform = ViewBindings.findChildViewById(root, id);
        if (layoutWaveform == null) {
            break missingId;
        }

        // Same mapping: this underscored ID maps to the local onboardSdkGuideline2. A Guideline is
        // also a View, so the same search finds it.
        id = R.id.onboard_sdk_guideline2;
        Guideline onboardSdkGuideline2 = ViewBindings.findChildViewById(root, id);
        if (onboardSdkGuideline2 == null) {
            break missingId;
        }

        id = R.id.passportOverlay;
        ImageView passportOverlay = ViewBindings.findChildViewById(root, id);
        if (passportOverlay == null) {
            break missingId;
        }

        id = R.id.placeholderFace;
        ImageView placeholderFace = ViewBindings.findChildViewById(root, id);
        if (placeholderFace == null) {
            break missingId;
        }

        id = R.id.placeholderId;
        ImageView placeholderId = ViewBindings.findChildViewById(root, id);
        if (placeholderId == null) {
            break missingId;
        }

        id = R.id.placeholderPassport;
        ImageView placeholderPassport = ViewBindings.findChildViewById(root, id);
        if (placeholderPassport == null) {
            break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            break missingId;
        }

        id = R.id.progressBarIdScanBackCamera;
        ProgressBar progressBarIdScanBackCamera = ViewBindings.findChildViewById(root, id);
        if (progressBarIdScanBackCamera == null) {
            break missingId;
        }

        id = R.id.progressBarIdScanFrontCamera;
        ProgressBar progressBarIdScanFrontCamera = ViewBindings.findChildViewById(root, id);
        if (progressBarIdScanFrontCamera == null) {
            break missingId;
        }

        // This is not a lookup and has no null check. rootContainer is the inflated root itself,
        // so it cannot be missing, but the cast throws ClassCastException if the layout's root
        // element is not a ConstraintLayout. The locals follow the field order, which is
        // alphabetical by field name, so the cast sits where rootContainer falls in that order.
        // Moving it does not change the result.
        ConstraintLayout rootContainer = (ConstraintLayout) root;

        id = R.id.selfieProgressBar;
        ProgressBar selfieProgressBar = ViewBindings.findChildViewById(root, id);
        if (selfieProgressBar == null) {
            break missingId;
        }

        id = R.id.speechToTextInstructions;
        // Looked up as a plain View because the view found here is handed to another binding type.
        // The typed wrapper is created in the next step, after the null check has passed.
        View speechToTextInstructions = ViewBindings.findChildViewById(root, id);
        if (speechToTextInstructions == null) {
            break missingId;
        }
        // Wraps the found view in the nested binding. If bind throws, the exception propagates out
        // of inflate as is and does not pass through the missing-ID path below.
        OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding binding_speechToTextInstructions = OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding.bind(speechToTextInstructions);

        // Lookups continue as before. A null here, for example, breaks out with id still equal to
        // the tapToAnswerContent ID, because id was reassigned just before this call.
        id = R.id.tapToAnswerContent;
        ConstraintLayout tapToAnswerContent = ViewBindings.findChildViewById(root, id);
        if (tapToAnswerContent == null) {
            break missingId;
        }

        id = R.id.tvAudioPermissionTitle;
        IncodeTextView tvAudioPermissionTitle = ViewBindings.findChildViewById(root, id);
        if (tvAudioPermissionTitle == null) {
            break missingId;
        }

        id = R.id.tvCameraSwitchTitle;
        IncodeTextView tvCameraSwitchTitle = ViewBindings.findChildViewById(root, id);
        if (tvCameraSwitchTitle == null) {
            break missingId;
        }

        id = R.id.tvCustom;
        IncodeTextView tvCustom = ViewBindings.findChildViewById(root, id);
        if (tvCustom == null) {
            break missingId;
        }

        id = R.id.tvFeedbackBottom;
        IncodeTextView tvFeedbackBottom = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackBottom == null) {
            break missingId;
        }

        id = R.id.tvFeedbackCenter;
        IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackCenter == null) {
            break missingId;
        }

        id = R.id.tvFeedbackIdBackCamera;
        IncodeTextView tvFeedbackIdBackCamera = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackIdBackCamera == null) {
            break missingId;
        }

        id = R.id.tvFeedbackIdFrontCamera;
        IncodeTextView tvFeedbackIdFrontCamera = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackIdFrontCamera == null) {
            break missingId;
        }

        id = R.id.tvFeedbackTopLenses;
        IncodeTextView tvFeedbackTopLenses = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackTopLenses == null) {
            break missingId;
        }

        id = R.id.tvFeedbackTopMask;
        IncodeTextView tvFeedbackTopMask = ViewBindings.findChildViewById(root, id);
        if (tvFeedbackTopMask == null) {
            break missingId;
        }

        id = R.id.tvRecording;
        IncodeTextView tvRecording = ViewBindings.findChildViewById(root, id);
        if (tvRecording == null) {
            break missingId;
        }

        id = R.id.tvScreenRecordingPermissionSubtitle;
        IncodeTextView tvScreenRecordingPermissionSubtitle = ViewBindings.findChildViewById(root, id);
        if (tvScreenRecordingPermissionSubtitle == null) {
            break missingId;
        }

        id = R.id.tvScreenRecordingPermissionTitle;
        IncodeTextView tvScreenRecordingPermissionTitle = ViewBindings.findChildViewById(root, id);
        if (tvScreenRecordingPermissionTitle == null) {
            break missingId;
        }

        id = R.id.tvSpeechInstructions;
        IncodeTextView tvSpeechInstructions = ViewBindings.findChildViewById(root, id);
        if (tvSpeechInstructions == null) {
            break missingId;
        }

        id = R.id.tv_tap_to_answer_result;
        IncodeTextView tvTapToAnswerResult = ViewBindings.findChildViewById(root, id);
        if (tvTapToAnswerResult == null) {
            break missingId;
        }

        id = R.id.tvVoiceConsentFaceMatchErrorDescription;
        IncodeTextView tvVoiceConsentFaceMatchErrorDescription = ViewBindings.findChildViewById(root, id);
        if (tvVoiceConsentFaceMatchErrorDescription == null) {
            break missingId;
        }

        id = R.id.tvVoiceConsentFaceScanInstructions;
        IncodeTextView tvVoiceConsentFaceScanInstructions = ViewBindings.findChildViewById(root, id);
        if (tvVoiceConsentFaceScanInstructions == null) {
            break missingId;
        }

        // This is the last required lookup. Once it passes, every local handed to the constructor
        // below is known to be non-null.
        id = R.id.waveformAnimation;
        WaveformAnimationView waveformAnimation = ViewBindings.findChildViewById(root, id);
        if (waveformAnimation == null) {
            break missingId;
        }

        // Reached only when all lookups succeeded. The arguments follow the constructor's
        // parameters one for one. The cast root is passed first as rootView and again as
        // rootContainer, and the nested binding is passed in place of the raw included view.
        return new OnboardSdkFragmentVideoRecordingBinding((ConstraintLayout) root,
                btnAllowAudioPermission, btnAudioPermissionQuitProcess, btnClose, btnContinue,
                btnSecondaryContinue, cameraOverlay, cameraPreview, circleMainAnchor,
                containerFeedbackIdBackCamera, groupAudioPermission, groupScreenRecordingPermission,
                idFaceCapture, imgAudioPermissionTutorial, imgAudioPermissionWarning,
                imgScreenRecordingPermissionTutorial, ivBaseGrayCircleCameraOutline, ivBlurFrame,
                ivCameraSwitch, ivCameraSwitchOverlay, ivDashedCircleCameraOutline,
                ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline, ivFeedbackIcon,
                ivGrayCircleCameraOutline, ivSuccessCameraOutline, ivTapToAnswerResult, ivVSLogoTop,
                ivVoiceConsentFaceMatchError, layoutFeedbackTop, layoutFeedbackTopLenses,
                layoutFeedbackTopMask, layoutTapToAnswer, layoutTapToAnswerProcessing,
                layoutTapToAnswerResult, layoutVoiceConsentFaceMatchError,
                layoutVoiceConsentFaceRecognition, layoutWaveform, onboardSdkGuideline2,
                passportOverlay, placeholderFace, placeholderId, placeholderPassport, progressBar,
                progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootContainer,
                selfieProgressBar, binding_speechToTextInstructions, tapToAnswerContent,
                tvAudioPermissionTitle, tvCameraSwitchTitle, tvCustom, tvFeedbackBottom,
                tvFeedbackCenter, tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera,
                tvFeedbackTopLenses, tvFeedbackTopMask, tvRecording,
                tvScreenRecordingPermissionSubtitle, tvScreenRecordingPermissionTitle,
                tvSpeechInstructions, tvTapToAnswerResult, tvVoiceConsentFaceMatchErrorDescription,
                tvVoiceConsentFaceScanInstructions, waveformAnimation);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns it into the full resource name in the form package:type/entry. For example, if the
    // btnClose lookup failed, the name has type id and entry btnClose, and the message ends with
    // that name.
    String missingId = root.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning null. A caller of inflate therefore
    // either gets a complete binding or fails at that call, and no partly filled binding is ever
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
