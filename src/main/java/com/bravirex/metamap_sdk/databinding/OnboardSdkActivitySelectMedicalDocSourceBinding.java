/*
 * Wraps one inflated screen layout, onboard_sdk_activity_select_medical_doc_source, in typed final
 * references to its root ConstraintLayout, a continue button, two image views and three text
 * views. An inflate overload builds the view tree and hands it to bind, or a caller passes an
 * existing tree straight to bind. bind looks up each child by ID and constructs the instance only
 * when all six are found, so every public field is non-null afterwards.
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

public final class OnboardSdkActivitySelectMedicalDocSourceBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, the one method ViewBinding
   * requires.
   */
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

  private OnboardSdkActivitySelectMedicalDocSourceBinding(@NonNull ConstraintLayout rootView,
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
  public static OnboardSdkActivitySelectMedicalDocSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkActivitySelectMedicalDocSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root rather than the parent; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_select_medical_doc_source, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkActivitySelectMedicalDocSourceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves it naming the first view not
    // found, and later lookups are skipped.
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

      // Needs the layout's root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new OnboardSdkActivitySelectMedicalDocSourceBinding((ConstraintLayout) rootView,
          btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle);
    }
    // Converts the numeric ID to its resource name, so a missing tvTitle gives a message ending in
    // :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
