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
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_document_preview.xml.
 */
public final class MetamapFragmentDocumentPreviewBinding implements ViewBinding {
  /**
   * Binding for the document preview screen. Fields and lookups run title, preview, primary,
   * secondary rather than alphabetically, and the first missing view in that sequence is reported.
   */
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  /**
   * The two MetamapIconButton parameters are adjacent. Swapping them still compiles and would
   * exchange the primary and secondary buttons.
   */
  private MetamapFragmentDocumentPreviewBinding(@NonNull BackgroundLinearLayout rootView, @NonNull TitleTextView tvTitle, @NonNull ImageView ivPreview, @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapIconButton btnActionSecondary) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivPreview = ivPreview;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation, so a parent passed with attachToParent false only shapes
   * the root's layout parameters.
   */
  @NonNull
  public static MetamapFragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id set, and id names the missing view in the exception.
    missingId: {
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      MetamapIconButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      // The root must be a BackgroundLinearLayout, or this cast throws ClassCastException.
      return new MetamapFragmentDocumentPreviewBinding((BackgroundLinearLayout) rootView, tvTitle, ivPreview, btnActionPrimary, btnActionSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
