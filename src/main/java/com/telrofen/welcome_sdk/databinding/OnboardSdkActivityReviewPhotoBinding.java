/*
 * Binds the photo review layout to typed view references. inflate builds the tree from
 * onboard_sdk_activity_review_photo and looks up eight views by id in a fixed order, stopping at
 * the first missing one. If all are found, it passes them with the ConstraintLayout root to the
 * private constructor. getRoot and getRootLayout return the same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityReviewPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  public final IncodeButton btnScanAgain;

  private Guideline buttonsGuideline;

  private Guideline guideline2;

  public final ImageView imageView;

  private IncodeTextView title;

  public final IncodeTextView tvHint1;

  public final IncodeTextView tvHint2;

  private OnboardSdkActivityReviewPhotoBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, IncodeButton btnScanAgain,
      Guideline buttonsGuideline, Guideline guideline2,
      ImageView imageView, IncodeTextView title, IncodeTextView tvHint1,
      IncodeTextView tvHint2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnScanAgain = btnScanAgain;
    this.buttonsGuideline = buttonsGuideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.title = title;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so no cast is needed.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityReviewPhotoBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and the caller attaches getRoot() where
    // it is shown.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_review_photo, null, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks here to the error path with id set to the view that failed. Later
    // lookups are skipped.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      IncodeButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      // Guidelines only position other views and draw nothing, yet they are required like the
      // rest: if the layout loses one, inflate throws.
      id = R.id.buttonsGuideline;
      Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      IncodeTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvHint2;
      IncodeTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout. Otherwise
      // a ClassCastException follows the successful lookups.
      return new OnboardSdkActivityReviewPhotoBinding((ConstraintLayout) rootView, btnContinue,
          btnScanAgain, buttonsGuideline, guideline2, imageView, title, tvHint1, tvHint2);
    }
    // id still holds the failed lookup, so if tvHint2 is missing, the message ends with a name of
    // the form package:id/tvHint2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
