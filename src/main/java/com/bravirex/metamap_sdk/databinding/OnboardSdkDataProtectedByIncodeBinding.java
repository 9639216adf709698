/*
 * Inflates a small layout into a caller-supplied parent and binds an image view and a text label
 * found under that parent. inflate adds the views to parent and binds against parent itself, so
 * getRoot returns the caller's container. bind throws a NullPointerException naming whichever of
 * the two ids is missing first.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkDataProtectedByIncodeBinding implements ViewBinding {
  /**
   * Held as plain View because it is the view bind received, which after inflate is the parent
   * rather than a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDataProtection;

  @NonNull
  public final IncodeTextView tvDataProtectedLabel;

  private OnboardSdkDataProtectedByIncodeBinding(@NonNull View rootView,
      @NonNull ImageView ivDataProtection, @NonNull IncodeTextView tvDataProtectedLabel) {
    this.rootView = rootView;
    this.ivDataProtection = ivDataProtection;
    this.tvDataProtectedLabel = tvDataProtectedLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkDataProtectedByIncodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent by the inflater; the returned view is not kept,
    // because bind searches parent directly.
    inflater.inflate(R.layout.onboard_sdk_data_protected_by_incode, parent);
    // Any view already in parent with one of the two ids may be found instead of the newly
    // inflated one.
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkDataProtectedByIncodeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDataProtection;
      ImageView ivDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivDataProtection == null) {
        break missingId;
      }

      id = R.id.tvDataProtectedLabel;
      IncodeTextView tvDataProtectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDataProtectedLabel == null) {
        break missingId;
      }

      return new OnboardSdkDataProtectedByIncodeBinding(rootView, ivDataProtection,
          tvDataProtectedLabel);
    }
    // Runs only after a break, with id naming the first missing view, checked in the order image
    // then label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
