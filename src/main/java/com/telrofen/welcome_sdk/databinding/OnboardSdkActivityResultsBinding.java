/*
 * Binds the results screen layout to typed view references. inflate builds the view tree from
 * onboard_sdk_activity_results, looks up fourteen views by id in a fixed order, and hands them to
 * the private constructor. The caller therefore gets either a binding whose looked-up views are
 * all non-null, or an exception naming the first id that was not found. getRoot and getRootLayout
 * return the same FrameLayout object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityResultsBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to FrameLayout in inflate. Both root getters return this one
   * object.
   */
  private final FrameLayout rootView;

  private AppBarLayout appBarLayout;

  public final IncodeButton btnDone;

  public final IncodeButton btnReport;

  private FrameLayout containerAvatar;

  public final CoordinatorLayout coordinatorLayout;

  public final RoundedCornersFixedWidthSquareImage ivAvatar;

  public final ImageView ivAvatarStatus;

  private ProgressBar pbPreparing;

  public final LinearLayout progressContainer;

  public final PersistentIconsTabLayout tabLayout;

  public final TextViewName tvName;

  private IncodeTextView tvProgress;

  public final IncodeTextView tvScore;

  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from inflate, which has already checked that every view
   * argument is non-null. The constructor itself checks nothing.
   */
  private OnboardSdkActivityResultsBinding(FrameLayout rootView,
      AppBarLayout appBarLayout, IncodeButton btnDone,
      IncodeButton btnReport, FrameLayout containerAvatar,
      CoordinatorLayout coordinatorLayout,
      RoundedCornersFixedWidthSquareImage ivAvatar, ImageView ivAvatarStatus,
      ProgressBar pbPreparing, LinearLayout progressContainer,
      PersistentIconsTabLayout tabLayout, TextViewName tvName,
      IncodeTextView tvProgress, IncodeTextView tvScore,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDone = btnDone;
    this.btnReport = btnReport;
    this.containerAvatar = containerAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.pbPreparing = pbPreparing;
    this.progressContainer = progressContainer;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers can use FrameLayout
   * members without a cast.
   */
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityResultsBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned tree is detached. The caller
    // must attach getRoot() itself, for example as activity content.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_results, null, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and falls through to the
    // error path with id still holding the missing view's id. Views after the missing one are
    // never looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // That null is the only way to leave this block early.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      IncodeButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReport;
      IncodeButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.containerAvatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedCornersFixedWidthSquareImage ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarStatus;
      ImageView ivAvatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      // The lookup uses the layout id pb_preparing, not the field name pbPreparing, so a missing
      // view is reported under the id's spelling.
      id = R.id.pb_preparing;
      ProgressBar pbPreparing = ViewBindings.findChildViewById(rootView, id);
      if (pbPreparing == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PersistentIconsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewName tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      IncodeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvScore;
      IncodeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Any other root type fails
      // here with ClassCastException, even after every lookup has passed.
      return new OnboardSdkActivityResultsBinding((FrameLayout) rootView, appBarLayout, btnDone,
          btnReport, containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus, pbPreparing,
          progressContainer, tabLayout, tvName, tvProgress, tvScore, viewPager);
    }
    // For example, if btnReport is absent, id holds R.id.btnReport and getResourceName gives a
    // name of the form package:id/btnReport, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
