/*
 * Binds an already-inflated property row that shows a status icon, an index and a name, with no
 * value view. bind looks the three up in order and returns a binding, or throws an exception
 * naming the first id that is missing.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkResultsPropertyViewIconBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivStatus;

  public final IncodeTextView tvIndex;

  public final IncodeTextView tvName;

  private OnboardSdkResultsPropertyViewIconBinding(View rootView,
      ImageView ivStatus, IncodeTextView tvIndex, IncodeTextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Works on a view the caller already created; nothing is inflated or attached here.
   */
  public static OnboardSdkResultsPropertyViewIconBinding bind(View rootView) {
    int id;
    // A null result breaks out immediately with id unchanged; if ivStatus is missing, tvIndex and
    // tvName are never searched and the message names ivStatus.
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

      // Only these three views are required, so a layout with extra children still binds; unlike
      // OnboardSdkResultsPropertyViewBinding, no tvValue lookup is made.
      return new OnboardSdkResultsPropertyViewIconBinding(rootView, ivStatus, tvIndex, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
