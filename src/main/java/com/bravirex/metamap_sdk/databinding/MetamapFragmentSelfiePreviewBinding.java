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
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * View binding for metamap_fragment_selfie_preview.xml.
 */
public final class MetamapFragmentSelfiePreviewBinding implements ViewBinding {
  /**
   * The root must be a BackgroundConstraintLayout, because bind casts to it.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final MetamapIconButton ivRetryCTA;

  @NonNull
  public final MetamapIconButton ivUploadCTA;

  /**
   * Private. Only bind creates instances, and only after all three views were found.
   */
  private MetamapFragmentSelfiePreviewBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull ImageView ivMain, @NonNull MetamapIconButton ivRetryCTA,
      @NonNull MetamapIconButton ivUploadCTA) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.ivRetryCTA = ivRetryCTA;
    this.ivUploadCTA = ivUploadCTA;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.metamap_fragment_selfie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSelfiePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing ID. Views later in the list are not checked.
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // ivRetryCTA and ivUploadCTA have the same type, so only their IDs decide which button lands
      // in which field.
      id = R.id.ivRetryCTA;
      MetamapIconButton ivRetryCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryCTA == null) {
        break missingId;
      }

      id = R.id.ivUploadCTA;
      MetamapIconButton ivUploadCTA = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCTA == null) {
        break missingId;
      }

      return new MetamapFragmentSelfiePreviewBinding((BackgroundConstraintLayout) rootView, ivMain,
          ivRetryCTA, ivUploadCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
