/*
 * Ties the bottom bar layout to typed view references. inflate builds the view tree from the
 * layout resource, can add it to a parent, and hands the root to bind. bind looks up each required
 * child by id and builds the immutable holder. The root must be a FrameLayout and is exposed
 * twice, through getRoot and as bottomBarWrapper. A missing child ends binding with a
 * NullPointerException naming that id.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;

public final class OnboardSdkLayoutBottomBarBinding implements ViewBinding {
  /**
   * Same object as bottomBarWrapper; both come from the one cast of the bound root in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bottomBarActionButton;

  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final FrameLayout bottomBarWrapper;

  @NonNull
  public final ImageView onboardSdkImageview;

  @NonNull
  public final TextView onboardSdkTextview;

  private OnboardSdkLayoutBottomBarBinding(@NonNull FrameLayout rootView,
      @NonNull Button bottomBarActionButton, @NonNull ConstraintLayout bottomBarLayout,
      @NonNull FrameLayout bottomBarWrapper, @NonNull ImageView onboardSdkImageview,
      @NonNull TextView onboardSdkTextview) {
    this.rootView = rootView;
    this.bottomBarActionButton = bottomBarActionButton;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomBarWrapper = bottomBarWrapper;
    this.onboardSdkImageview = onboardSdkImageview;
    this.onboardSdkTextview = onboardSdkTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and the inflater applies no parent
    // layout params to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params; the view is then added by hand, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.onboard_sdk_layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkLayoutBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break, id therefore holds the first id not
    // found, and the later lookups are skipped.
    missingId: {
      id = R.id.bottomBarActionButton;
      Button bottomBarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarActionButton == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // The wrapper is not searched for but is the root itself. A root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-id error.
      FrameLayout bottomBarWrapper = (FrameLayout) rootView;

      id = R.id.onboard_sdk_imageview;
      ImageView onboardSdkImageview = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkImageview == null) {
        break missingId;
      }

      id = R.id.onboard_sdk_textview;
      TextView onboardSdkTextview = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkTextview == null) {
        break missingId;
      }

      return new OnboardSdkLayoutBottomBarBinding((FrameLayout) rootView, bottomBarActionButton,
          bottomBarLayout, bottomBarWrapper, onboardSdkImageview, onboardSdkTextview);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception text
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
