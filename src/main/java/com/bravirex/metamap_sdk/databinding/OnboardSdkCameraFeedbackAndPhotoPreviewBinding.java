/*
 * Wraps a layout that is inflated directly into a caller-supplied parent, and holds typed
 * references to twenty-five of its views so callers need not look them up again. The two-argument
 * inflate adds the layout's views to the parent and then passes that parent to bind. bind looks up
 * every required id under the parent in a fixed order and builds the binding through the private
 * constructor only when all are found. Any missing view aborts the whole bind with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.commons.ui.DebugRectView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkCameraFeedbackAndPhotoPreviewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind received; through inflate that is
   * the caller's parent, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The public view fields are final and assigned once in the constructor, so they keep pointing
   * at the views found during bind for the whole life of this object.
   */
  @NonNull
  public final IncodeButton btnNeedHelp;

  @NonNull
  public final IncodeButton btnShutter;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  public final ConstraintLayout containerCameraFeedbackAndPhotoReview;

  @NonNull
  public final DebugRectView debugRectView;

  @NonNull
  public final FrameLayout feedbackContainer;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final IncodeTextView feedbackViewMessage;

  @NonNull
  public final IncodeImageView ivCountdown;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayout layoutTitleContainer;

  @NonNull
  public final IncodeTextView manualCaptureInstructions;

  @NonNull
  public final FrameLayout modalScreensContainer;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final IncodeTextView tvAttemptsRemaining;

  @NonNull
  public final IncodeTextView tvCountdown;

  @NonNull
  public final IncodeTextView txtUploadDesc;

  @NonNull
  public final IncodeTextView txtUploadFailedDesc;

  @NonNull
  public final IncodeTextView txtUploadFailedHint;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final LinearLayout uploadProgressContainer;

  /**
   * Private, so bind is the only way to obtain an instance; it receives only views that bind has
   * already checked to be non-null, in the same order as the fields.
   */
  private OnboardSdkCameraFeedbackAndPhotoPreviewBinding(@NonNull View rootView,
      @NonNull IncodeButton btnNeedHelp, @NonNull IncodeButton btnShutter,
      @NonNull IncodeButton btnTryAgain, @NonNull ConstraintLayout containerCameraFeedbackAndPhotoReview,
      @NonNull DebugRectView debugRectView, @NonNull FrameLayout feedbackContainer,
      @NonNull LinearLayout feedbackView, @NonNull IncodeTextView feedbackViewMessage,
      @NonNull IncodeImageView ivCountdown, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout layoutTitleContainer, @NonNull IncodeTextView manualCaptureInstructions,
      @NonNull FrameLayout modalScreensContainer, @NonNull FrameLayout overlay,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView preview,
      @NonNull FrameLayout previewContainer, @NonNull ShimmerFrameLayout shimmer,
      @NonNull IncodeTextView tvAttemptsRemaining, @NonNull IncodeTextView tvCountdown,
      @NonNull IncodeTextView txtUploadDesc, @NonNull IncodeTextView txtUploadFailedDesc,
      @NonNull IncodeTextView txtUploadFailedHint, @NonNull ProgressBar uploadProgress,
      @NonNull LinearLayout uploadProgressContainer) {
    this.rootView = rootView;
    this.btnNeedHelp = btnNeedHelp;
    this.btnShutter = btnShutter;
    this.btnTryAgain = btnTryAgain;
    this.containerCameraFeedbackAndPhotoReview = containerCameraFeedbackAndPhotoReview;
    this.debugRectView = debugRectView;
    this.feedbackContainer = feedbackContainer;
    this.feedbackView = feedbackView;
    this.feedbackViewMessage = feedbackViewMessage;
    this.ivCountdown = ivCountdown;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutTitleContainer = layoutTitleContainer;
    this.manualCaptureInstructions = manualCaptureInstructions;
    this.modalScreensContainer = modalScreensContainer;
    this.overlay = overlay;
    this.overlayContainer = overlayContainer;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.shimmer = shimmer;
    this.tvAttemptsRemaining = tvAttemptsRemaining;
    this.tvCountdown = tvCountdown;
    this.txtUploadDesc = txtUploadDesc;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedHint = txtUploadFailedHint;
    this.uploadProgress = uploadProgress;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  /**
   * Returns exactly the view bind received; after the two-argument inflate that is the caller's
   * parent, so it must not be treated as a fresh, unattached view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only an attach-to-parent form exists in this class: the inflated views are placed straight
   * into parent and then found there, so a parent is mandatory.
   */
  @NonNull
  public static OnboardSdkCameraFeedbackAndPhotoPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail here with the message "parent" rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent; the return value is ignored because the lookups in bind search parent directly.
    inflater.inflate(R.layout.onboard_sdk_camera_feedback_and_photo_preview, parent);
    // Binding against parent means the id search covers everything already inside parent as well;
    // if parent already contains a view with one of these ids, the lookup can return that view
    // instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Works for any view whose descendants carry all the required ids; it does no inflation itself,
   * so it can also wrap a hierarchy that was inflated elsewhere.
   */
  @NonNull
  public static OnboardSdkCameraFeedbackAndPhotoPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The labeled block acts as a forward jump: every failed lookup breaks out of it, skipping the
    // constructor call, and control lands on the error code below with id still holding the
    // failing resource id.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names exactly the missing
      // view; the order of the lookups therefore decides which id is reported when several are
      // absent. Example: if both btnShutter and shimmer are missing, the break after btnShutter is
      // taken first and only btnShutter appears in the message.
      id = R.id.btnNeedHelp;
      // findChildViewById returns null rather than throwing when the id is absent, and its generic
      // result is assigned without an explicit cast, so a view that has the right id but an
      // incompatible class fails here with ClassCastException instead of the missing-view error.
      IncodeButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      IncodeButton btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.containerCameraFeedbackAndPhotoReview;
      ConstraintLayout containerCameraFeedbackAndPhotoReview = ViewBindings.findChildViewById(rootView, id);
      if (containerCameraFeedbackAndPhotoReview == null) {
        break missingId;
      }

      id = R.id.debugRectView;
      DebugRectView debugRectView = ViewBindings.findChildViewById(rootView, id);
      if (debugRectView == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      FrameLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.feedbackViewMessage;
      IncodeTextView feedbackViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackViewMessage == null) {
        break missingId;
      }

      id = R.id.ivCountdown;
      IncodeImageView ivCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.manualCaptureInstructions;
      IncodeTextView manualCaptureInstructions = ViewBindings.findChildViewById(rootView, id);
      if (manualCaptureInstructions == null) {
        break missingId;
      }

      id = R.id.modalScreensContainer;
      FrameLayout modalScreensContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalScreensContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvAttemptsRemaining;
      IncodeTextView tvAttemptsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsRemaining == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      IncodeTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.txtUploadDesc;
      IncodeTextView txtUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadDesc == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedHint;
      IncodeTextView txtUploadFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedHint == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Last lookup; reaching the statement after this check means all twenty-five views were
      // found.
      id = R.id.uploadProgressContainer;
      LinearLayout uploadProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressContainer == null) {
        break missingId;
      }

      // Reached only when no break was taken, so every argument is non-null; rootView is passed as
      // it is, with no cast, because the root field is a plain View.
      return new OnboardSdkCameraFeedbackAndPhotoPreviewBinding(rootView, btnNeedHelp, btnShutter,
          btnTryAgain, containerCameraFeedbackAndPhotoReview, debugRectView, feedbackContainer,
          feedbackView, feedbackViewMessage, ivCountdown, ivTitleIcon, layoutTitleContainer,
          manualCaptureInstructions, modalScreensContainer, overlay, overlayContainer, preview,
          previewContainer, shimmer, tvAttemptsRemaining, tvCountdown, txtUploadDesc,
          txtUploadFailedDesc, txtUploadFailedHint, uploadProgress, uploadProgressContainer);
    }
    // Runs only after a break; turns the numeric id left by the failed lookup into its resource
    // name so the message is readable rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used here too, so callers see the same exception type as the
    // parent check in inflate, told apart only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
