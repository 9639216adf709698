/*
 * Inflates the tutorial_back layout and keeps typed references to its continue button, animation
 * view, logo and three text views. Only inflate creates an instance: it checks all six required
 * children in a fixed order and passes them to the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class OnboardSdkActivityTutorialBackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  /**
   * Private and not final, unlike btnContinue, so callers have no accessor for it, though inflate
   * still requires the view to exist.
   */
  private ImageView ivLogoTop;

  public final IncodeLottieAnimationView lottieAnimationView;

  /**
   * The two subtitle views are private as well, while tvTitle is public. Only the title can be
   * changed through the binding.
   */
  private IncodeTextView tvSubtitle1;

  private IncodeTextView tvSubtitle2;

  public final IncodeTextView tvTitle;

  private OnboardSdkActivityTutorialBackBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivLogoTop,
      IncodeLottieAnimationView lottieAnimationView, IncodeTextView tvSubtitle1,
      IncodeTextView tvSubtitle2, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialBackBinding inflate(LayoutInflater inflater) {
    // Detached inflation: null parent and attachToRoot false, so the caller must attach getRoot.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_back, null, false);
    // Leaves the block with the id of the first view that is missing.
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
      // The view with this id must be declared in the layout as an IncodeLottieAnimationView, or
      // the cast on the lookup's result fails with a ClassCastException.
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      IncodeTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle2;
      IncodeTextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityTutorialBackBinding((ConstraintLayout) rootView, btnContinue,
          ivLogoTop, lottieAnimationView, tvSubtitle1, tvSubtitle2, tvTitle);
    }
    // Example: if lottieAnimationView is absent, the checks for btnContinue and ivLogoTop have
    // passed and id is R.id.lottieAnimationView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
