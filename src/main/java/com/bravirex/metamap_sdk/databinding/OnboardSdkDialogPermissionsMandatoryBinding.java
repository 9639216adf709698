/*
 * Binds a dialog layout that holds a settings button, an image and two text views, so callers get
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind. bind finds each
 * required child under the root and either builds the binding or throws, naming the first missing
 * id. A built binding never changes: its fields are final and point at views of one inflated tree.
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

public final class OnboardSdkDialogPermissionsMandatoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnOpenSettings;

  @NonNull
  public final ImageView imgPermissionDesc;

  @NonNull
  public final IncodeTextView txtDialogSubtitle;

  @NonNull
  public final IncodeTextView txtDialogTitle;

  private OnboardSdkDialogPermissionsMandatoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnOpenSettings, @NonNull ImageView imgPermissionDesc,
      @NonNull IncodeTextView txtDialogSubtitle, @NonNull IncodeTextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.imgPermissionDesc = imgPermissionDesc;
    this.txtDialogSubtitle = txtDialogSubtitle;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkDialogPermissionsMandatoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkDialogPermissionsMandatoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The addView below does the
    // attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.onboard_sdk_dialog_permissions_mandatory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkDialogPermissionsMandatoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block past
    // the return, so the throw below names that id. If imgPermissionDesc is absent, id holds
    // R.id.imgPermissionDesc and the subtitle and title are never searched.
    missingId: {
      id = R.id.btnOpenSettings;
      IncodeButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.imgPermissionDesc;
      ImageView imgPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgPermissionDesc == null) {
        break missingId;
      }

      id = R.id.txtDialogSubtitle;
      IncodeTextView txtDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      IncodeTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new OnboardSdkDialogPermissionsMandatoryBinding((ConstraintLayout) rootView,
          btnOpenSettings, imgPermissionDesc, txtDialogSubtitle, txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
