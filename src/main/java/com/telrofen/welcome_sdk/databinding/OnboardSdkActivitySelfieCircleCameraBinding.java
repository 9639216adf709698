/*
 * Builds a typed holder for the views of the selfie circle camera layout. The static inflate
 * method inflates the layout, looks up each named child by id in a fixed order, and passes the
 * results to the private constructor, which stores them in fields. The lookups are nested, so the
 * first missing view stops the chain. Control then falls to the end of inflate, which throws with
 * that view's resource name. The progress bar is the only lookup left unchecked, so its field may
 * be null, and the inflated ConstraintLayout root is returned by both getters.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * View binding for the selfie circle camera layout.
 */
public final class OnboardSdkActivitySelfieCircleCameraBinding implements ViewBinding {

    /**
     * The same ConstraintLayout instance as rootView, because inflate passes the inflated root for
     * both constructor arguments.
     */
    private ConstraintLayout themeRoot;

    /**
     * Required by inflate, so it is never null in a built binding, though it is private and no
     * getter here returns it.
     */
    private LinearLayout bgSpoofWarning;

    
    public final LinearLayout bottomContainer;

    
    public final IncodeButton btnShutter;

    /**
     * Typed as a plain View, so inflate applies no cast to it and any view class placed under this
     * id will bind.
     */
    private View cameraLidBackground;

    
    public final IncodeTextView cameraLidText;

    public final FrameLayout cameraPreview;

    
    public final ImageView circleMainAnchor;

    
    /**
     * Uses the SDK's own view class, so the layout must declare exactly this type (or a subclass)
     * under this id, or the cast in inflate fails.
     */
    public final OverlayWithHoleImageView circularCameraOverlay;

    
    public final ImageView ivBaseGrayCircleCameraOutline;

    
    public final ImageView ivDetectingCameraOutline;

    public final ImageView ivFailCameraOutline;

    
    public final ImageView ivFailCircleCameraOutline;

    
    public final ImageView ivGetReadyCameraOutline;

    
    public final ImageView ivGrayCircleCameraOutline;

    public final ImageView ivLogoTop;

    
    public final ImageView ivOvalFaceFrame;

    public final ImageView ivSelfieLogoTop;

    public final ImageView ivSuccessCameraOutline;

    public final IncodeTextView manualCaptureInstructions;

    
    /**
     * Can be null, because inflate passes whatever the unchecked lookup returned; callers must
     * null-check it before use.
     */
    public final ProgressBar progressBar;

    public final IncodeTextView tvCustom;

    public final IncodeTextView tvFeedback;

    private IncodeTextView txtSpoofWarning;

    public final IncodeTextView txtTopMessage;

    /**
     * Holds the view that inflate produced, and both getRoot and getConstraintRoot return it.
     */
    private final ConstraintLayout rootView;

    /**
     * Only stores references; every existence check lives in inflate. Many parameters share a type
     * (eleven ImageViews, six IncodeTextViews), so swapping two in a call would still compile but
     * bind the wrong views. Any new caller must keep this exact order and pass non-null views
     * everywhere except progressBar.
     */
    private OnboardSdkActivitySelfieCircleCameraBinding(ConstraintLayout rootView,LinearLayout bgSpoofWarning,LinearLayout bottomContainer,IncodeButton btnShutter,ConstraintLayout themeRoot,View cameraLidBackground,IncodeTextView cameraLidText,FrameLayout cameraPreview,ImageView circleMainAnchor,OverlayWithHoleImageView circularCameraOverlay,ImageView ivBaseGrayCircleCameraOutline,ImageView ivDetectingCameraOutline,ImageView ivFailCameraOutline,ImageView ivFailCircleCameraOutline,ImageView ivGetReadyCameraOutline,ImageView ivGrayCircleCameraOutline,ImageView ivLogoTop,ImageView ivOvalFaceFrame,ImageView ivSelfieLogoTop,ImageView ivSuccessCameraOutline,IncodeTextView manualCaptureInstructions,ProgressBar progressBar,IncodeTextView tvCustom,IncodeTextView tvFeedback,IncodeTextView txtSpoofWarning,IncodeTextView txtTopMessage) {

        this.rootView = rootView;
        this.bgSpoofWarning = bgSpoofWarning;
        this.bottomContainer = bottomContainer;
        this.btnShutter = btnShutter;
        this.themeRoot = themeRoot;
        this.cameraLidBackground = cameraLidBackground;
        this.cameraLidText = cameraLidText;
        this.cameraPreview = cameraPreview;
        this.circleMainAnchor = circleMainAnchor;
        this.circularCameraOverlay = circularCameraOverlay;
        this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
        this.ivDetectingCameraOutline = ivDetectingCameraOutline;
        this.ivFailCameraOutline = ivFailCameraOutline;
        this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
        this.ivGetReadyCameraOutline = ivGetReadyCameraOutline;
        this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
        this.ivLogoTop = ivLogoTop;
        this.ivOvalFaceFrame = ivOvalFaceFrame;
        this.ivSelfieLogoTop = ivSelfieLogoTop;
        this.ivSuccessCameraOutline = ivSuccessCameraOutline;
        this.manualCaptureInstructions = manualCaptureInstructions;
        this.progressBar = progressBar;
        this.tvCustom = tvCustom;
        this.tvFeedback = tvFeedback;
        this.txtSpoofWarning = txtSpoofWarning;
        this.txtTopMessage = txtTopMessage;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout, so callers can use
     * constraint-specific APIs without casting.
     */
    public final ConstraintLayout getConstraintRoot() {

        return rootView;
    }
    
    /**
     * Fulfils the ViewBinding contract: this is the view a caller attaches, for example with
     * setContentView.
     */
    @Override
    public final View getRoot() {

        return rootView;
    }

    
    /**
     * Returns a binding whose root has no parent yet, so the caller must attach it. It throws
     * NullPointerException naming the first missing required view. A ClassCastException comes
     * instead if a found view, or the root, has a class other than the one cast to here.
     */
    public static OnboardSdkActivitySelfieCircleCameraBinding inflate(LayoutInflater layoutInflater) {

        // A null parent means no parent is available to build LayoutParams from the root's layout
        // attributes. With attachToRoot false, the returned view is the layout root itself rather
        // than a parent.
        View viewRoot = layoutInflater.inflate(R.layout.onboard_sdk_activity_selfie_circle_camera, null, false);

        // Holds the id of the view currently looked up, reported if it is missing
        int id = R.id.bgSpoofWarning;
        // Lookups run in a fixed order. If several views are missing, only the first one reached
        // is reported, because each failed check skips every lookup nested inside it.
        LinearLayout bgSpoofWarning = (LinearLayout) ViewBindings.findChildViewById(viewRoot, id);
        if (bgSpoofWarning != null) {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(viewRoot, id);
            if (bottomContainer != null) {
                id = R.id.btnShutter;
                IncodeButton btnShutter = (IncodeButton) ViewBindings.findChildViewById(viewRoot, id);
                if (btnShutter != null) {
                    // Not a lookup, so id is left unchanged. The cast runs only after the first
                    // three views are found, so an earlier missing view is reported before a root
                    // of the wrong type would fail here.
                    ConstraintLayout themeRoot = (ConstraintLayout) viewRoot;
                    id = R.id.camera_lid_background;
                    // No cast is needed because the field is a plain View; only a null result
                    // fails here.
                    View cameraLidBackground = ViewBindings.findChildViewById(viewRoot, id);
                    if (cameraLidBackground != null) {
                        id = R.id.camera_lid_text;
                        IncodeTextView cameraLidText = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                        if (cameraLidText != null) {
                            id = R.id.camera_preview;
                            FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(viewRoot, id);
                            if (cameraPreview != null) {
                                id = R.id.circleMainAnchor;
                                ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                if (circleMainAnchor != null) {
                                    id = R.id.circularCameraOverlay;
                                    // The cast ties this id to the SDK's overlay class; a plain
                                    // ImageView under this id would throw ClassCastException here
                                    // rather than the missing-view error.
                                    OverlayWithHoleImageView circularCameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(viewRoot, id);
                                    if (circularCameraOverlay != null) {
                                        id = R.id.ivBaseGrayCircleCameraOutline;
                                        ImageView ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                        if (ivBaseGrayCircleCameraOutline != null) {
                                            id = R.id.ivDetectingCameraOutline;
                                            ImageView ivDetectingCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                            if (ivDetectingCameraOutline != null) {
                                                id = R.id.ivFailCameraOutline;
                                                ImageView ivFailCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                if (ivFailCameraOutline != null) {
                                                    id = R.id.ivFailCircleCameraOutline;
                                                    ImageView ivFailCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                    if (ivFailCircleCameraOutline != null) {
                                                        id = R.id.ivGetReadyCameraOutline;
                                                        ImageView ivGetReadyCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                        if (ivGetReadyCameraOutline != null) {
                                                            id = R.id.ivGrayCircleCameraOutline;
                                                            ImageView ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                            if (ivGrayCircleCameraOutline != null) {
                                                                id = R.id.ivLogoTop;
                                                                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                                if (ivLogoTop != null) {
                                                                    id = R.id.ivOvalFaceFrame;
                                                                    ImageView ivOvalFaceFrame = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                                    if (ivOvalFaceFrame != null) {
                                                                        id = R.id.ivSelfieLogoTop;
                                                                        ImageView ivSelfieLogoTop = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                                        if (ivSelfieLogoTop != null) {
                                                                            id = R.id.ivSuccessCameraOutline;
                                                                            ImageView ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(viewRoot, id);
                                                                            if (ivSuccessCameraOutline != null) {
                                                                                id = R.id.manualCaptureInstructions;
                                                                                IncodeTextView manualCaptureInstructions = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                                                                                if (manualCaptureInstructions != null) {
                                                                                    // The progress bar is optional in this layout
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewRoot, R.id.progressBar);
                                                                                    // The progress bar lookup above never touched id.
                                                                                    // This reassignment is what makes the error name
                                                                                    // tvCustom, not the previous view, when tvCustom is
                                                                                    // missing.
                                                                                    id = R.id.tvCustom;
                                                                                    IncodeTextView tvCustom = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                                                                                    if (tvCustom != null) {
                                                                                        id = R.id.tvFeedback;
                                                                                        IncodeTextView tvFeedback = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                                                                                        if (tvFeedback != null) {
                                                                                            id = R.id.txtSpoofWarning;
                                                                                            IncodeTextView txtSpoofWarning = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                                                                                            if (txtSpoofWarning != null) {
                                                                                                id = R.id.txtTopMessage;
                                                                                                IncodeTextView txtTopMessage = (IncodeTextView) ViewBindings.findChildViewById(viewRoot, id);
                                                                                                if (txtTopMessage != null) {
                                                                                                    // themeRoot is passed twice: first as rootView, and
                                                                                                    // again in the themeRoot position, so both fields
                                                                                                    // point to one object. Only this innermost branch
                                                                                                    // returns, so every checked lookup must have
                                                                                                    // succeeded to get here.
                                                                                                    return new OnboardSdkActivitySelfieCircleCameraBinding(themeRoot,
                                                                                                            bgSpoofWarning, bottomContainer, btnShutter, themeRoot,
                                                                                                            cameraLidBackground, cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay,
                                                                                                            ivBaseGrayCircleCameraOutline, ivDetectingCameraOutline, ivFailCameraOutline, ivFailCircleCameraOutline, ivGetReadyCameraOutline,
                                                                                                            ivGrayCircleCameraOutline, ivLogoTop, ivOvalFaceFrame, ivSelfieLogoTop, ivSuccessCameraOutline,
                                                                                                            manualCaptureInstructions, progressBar, tvCustom, tvFeedback, txtSpoofWarning,
                                                                                                            txtTopMessage);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a nested check fails, and id then holds the id of the first missing
        // view. Example: bgSpoofWarning and bottomContainer are found, then id is set to
        // btnShutter's id and that lookup returns null. Its check fails, every inner block is
        // skipped, and this line resolves btnShutter's resource name.
        final String resourcesName = viewRoot.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the full resource name in package:type/entry
        // form. No binding is returned on this path, and the views already found are simply
        // dropped along with the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesName));
    }
}
