/*
 * Implements ViewBinding by returning its single LinearLayout root field through the plain View
 * return type.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkCheckboxListItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
