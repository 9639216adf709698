/*
 * Inflates the ID-verification results layout and keeps typed references to its views, so calling
 * code can fill them without repeated lookups. The static inflateIdVerification inflates the
 * layout and looks up each required child by id. It returns a binding that wraps all of them, or
 * throws an exception naming the first id it could not find. The binding keeps the inflated root,
 * a NestedScrollView, which both getRoot and getScrollView return. Instances come only from that
 * factory, because the constructor is private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkResultsFragmentIdVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is exposed as View by getRoot and as
   * NestedScrollView by getScrollView.
   */
  private final NestedScrollView rootView;

  public final LinearLayout containerIdSpecific;

  public final LinearLayout containerPhotoSecurityAndQuality;

  private Guideline guidelineV50;

  public final ImageView ivIdBack;

  public final ImageView ivIdFront;

  public final ImageView ivOverallStatus;

  private IncodeTextView title;

  public final IncodeTextView tvManualCheckNeeded;

  public final IncodeTextView tvOverallStatus;

  public final IncodeTextView tvTitleIdSpecific;

  public final IncodeTextView tvTitlePhotoSecurityAndQuality;

  /**
   * Private so that a binding exists only after every required view has been found; it stores the
   * references without checking them again.
   */
  private OnboardSdkResultsFragmentIdVerificationBinding(
      NestedScrollView rootView, LinearLayout containerIdSpecific,
      LinearLayout containerPhotoSecurityAndQuality, Guideline guidelineV50,
      ImageView ivIdBack, ImageView ivIdFront, ImageView ivOverallStatus,
      IncodeTextView title, IncodeTextView tvManualCheckNeeded,
      IncodeTextView tvOverallStatus, IncodeTextView tvTitleIdSpecific,
      IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootView = rootView;
    this.containerIdSpecific = containerIdSpecific;
    this.containerPhotoSecurityAndQuality = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivOverallStatus = ivOverallStatus;
    this.title = title;
    this.tvManualCheckNeeded = tvManualCheckNeeded;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleIdSpecific = tvTitleIdSpecific;
    this.tvTitlePhotoSecurityAndQuality = tvTitlePhotoSecurityAndQuality;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Typed form of getRoot, so callers can use scroll-view methods without a cast.
   */
  public final NestedScrollView getScrollView() {
    return rootView;
  }

  /**
   * Inflates a new view tree on each call, so each returned binding owns its own set of views.
   */
  public static OnboardSdkResultsFragmentIdVerificationBinding inflateIdVerification(
      LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters; the caller decides when to
    // add the returned root to a hierarchy.
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_id_verification, parent, false);
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup leaves this block on the first null result, so later views are never checked and
    // only the first missing one is reported; for example, if ivIdFront is absent, id still equals
    // R.id.ivIdFront when control reaches the throw.
    missingId: {
      id = R.id.containerIdSpecific;
      LinearLayout containerIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = R.id.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = R.id.guidelineV50;
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.ivIdBack;
      ImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.ivIdFront;
      ImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      id = R.id.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // fails here with a ClassCastException.
      return new OnboardSdkResultsFragmentIdVerificationBinding((NestedScrollView) rootView,
          containerIdSpecific, containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront,
          ivOverallStatus, title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // Turns the numeric id into its full resource name, ending for example in id/ivIdFront, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
