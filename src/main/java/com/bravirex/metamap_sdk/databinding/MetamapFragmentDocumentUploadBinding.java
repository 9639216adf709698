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
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_document_upload.xml.
 */
public final class MetamapFragmentDocumentUploadBinding implements ViewBinding {
  /**
   * Binding for the document upload screen. It is shaped like the preview binding, but has a
   * progress view and only a primary button.
   */
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Typed as ProgressBarLayout. A different view type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ProgressBarLayout pbProgress;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  private MetamapFragmentDocumentUploadBinding(@NonNull BackgroundLinearLayout rootView, @NonNull TitleTextView tvTitle, @NonNull ImageView ivPreview, @NonNull ProgressBarLayout pbProgress, @NonNull MetamapIconButton btnActionPrimary) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.btnActionPrimary = btnActionPrimary;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. It receives the root only when
   * attachToParent is true.
   */
  @NonNull
  public static MetamapFragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentUploadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every missing view to one throw, with id holding the failed
    // lookup.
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

      id = R.id.pbProgress;
      ProgressBarLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      // The root must be a BackgroundLinearLayout for this cast to succeed.
      return new MetamapFragmentDocumentUploadBinding((BackgroundLinearLayout) rootView, tvTitle, ivPreview, pbProgress, btnActionPrimary);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown, so the message
    // always carries a resource name when it is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
