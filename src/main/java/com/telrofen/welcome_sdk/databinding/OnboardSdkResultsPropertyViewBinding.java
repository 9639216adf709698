/*
 * Binds an already-inflated property row. bind does no inflating: it looks up the status icon,
 * index, name and value views under the given root. It then returns a binding that holds them, or
 * throws an exception naming the first id that was missing.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkResultsPropertyViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivStatus;

  public final IncodeTextView tvIndex;

  public final IncodeTextView tvName;

  public final IncodeTextView tvValue;

  private OnboardSdkResultsPropertyViewBinding(View rootView, ImageView ivStatus,
      IncodeTextView tvIndex, IncodeTextView tvName,
      IncodeTextView tvValue) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The caller supplies the root, which the binding neither inflates nor attaches; getRoot returns
   * it unchanged.
   */
  public static OnboardSdkResultsPropertyViewBinding bind(View rootView) {
    int id;
    // Lookups run in the order ivStatus, tvIndex, tvName, tvValue, and the first null breaks out
    // with id still set; a row lacking both tvName and tvValue is therefore reported as missing
    // tvName.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      IncodeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      IncodeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      IncodeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new OnboardSdkResultsPropertyViewBinding(rootView, ivStatus, tvIndex, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
