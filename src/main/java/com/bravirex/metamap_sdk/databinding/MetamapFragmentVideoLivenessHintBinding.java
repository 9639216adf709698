/*
 * Binds the liveness hint screen's layout. inflate builds the view tree from the layout resource,
 * and bind finds each required child by ID and wraps all of them in one immutable object whose
 * public fields give callers typed access. Both inflate overloads end in bind, and the constructor
 * is private, so every instance comes from bind and has no null fields. The tree's root must be a
 * ScrollView and every listed ID must exist below it, or bind throws before any object is made.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.RoundVideoView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.ErrorContainerLinearLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;
import com.bravirex.sdk_components.widget.liveness.LivenessHintItem;

public final class MetamapFragmentVideoLivenessHintBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot hands back; it is the only view held here that is not reached
   * by an ID lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  /**
   * Unlike the parent-layout fields of the other bindings, this is a separate child found by ID
   * and not the root itself, because the root here is a ScrollView.
   */
  @NonNull
  public final BackgroundConstraintLayout clSelfieHintParentLayout;

  @NonNull
  public final LivenessHintItem confirmRecordHint;

  @NonNull
  public final ErrorContainerLinearLayout errorContainerLl;

  @NonNull
  public final ErrorTextView errorSubtitleTv;

  @NonNull
  public final ErrorTextView errorTitleTv;

  @NonNull
  public final LivenessHintItem recordHint;

  @NonNull
  public final LivenessHintItem recordStopHint;

  @NonNull
  public final RoundVideoView rvvLivenessHint;

  @NonNull
  public final BodyTextView tvStartRecordHint;

  @NonNull
  public final TitleTextView tvTitle;

  /**
   * Private, so bind is the only way to build one; it stores views that bind has already checked
   * for null.
   */
  private MetamapFragmentVideoLivenessHintBinding(@NonNull ScrollView rootView,
      @NonNull MetamapIconButton btnActionPrimary,
      @NonNull BackgroundConstraintLayout clSelfieHintParentLayout,
      @NonNull LivenessHintItem confirmRecordHint,
      @NonNull ErrorContainerLinearLayout errorContainerLl,
      @NonNull ErrorTextView errorSubtitleTv, @NonNull ErrorTextView errorTitleTv,
      @NonNull LivenessHintItem recordHint, @NonNull LivenessHintItem recordStopHint,
      @NonNull RoundVideoView rvvLivenessHint, @NonNull BodyTextView tvStartRecordHint,
      @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.clSelfieHintParentLayout = clSelfieHintParentLayout;
    this.confirmRecordHint = confirmRecordHint;
    this.errorContainerLl = errorContainerLl;
    this.errorSubtitleTv = errorSubtitleTv;
    this.errorTitleTv = errorTitleTv;
    this.recordHint = recordHint;
    this.recordStopHint = recordStopHint;
    this.rvvLivenessHint = rvvLivenessHint;
    this.tvStartRecordHint = tvStartRecordHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is built detached and the root's layout_ attributes have no
    // container to become layout params; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.metamap_fragment_video_liveness_hint, parent, false);
    // The attachment is done here by hand after inflation, and with attachToParent true, parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVideoLivenessHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID reported in the exception.
    int id;
    // Example: if only recordHint is absent, the first six lookups pass, the seventh breaks with
    // id set to R.id.recordHint, and the message ends in that ID's resource name.
    missingId: {
      id = R.id.btnActionPrimary;
      // The lookup searches only under rootView. The order of these lookups decides which ID is
      // reported when several views are missing.
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.clSelfieHintParentLayout;
      BackgroundConstraintLayout clSelfieHintParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelfieHintParentLayout == null) {
        break missingId;
      }

      id = R.id.confirmRecordHint;
      LivenessHintItem confirmRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (confirmRecordHint == null) {
        break missingId;
      }

      id = R.id.errorContainerLl;
      ErrorContainerLinearLayout errorContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLl == null) {
        break missingId;
      }

      id = R.id.errorSubtitleTv;
      ErrorTextView errorSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorSubtitleTv == null) {
        break missingId;
      }

      id = R.id.errorTitleTv;
      ErrorTextView errorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTv == null) {
        break missingId;
      }

      id = R.id.recordHint;
      LivenessHintItem recordHint = ViewBindings.findChildViewById(rootView, id);
      if (recordHint == null) {
        break missingId;
      }

      id = R.id.recordStopHint;
      LivenessHintItem recordStopHint = ViewBindings.findChildViewById(rootView, id);
      if (recordStopHint == null) {
        break missingId;
      }

      id = R.id.rvvLivenessHint;
      RoundVideoView rvvLivenessHint = ViewBindings.findChildViewById(rootView, id);
      if (rvvLivenessHint == null) {
        break missingId;
      }

      id = R.id.tvStartRecordHint;
      BodyTextView tvStartRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecordHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when every
      // child was found.
      return new MetamapFragmentVideoLivenessHintBinding((ScrollView) rootView, btnActionPrimary,
          clSelfieHintParentLayout, confirmRecordHint, errorContainerLl, errorSubtitleTv,
          errorTitleTv, recordHint, recordStopHint, rvvLivenessHint, tvStartRecordHint, tvTitle);
    }
    // This line is reached only by a break. getResourceName turns the int ID into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
