/*
 * Inflates the liveness-check results layout and wraps its required views in a binding. The static
 * inflateLivenessCheck inflates the layout without attaching it and looks up six children by id in
 * a fixed order. It returns a binding holding them, or throws a NullPointerException naming the
 * first id that was absent. The root is a NestedScrollView, which both getRoot and getScrollView
 * return.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkResultsFragmentLivenessCheckBinding implements ViewBinding {
  /**
   * Inflated root; getRoot returns it as View and getScrollView as NestedScrollView.
   */
  private final NestedScrollView rootView;

  private LinearLayout containerLivenessCheckResults;

  public final ImageView ivOverallStatus;

  public final PropertyViewBold pvLivenessScore;

  public final PropertyViewBold pvPhotoQuality;

  private IncodeTextView title;

  public final IncodeTextView tvOverallStatus;

  private OnboardSdkResultsFragmentLivenessCheckBinding(NestedScrollView rootView,
      LinearLayout containerLivenessCheckResults, ImageView ivOverallStatus,
      PropertyViewBold pvLivenessScore, PropertyViewBold pvPhotoQuality,
      IncodeTextView title, IncodeTextView tvOverallStatus) {
    this.rootView = rootView;
    this.containerLivenessCheckResults = containerLivenessCheckResults;
    this.ivOverallStatus = ivOverallStatus;
    this.pvLivenessScore = pvLivenessScore;
    this.pvPhotoQuality = pvPhotoQuality;
    this.title = title;
    this.tvOverallStatus = tvOverallStatus;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed so that scroll methods need no cast.
   */
  public final NestedScrollView getScrollView() {
    return rootView;
  }

  /**
   * Each call inflates a separate view tree, so two bindings never share views.
   */
  public static OnboardSdkResultsFragmentLivenessCheckBinding inflateLivenessCheck(
      LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the root is not added to parent; parent only shapes its layout
    // parameters.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_liveness_check, parent, false);
    int id;
    // The first null lookup breaks out with id still set to that view's id; for example, if
    // pvPhotoQuality is missing, title and tvOverallStatus are never searched and the message
    // names pvPhotoQuality.
    missingId: {
      id = R.id.containerLivenessCheckResults;
      LinearLayout containerLivenessCheckResults = ViewBindings.findChildViewById(rootView, id);
      if (containerLivenessCheckResults == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.pvLivenessScore;
      PropertyViewBold pvLivenessScore = ViewBindings.findChildViewById(rootView, id);
      if (pvLivenessScore == null) {
        break missingId;
      }

      id = R.id.pvPhotoQuality;
      PropertyViewBold pvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (pvPhotoQuality == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView, otherwise the cast throws a
      // ClassCastException.
      return new OnboardSdkResultsFragmentLivenessCheckBinding((NestedScrollView) rootView,
          containerLivenessCheckResults, ivOverallStatus, pvLivenessScore, pvPhotoQuality, title,
          tvOverallStatus);
    }
    // Reached only through a break; converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
