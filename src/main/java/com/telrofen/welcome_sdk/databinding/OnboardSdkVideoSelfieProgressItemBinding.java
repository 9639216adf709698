/*
 * Inflates one video selfie progress item, made of a progress bar image and an icon, against a
 * supplied parent without attaching it. inflateVideoSelfieProgressItem resolves the two image ids
 * in order, throws naming the first one missing, and otherwise returns a binding whose root is the
 * layout's top ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkVideoSelfieProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeImageView ivVsProgressBar;

  @NonNull
  public final IncodeImageView ivVsProgressItemIcon;

  /**
   * Refers to the same object as rootLayout, since the factory fills both from the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private OnboardSdkVideoSelfieProgressItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeImageView ivVsProgressBar, @NonNull IncodeImageView ivVsProgressItemIcon,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.ivVsProgressBar = ivVsProgressBar;
    this.ivVsProgressItemIcon = ivVsProgressItemIcon;
    this.rootView = rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkVideoSelfieProgressItemBinding inflateVideoSelfieProgressItem(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent supplies layout params for the root, but the item is not added to it; the caller
    // attaches getRoot() itself.
    View root = inflater.inflate(R.layout.onboard_sdk_video_selfie_progress_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivVsProgressBar;
      IncodeImageView ivVsProgressBar = ViewBindings.findChildViewById(root, id);
      if (ivVsProgressBar == null) {
        break missingId;
      }

      id = R.id.ivVsProgressItemIcon;
      IncodeImageView ivVsProgressItemIcon = ViewBindings.findChildViewById(root, id);
      if (ivVsProgressItemIcon == null) {
        break missingId;
      }

      // The root is taken by cast after both lookups, not found by id, so a top element that is
      // not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout rootView = (ConstraintLayout) root;

      return new OnboardSdkVideoSelfieProgressItemBinding((ConstraintLayout) root,
          ivVsProgressBar, ivVsProgressItemIcon, rootView);
    }
    // Only the two image ids can reach this message; the root itself is never reported as missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
