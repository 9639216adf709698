/*
 * Binds a layout holding a continue button, two images and three text views to typed fields, and
 * checks that each required child exists. Callers either use inflate, which builds the view tree
 * from the layout resource and then calls bind, or call bind on a root they already have. bind
 * looks up the six children in a fixed order and fails on the first one it cannot find. The
 * binding only holds references, and getRoot returns the ConstraintLayout that bind cast from the
 * root.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivitySelectAddressStatementSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLogoTop;

  @NonNull
  public final IncodeTextView tvBottom;

  @NonNull
  public final IncodeTextView tvSubtitle1;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkActivitySelectAddressStatementSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivImage, @NonNull ImageView ivLogoTop,
      @NonNull IncodeTextView tvBottom, @NonNull IncodeTextView tvSubtitle1,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
    this.ivLogoTop = ivLogoTop;
    this.tvBottom = tvBottom;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivitySelectAddressStatementSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkActivitySelectAddressStatementSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout's own root rather than
    // the parent; attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_select_address_statement_source, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkActivitySelectAddressStatementSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this block without reaching the constructor and falls through to the error
    // report, so the constructor runs only when all six lookups succeed.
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

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OnboardSdkActivitySelectAddressStatementSourceBinding((ConstraintLayout) rootView,
          btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle);
    }
    // id still holds the lookup that failed; for example, if ivImage is absent, the message names
    // the ivImage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
