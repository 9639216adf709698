/*
 * Builds a holder for one static tutorial page, either by inflating its layout or by wrapping an
 * existing root; both inflate overloads end in bind.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.metamap_sdk.R;

/**
 * Binding of the static tutorial page layout onboard_sdk_fragment_tutorial_front_4; the page
 * has no views with ids, so the root is all it holds.
 */
public final class OnboardSdkFragmentTutorialFront4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnboardSdkFragmentTutorialFront4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached.
   */
  @NonNull
  public static OnboardSdkFragmentTutorialFront4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkFragmentTutorialFront4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the page root, not
    // parent, as the value passed to bind. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkFragmentTutorialFront4Binding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException; a root that is not a ConstraintLayout fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new OnboardSdkFragmentTutorialFront4Binding((ConstraintLayout) rootView);
  }
}
