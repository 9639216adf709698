/*
 * Binds the QR scan screen: inflate builds the layout, fetches eleven required child views by id
 * and uses the root itself as the container layout, then constructs the binding. Status and
 * feedback text, the retry and help buttons, the scan window views, the modal container and the
 * vignette pieces are public for the screen to drive; the close button and camera preview frame
 * are held privately. The root is stored twice, as rootView behind getRoot and getLayout and as
 * the public containerLayout field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityQrScanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ImageView btnClose;

  public final IncodeButton btnNeedHelp;

  public final IncodeButton btnTryAgain;

  private FrameLayout cameraPreview;

  /**
   * Same object as rootView; inflate fills it by casting the root, not by an id lookup.
   */
  public final ConstraintLayout containerLayout;

  public final IncodeTextView feedbackTopMessage;

  public final FrameLayout modalScreensContainer;

  public final View scanWindowBackground;

  public final View scanWindowOverlay;

  public final IncodeTextView tvStatus;

  public final VignetteView vignette;

  public final FlashingBorderView vignetteFlashingBorder;

  /**
   * Parameter order differs from field order: feedbackTopMessage and modalScreensContainer come
   * before containerLayout, so a new view must be added to the signature and to the call in
   * inflate at matching positions.
   */
  private OnboardSdkActivityQrScanBinding(ConstraintLayout rootView,
      ImageView btnClose, IncodeButton btnNeedHelp,
      IncodeButton btnTryAgain, FrameLayout cameraPreview,
      IncodeTextView feedbackTopMessage, FrameLayout modalScreensContainer,
      ConstraintLayout containerLayout, View scanWindowBackground,
      View scanWindowOverlay, IncodeTextView tvStatus,
      VignetteView vignette, FlashingBorderView vignetteFlashingBorder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNeedHelp = btnNeedHelp;
    this.btnTryAgain = btnTryAgain;
    this.cameraPreview = cameraPreview;
    this.feedbackTopMessage = feedbackTopMessage;
    this.modalScreensContainer = modalScreensContainer;
    this.containerLayout = containerLayout;
    this.scanWindowBackground = scanWindowBackground;
    this.scanWindowOverlay = scanWindowOverlay;
    this.tvStatus = tvStatus;
    this.vignette = vignette;
    this.vignetteFlashingBorder = vignetteFlashingBorder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getLayout() {
    return rootView;
  }

  public static OnboardSdkActivityQrScanBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_scan, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNeedHelp;
      IncodeButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The id resource is camera_preview, in snake case, while the field and the other ids are
      // camel case, so the layout must keep that exact id.
      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.feedbackTopMessage;
      IncodeTextView feedbackTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTopMessage == null) {
        break missingId;
      }

      id = R.id.modalScreensContainer;
      FrameLayout modalScreensContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalScreensContainer == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so it can never trigger the
      // missing-view error; if the layout root is not a ConstraintLayout, this cast throws
      // ClassCastException after the first six lookups have already succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.scanWindowBackground;
      View scanWindowBackground = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowBackground == null) {
        break missingId;
      }

      id = R.id.scanWindowOverlay;
      View scanWindowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowOverlay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      IncodeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vignette;
      VignetteView vignette = ViewBindings.findChildViewById(rootView, id);
      if (vignette == null) {
        break missingId;
      }

      id = R.id.vignetteFlashingBorder;
      FlashingBorderView vignetteFlashingBorder = ViewBindings.findChildViewById(rootView, id);
      if (vignetteFlashingBorder == null) {
        break missingId;
      }

      // containerLayout is passed twice, once as the root and once as the public field, so both
      // references point to the same inflated view.
      return new OnboardSdkActivityQrScanBinding(containerLayout, btnClose, btnNeedHelp,
          btnTryAgain, cameraPreview, feedbackTopMessage, modalScreensContainer, containerLayout,
          scanWindowBackground, scanWindowOverlay, tvStatus, vignette, vignetteFlashingBorder);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
