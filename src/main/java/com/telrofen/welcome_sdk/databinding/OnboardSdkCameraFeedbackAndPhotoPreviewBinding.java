/*
 * Implements ViewBinding by returning its single root field as is, with no child views bound.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkCameraFeedbackAndPhotoPreviewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
