package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_selfie_upload.xml.
 */
public final class MetamapFragmentSelfieUploadBinding implements ViewBinding {
  /**
   * The root must be a BackgroundLinearLayout, because bind casts to it.
   */
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBarLayout pbProgress;

  @NonNull
  public final TitleTextView tvTitle;

  /**
   * Private. Only bind calls it, after every lookup returned a view.
   */
  private MetamapFragmentSelfieUploadBinding(@NonNull BackgroundLinearLayout rootView, @NonNull ImageView ivMain, @NonNull ProgressBarLayout pbProgress, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.pbProgress = pbProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelfieUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentSelfieUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so that bind always gets the layout root. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.metamap_fragment_selfie_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSelfieUploadBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw below, and id keeps the ID that failed.
    missingId: {
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBarLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when ivMain, pbProgress and tvTitle were all found.
      return new MetamapFragmentSelfieUploadBinding((BackgroundLinearLayout) rootView, ivMain, pbProgress, tvTitle);
    }
    // The message carries the full resource name of the missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
