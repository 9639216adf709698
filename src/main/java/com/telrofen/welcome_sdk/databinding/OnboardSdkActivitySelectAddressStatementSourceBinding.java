/*
 * Binds the address statement source selection layout to typed view references. inflate builds the
 * tree from onboard_sdk_activity_select_address_statement_source and finds six views by id in
 * order, failing on the first one that is missing. It then constructs the binding around the
 * ConstraintLayout root. getRoot and getRootLayout both return that root.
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

public final class OnboardSdkActivitySelectAddressStatementSourceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  private ImageView ivImage;

  private ImageView ivLogoTop;

  private IncodeTextView tvBottom;

  private IncodeTextView tvSubtitle1;

  private IncodeTextView tvTitle;

  private OnboardSdkActivitySelectAddressStatementSourceBinding(
      ConstraintLayout rootView, IncodeButton btnContinue,
      ImageView ivImage, ImageView ivLogoTop, IncodeTextView tvBottom,
      IncodeTextView tvSubtitle1, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
    this.ivLogoTop = ivLogoTop;
    this.tvBottom = tvBottom;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the root already typed as ConstraintLayout, the same object getRoot returns.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivitySelectAddressStatementSourceBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the view is not attached anywhere until the caller places
    // getRoot().
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_select_address_statement_source, null, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the code after this block, leaving id as the missing view's id.
    // Lookups after it do not run.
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

      id = R.id.tvBottom;
      IncodeTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      IncodeTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes a ConstraintLayout
      // top element.
      return new OnboardSdkActivitySelectAddressStatementSourceBinding((ConstraintLayout) rootView,
          btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle);
    }
    // For example, a missing ivLogoTop leaves id at R.id.ivLogoTop, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
