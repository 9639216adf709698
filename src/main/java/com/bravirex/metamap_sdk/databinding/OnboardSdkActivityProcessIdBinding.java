/*
 * Inflates a layout whose root is a ConstraintLayout and gives typed access to a Lottie animation
 * view and two text views, a title and a subtitle. The single-argument inflate delegates with no
 * parent, the three-argument one inflates and optionally attaches, and both pass the root to bind.
 * bind checks the children in a fixed order and throws on the first one it cannot find, so a
 * binding is never built with a null field.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityProcessIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  public final IncodeTextView tvLoadingSubtitle;

  @NonNull
  public final IncodeTextView tvLoadingTitle;

  private OnboardSdkActivityProcessIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeLottieAnimationView lottieAnimationView,
      @NonNull IncodeTextView tvLoadingSubtitle, @NonNull IncodeTextView tvLoadingTitle) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityProcessIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent params and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkActivityProcessIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps the returned view the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_process_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkActivityProcessIdBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Order decides which id is reported: if lottieAnimationView and tvLoadingTitle are both
    // absent, only the lottieAnimationView id appears in the message.
    missingId: {
      id = R.id.lottieAnimationView;
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvLoadingSubtitle;
      IncodeTextView tvLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      IncodeTextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityProcessIdBinding((ConstraintLayout) rootView,
          lottieAnimationView, tvLoadingSubtitle, tvLoadingTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
