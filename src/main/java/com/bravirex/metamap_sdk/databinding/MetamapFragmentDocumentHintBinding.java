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
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_document_hint.xml.
 */
public final class MetamapFragmentDocumentHintBinding implements ViewBinding {
  /**
   * Binding for the document hint screen, with fourteen required child views. bind looks up every
   * one, so removing any of them from the layout makes bind throw, even if the screen never shows
   * it.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  @NonNull
  public final ImageView ivDocumentImage;

  /**
   * Fields follow alphabetical ID order, so End comes before Middle and Start. The order says
   * nothing about where the views sit on screen.
   */
  @NonNull
  public final ImageView ivTwoSidedDocumentEndImage;

  @NonNull
  public final ImageView ivTwoSidedDocumentMiddleImage;

  @NonNull
  public final ImageView ivTwoSidedDocumentStartImage;

  /**
   * pbProgressPhoto and pbProgressUpload are separate ProgressBarLayout views with distinct IDs,
   * and each must be present.
   */
  @NonNull
  public final ProgressBarLayout pbProgressPhoto;

  @NonNull
  public final ProgressBarLayout pbProgressUpload;

  @NonNull
  public final BodyTextView tvDescDocumentHint;

  @NonNull
  public final SubTitleTextView tvDocSide;

  @NonNull
  public final SubTitleTextView tvTitleCountryDocumentHint;

  @NonNull
  public final TitleTextView tvTitleDocumentHint;

  @NonNull
  public final UnderlineTextView utvOmit;

  @NonNull
  public final UnderlineTextView utvSkip;

  /**
   * Arguments are positional, and several in a row share a type: four ImageViews, two
   * ProgressBarLayouts, two SubTitleTextViews, two UnderlineTextViews. Reordering them here or in
   * the call in bind still compiles and silently swaps views.
   */
  private MetamapFragmentDocumentHintBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnActionPrimary, @NonNull MetamapIconButton btnActionSecondary,
      @NonNull ImageView ivDocumentImage, @NonNull ImageView ivTwoSidedDocumentEndImage,
      @NonNull ImageView ivTwoSidedDocumentMiddleImage,
      @NonNull ImageView ivTwoSidedDocumentStartImage, @NonNull ProgressBarLayout pbProgressPhoto,
      @NonNull ProgressBarLayout pbProgressUpload, @NonNull BodyTextView tvDescDocumentHint,
      @NonNull SubTitleTextView tvDocSide, @NonNull SubTitleTextView tvTitleCountryDocumentHint,
      @NonNull TitleTextView tvTitleDocumentHint, @NonNull UnderlineTextView utvOmit,
      @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.ivDocumentImage = ivDocumentImage;
    this.ivTwoSidedDocumentEndImage = ivTwoSidedDocumentEndImage;
    this.ivTwoSidedDocumentMiddleImage = ivTwoSidedDocumentMiddleImage;
    this.ivTwoSidedDocumentStartImage = ivTwoSidedDocumentStartImage;
    this.pbProgressPhoto = pbProgressPhoto;
    this.pbProgressUpload = pbProgressUpload;
    this.tvDescDocumentHint = tvDescDocumentHint;
    this.tvDocSide = tvDocSide;
    this.tvTitleCountryDocumentHint = tvTitleCountryDocumentHint;
    this.tvTitleDocumentHint = tvTitleDocumentHint;
    this.utvOmit = utvOmit;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDocumentHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentDocumentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_document_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDocumentHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so when several views are missing only the first in that order
    // is reported.
    missingId: {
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

      id = R.id.ivDocumentImage;
      ImageView ivDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentImage == null) {
        break missingId;
      }

      id = R.id.ivTwoSidedDocumentEndImage;
      ImageView ivTwoSidedDocumentEndImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentEndImage == null) {
        break missingId;
      }

      id = R.id.ivTwoSidedDocumentMiddleImage;
      ImageView ivTwoSidedDocumentMiddleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentMiddleImage == null) {
        break missingId;
      }

      id = R.id.ivTwoSidedDocumentStartImage;
      ImageView ivTwoSidedDocumentStartImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoSidedDocumentStartImage == null) {
        break missingId;
      }

      id = R.id.pbProgressPhoto;
      ProgressBarLayout pbProgressPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressPhoto == null) {
        break missingId;
      }

      id = R.id.pbProgressUpload;
      ProgressBarLayout pbProgressUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressUpload == null) {
        break missingId;
      }

      id = R.id.tvDescDocumentHint;
      BodyTextView tvDescDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDocumentHint == null) {
        break missingId;
      }

      // tvDocSide and tvTitleCountryDocumentHint are both SubTitleTextView, so the type check
      // cannot tell them apart if their IDs are swapped.
      id = R.id.tvDocSide;
      SubTitleTextView tvDocSide = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSide == null) {
        break missingId;
      }

      id = R.id.tvTitleCountryDocumentHint;
      SubTitleTextView tvTitleCountryDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountryDocumentHint == null) {
        break missingId;
      }

      id = R.id.tvTitleDocumentHint;
      TitleTextView tvTitleDocumentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDocumentHint == null) {
        break missingId;
      }

      id = R.id.utvOmit;
      UnderlineTextView utvOmit = ViewBindings.findChildViewById(rootView, id);
      if (utvOmit == null) {
        break missingId;
      }

      // utvOmit and utvSkip share a type in the same way. Only the ID separates them.
      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }

      // This argument list must stay in the constructor's parameter order.
      return new MetamapFragmentDocumentHintBinding((BackgroundConstraintLayout) rootView,
          btnActionPrimary, btnActionSecondary, ivDocumentImage, ivTwoSidedDocumentEndImage,
          ivTwoSidedDocumentMiddleImage, ivTwoSidedDocumentStartImage, pbProgressPhoto,
          pbProgressUpload, tvDescDocumentHint, tvDocSide, tvTitleCountryDocumentHint,
          tvTitleDocumentHint, utvOmit, utvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
