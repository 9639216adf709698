/*
 * Binds the PDF preview layout to typed view references. inflate builds the view tree from the
 * layout resource and always ends in bind. bind resolves seven named children under the root and
 * passes them, with the root, to the private constructor. Callers reach the views through the
 * public final fields and getRoot, so every reference is fixed once binding succeeds. The
 * one-argument inflate forwards to the three-argument form, so every creation path runs the same
 * required-view check.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundBorderedCardView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

public final class MetamapFragmentPdfPreviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the inflated root to this type, so the
   * layout's top element must be a BackgroundConstraintLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnUpload;

  @NonNull
  public final SubTitleTextView countTextView;

  @NonNull
  public final BackgroundBorderedCardView cvPdfContainer;

  @NonNull
  public final ProgressBarLayout progress;

  @NonNull
  public final SubTitleTextView tvMessage;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so the NonNull
   * annotations hold for each field.
   */
  private MetamapFragmentPdfPreviewBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnUpload, @NonNull SubTitleTextView countTextView,
      @NonNull BackgroundBorderedCardView cvPdfContainer, @NonNull ProgressBarLayout progress,
      @NonNull SubTitleTextView tvMessage, @NonNull TitleTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.countTextView = countTextView;
    this.cvPdfContainer = cvPdfContainer;
    this.progress = progress;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the returned tree is standalone and its root
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent, and bind would then search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.metamap_fragment_pdf_preview, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentPdfPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Children are looked up in field order, and id holds the last ID tried when the block is
    // left. If several children are missing, only the first in this sequence is reported; for
    // example, if both are absent, the error names cvPdfContainer rather than viewPager.
    missingId: {
      id = R.id.btnUpload;
      MetamapIconButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.countTextView;
      SubTitleTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.cvPdfContainer;
      BackgroundBorderedCardView cvPdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPdfContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBarLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      SubTitleTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast assumes the layout root is
      // a BackgroundConstraintLayout.
      return new MetamapFragmentPdfPreviewBinding((BackgroundConstraintLayout) rootView, btnUpload,
          countTextView, cvPdfContainer, progress, tvMessage, tvTitle, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/viewPager, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
