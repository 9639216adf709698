/*
 * Binds the referred-to-executive screen, which holds front and back ID preview images, each with
 * a status container, icon and text. inflate builds the layout, checks fifteen required child
 * views by id in a fixed order, and only when all are present builds the binding around them and
 * the root. The status views for both sides, the two previews, the preview container and the
 * continue button are public; the title icon, the header and title layouts and the two
 * upload-failed texts are private. getRoot and getLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityReferredToExecutiveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Front and back sides each get a matching set of four public views: status container, preview
   * image, status icon and status text.
   */
  public final LinearLayout backIdStatusContainer;

  public final IncodeButton btnContinue;

  public final LinearLayout frontIdStatusContainer;

  private ImageView ivTitleIcon;

  private LinearLayout layoutHeader;

  private LinearLayout layoutTitleContainer;

  public final FrameLayout previewContainer;

  public final ImageView previewIdBack;

  public final ImageView previewIdFront;

  public final ImageView totalFailureBackIdStatusIcon;

  public final ImageView totalFailureFrontIdStatusIcon;

  public final IncodeTextView tvTotalFailureBackIdStatus;

  public final IncodeTextView tvTotalFailureFrontIdStatus;

  /**
   * The two upload-failed texts are private, so this binding gives outside code no handle on them.
   */
  private IncodeTextView txtUploadFailedDesc;

  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Sixteen parameters in field order; the positional call in inflate must list them identically,
   * since several neighbours share a type and a swap would still compile.
   */
  private OnboardSdkActivityReferredToExecutiveBinding(ConstraintLayout rootView,
      LinearLayout backIdStatusContainer, IncodeButton btnContinue,
      LinearLayout frontIdStatusContainer, ImageView ivTitleIcon,
      LinearLayout layoutHeader, LinearLayout layoutTitleContainer,
      FrameLayout previewContainer, ImageView previewIdBack,
      ImageView previewIdFront, ImageView totalFailureBackIdStatusIcon,
      ImageView totalFailureFrontIdStatusIcon,
      IncodeTextView tvTotalFailureBackIdStatus,
      IncodeTextView tvTotalFailureFrontIdStatus,
      IncodeTextView txtUploadFailedDesc,
      IncodeTextView txtUploadFailedSubtitle) {
    this.rootView = rootView;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getLayout() {
    return rootView;
  }

  public static OnboardSdkActivityReferredToExecutiveBinding inflate(
      LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root comes back unattached, so the caller must
    // add getRoot to a window or container itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the constructor's arguments and the first null stops the search,
    // so a layout missing both ivTitleIcon and previewIdBack reports only ivTitleIcon.
    missingId: {
      id = R.id.backIdStatusContainer;
      LinearLayout backIdStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIdStatusContainer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.frontIdStatusContainer;
      LinearLayout frontIdStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontIdStatusContainer == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // previewIdBack and previewIdFront are both ImageView, as are the two status icons, so a
      // swapped id here would bind the wrong side without any error.
      id = R.id.previewIdBack;
      ImageView previewIdBack = ViewBindings.findChildViewById(rootView, id);
      if (previewIdBack == null) {
        break missingId;
      }

      id = R.id.previewIdFront;
      ImageView previewIdFront = ViewBindings.findChildViewById(rootView, id);
      if (previewIdFront == null) {
        break missingId;
      }

      id = R.id.totalFailureBackIdStatusIcon;
      ImageView totalFailureBackIdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalFailureBackIdStatusIcon == null) {
        break missingId;
      }

      id = R.id.totalFailureFrontIdStatusIcon;
      ImageView totalFailureFrontIdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalFailureFrontIdStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvTotalFailureBackIdStatus;
      IncodeTextView tvTotalFailureBackIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureBackIdStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalFailureFrontIdStatus;
      IncodeTextView tvTotalFailureFrontIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureFrontIdStatus == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedSubtitle;
      IncodeTextView txtUploadFailedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedSubtitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups pass; the cast then requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new OnboardSdkActivityReferredToExecutiveBinding((ConstraintLayout) rootView,
          backIdStatusContainer, btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader,
          layoutTitleContainer, previewContainer, previewIdBack, previewIdFront,
          totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus,
          tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    // Reached only through a break from the block above, with id naming the first required view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
