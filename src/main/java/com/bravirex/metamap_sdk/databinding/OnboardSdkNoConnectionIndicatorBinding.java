/*
 * Binds the no-connection indicator layout, whose root is a ConstraintLayout containing an image.
 * inflate produces the tree and passes it to bind, which checks for the ivNoConnection child. bind
 * then returns a holder in which getRoot and noConnectionIndicator are the same root view. A
 * missing image ends in a NullPointerException naming its id.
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

import com.bravirex.metamap_sdk.R;

public final class OnboardSdkNoConnectionIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final ConstraintLayout noConnectionIndicator;

  private OnboardSdkNoConnectionIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoConnection, @NonNull ConstraintLayout noConnectionIndicator) {
    this.rootView = rootView;
    this.ivNoConnection = ivNoConnection;
    this.noConnectionIndicator = noConnectionIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkNoConnectionIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkNoConnectionIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; any attaching is done by addView afterward, so bind
    // always sees the inflated root.
    View root = inflater.inflate(R.layout.onboard_sdk_no_connection_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkNoConnectionIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only ivNoConnection is searched for, so it is the only id the failure message can name.
      id = R.id.ivNoConnection;
      ImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnection == null) {
        break missingId;
      }

      // The indicator is the root itself, taken by cast rather than found by search. A root of
      // another type fails here with ClassCastException before the holder is built.
      ConstraintLayout noConnectionIndicator = (ConstraintLayout) rootView;

      return new OnboardSdkNoConnectionIndicatorBinding((ConstraintLayout) rootView, ivNoConnection,
          noConnectionIndicator);
    }
    // Reached only through the break above, when ivNoConnection was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
