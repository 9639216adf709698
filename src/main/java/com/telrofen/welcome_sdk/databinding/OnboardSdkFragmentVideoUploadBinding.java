/*
 * Inflates the video upload screen and binds its retry button and three state containers
 * (uploading, failure, network error), throwing a NullPointerException that names the first id it
 * cannot find. The holder only stores these views and sets no visibility or listeners, so the
 * caller decides which container shows.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkFragmentVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnTryAgain;

  /**
   * If the view with this id in the layout is not a ConstraintLayout, the assignment in inflate
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerFailure;

  @NonNull
  public final ConstraintLayout containerNetworkError;

  @NonNull
  public final LinearLayout containerUploading;

  private OnboardSdkFragmentVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnTryAgain, @NonNull ConstraintLayout containerFailure,
      @NonNull ConstraintLayout containerNetworkError,
      @NonNull LinearLayout containerUploading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerFailure = containerFailure;
    this.containerNetworkError = containerNetworkError;
    this.containerUploading = containerUploading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root comes back unattached; parent only informs its layout params.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, parent, false);
    // Set before each lookup so the throw names the missing view. For example, if btnTryAgain and
    // containerFailure are found but containerNetworkError is absent, the message names
    // containerNetworkError.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(root, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.containerFailure;
      ConstraintLayout containerFailure = ViewBindings.findChildViewById(root, id);
      if (containerFailure == null) {
        break missingId;
      }

      id = R.id.containerNetworkError;
      ConstraintLayout containerNetworkError = ViewBindings.findChildViewById(root, id);
      if (containerNetworkError == null) {
        break missingId;
      }

      id = R.id.containerUploading;
      LinearLayout containerUploading = ViewBindings.findChildViewById(root, id);
      if (containerUploading == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at the top of the layout, or the cast throws
      // ClassCastException.
      return new OnboardSdkFragmentVideoUploadBinding((ConstraintLayout) root, btnTryAgain,
          containerFailure, containerNetworkError, containerUploading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
