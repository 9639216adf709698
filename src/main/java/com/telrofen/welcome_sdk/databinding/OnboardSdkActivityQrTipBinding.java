/*
 * Binds the QR tip screen layout: inflate creates the view tree, requires five child views by id,
 * and only then builds an instance around them and the root. Just the continue button is public;
 * the top logo, the animation view and the two text views are kept private, so outside code can
 * act on the button alone. getRoot and getLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityQrTipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  private ImageView ivLogoTop;

  private IncodeLottieAnimationView lottieAnimationView;

  private IncodeTextView subtitle;

  private IncodeTextView title;

  /**
   * Private; inflate is the only caller, and it passes references already checked for null.
   */
  private OnboardSdkActivityQrTipBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivLogoTop,
      IncodeLottieAnimationView lottieAnimationView, IncodeTextView subtitle,
      IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getLayout() {
    return rootView;
  }

  public static OnboardSdkActivityQrTipBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_tip, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The found view is cast to IncodeLottieAnimationView on assignment, so a plain view with
      // this id in the layout throws ClassCastException here instead of reaching the null check.
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast requires the layout root to be
      // a ConstraintLayout.
      return new OnboardSdkActivityQrTipBinding((ConstraintLayout) rootView, btnContinue, ivLogoTop,
          lottieAnimationView, subtitle, title);
    }
    // id still holds the lookup that failed, for example R.id.subtitle if the first three
    // succeeded, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
