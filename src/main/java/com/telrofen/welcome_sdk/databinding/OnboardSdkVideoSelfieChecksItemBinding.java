/*
 * Inflates one row of the video selfie checks list, made of an icon, a title and a bottom
 * connector view, against a supplied parent. inflate delegates to inflateVideoSelfieChecksItem and
 * then attaches the row only on request; the latter resolves three ids in order and throws naming
 * the first one missing.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkVideoSelfieChecksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeImageView ivVsChecksIcon;

  @NonNull
  public final IncodeTextView tvVsChecksItemTitle;

  @NonNull
  public final View viewConnectorBottom;

  private OnboardSdkVideoSelfieChecksItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeImageView ivVsChecksIcon, @NonNull IncodeTextView tvVsChecksItemTitle,
      @NonNull View viewConnectorBottom) {
    this.rootLayout = rootLayout;
    this.ivVsChecksIcon = ivVsChecksIcon;
    this.tvVsChecksItemTitle = tvVsChecksItemTitle;
    this.viewConnectorBottom = viewConnectorBottom;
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
  public static OnboardSdkVideoSelfieChecksItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, then added to parent here only when attachToParent is
    // true; the same binding is returned either way, so passing false leaves placement to the
    // caller.
    OnboardSdkVideoSelfieChecksItemBinding binding = inflateVideoSelfieChecksItem(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static OnboardSdkVideoSelfieChecksItemBinding inflateVideoSelfieChecksItem(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is passed only so the row's root layout_ attributes are resolved against it; with
    // attach false the row is not added to it here.
    View root = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks_item, parent, false);
    int id;
    missingId: {
      id = R.id.ivVsChecksIcon;
      IncodeImageView ivVsChecksIcon = ViewBindings.findChildViewById(root, id);
      if (ivVsChecksIcon == null) {
        break missingId;
      }

      id = R.id.tvVsChecksItemTitle;
      IncodeTextView tvVsChecksItemTitle = ViewBindings.findChildViewById(root, id);
      if (tvVsChecksItemTitle == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.viewConnectorBottom;
      View viewConnectorBottom = ViewBindings.findChildViewById(root, id);
      if (viewConnectorBottom == null) {
        break missingId;
      }

      return new OnboardSdkVideoSelfieChecksItemBinding((ConstraintLayout) root, ivVsChecksIcon,
          tvVsChecksItemTitle, viewConnectorBottom);
    }
    // The id kept from the failed lookup names the missing view; for example, with only
    // viewConnectorBottom absent, its resource name appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
