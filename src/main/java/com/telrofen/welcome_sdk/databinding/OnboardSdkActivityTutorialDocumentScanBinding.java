/*
 * Inflates the tutorial_document_scan layout and wraps its four required children, of which only
 * the continue button is public. inflate checks the children in order and builds the binding
 * through the private constructor on success. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityTutorialDocumentScanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  /**
   * Private, like ivLogoTop and tvTitle, so the binding offers callers a handle only to
   * btnContinue.
   */
  private ImageView ivImage;

  private ImageView ivLogoTop;

  private IncodeTextView tvTitle;

  private OnboardSdkActivityTutorialDocumentScanBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivImage, ImageView ivLogoTop,
      IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
    this.ivLogoTop = ivLogoTop;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialDocumentScanBinding inflate(
      LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root element, which the later
    // cast expects to be a ConstraintLayout.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Same pattern as the labelled block above: breaking out leaves id naming the first view that
    // failed its check.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityTutorialDocumentScanBinding((ConstraintLayout) rootView,
          btnContinue, ivImage, ivLogoTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view makes every inflate call throw, so this class and the layout XML must list
    // the same ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
