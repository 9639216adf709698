/*
 * Implements ViewBinding whose root is a single IncodeTextView, which getRoot returns from the
 * private rootView field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkSpinnerViewBinding implements ViewBinding {
  private IncodeTextView rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
