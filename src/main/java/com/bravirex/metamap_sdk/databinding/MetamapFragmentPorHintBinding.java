/*
 * Binds the metamap_fragment_por_hint layout to typed view references. inflate builds the view
 * tree and always passes its root to bind. bind looks up thirteen required children in a fixed
 * order, reuses the root as clPORHintParentLayout, and hands fifteen references to the private
 * constructor. Every field is final and public except the root, which is reached through getRoot.
 * Binding either yields an instance with all views present or throws before any instance exists.
 */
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
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;
import com.bravirex.sdk_components.widget.appearance.WarningImageView;
import com.bravirex.sdk_components.widget.appearance.WarningLinearLayout;

public final class MetamapFragmentPorHintBinding implements ViewBinding {
  /**
   * Same object as clPORHintParentLayout. bind casts the root to this type, so the layout's top
   * element must be a BackgroundConstraintLayout.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final MetamapIconButton btnActionSecondary;

  /**
   * Filled from the root itself rather than from a lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final BackgroundConstraintLayout clPORHintParentLayout;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final WarningImageView ivValidityHintSymbol;

  @NonNull
  public final WarningLinearLayout llValidityHint;

  /**
   * The four numbered hint views share the BodyTextView type with tvHintTitle and tvValidityHint,
   * so swapping two of these IDs in the layout would still bind without any error.
   */
  @NonNull
  public final BodyTextView tvFirstHint;

  @NonNull
  public final BodyTextView tvFourthHint;

  @NonNull
  public final BodyTextView tvHintTitle;

  @NonNull
  public final BodyTextView tvSecondHint;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  @NonNull
  public final BodyTextView tvThirdHint;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final BodyTextView tvValidityHint;

  /**
   * Only bind calls this, after every lookup returned a view, so each NonNull field really is
   * non-null.
   */
  private MetamapFragmentPorHintBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnActionPrimary,
      @NonNull MetamapIconButton btnActionSecondary,
      @NonNull BackgroundConstraintLayout clPORHintParentLayout, @NonNull ImageView ivMain,
      @NonNull WarningImageView ivValidityHintSymbol,
      @NonNull WarningLinearLayout llValidityHint, @NonNull BodyTextView tvFirstHint,
      @NonNull BodyTextView tvFourthHint, @NonNull BodyTextView tvHintTitle,
      @NonNull BodyTextView tvSecondHint, @NonNull SubTitleTextView tvSubtitle,
      @NonNull BodyTextView tvThirdHint, @NonNull TitleTextView tvTitle,
      @NonNull BodyTextView tvValidityHint) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.clPORHintParentLayout = clPORHintParentLayout;
    this.ivMain = ivMain;
    this.ivValidityHintSymbol = ivValidityHintSymbol;
    this.llValidityHint = llValidityHint;
    this.tvFirstHint = tvFirstHint;
    this.tvFourthHint = tvFourthHint;
    this.tvHintTitle = tvHintTitle;
    this.tvSecondHint = tvSecondHint;
    this.tvSubtitle = tvSubtitle;
    this.tvThirdHint = tvThirdHint;
    this.tvTitle = tvTitle;
    this.tvValidityHint = tvValidityHint;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPorHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, producing a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentPorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. With true it would return the
    // parent, and bind would search the parent and cast it.
    View root = inflater.inflate(R.layout.metamap_fragment_por_hint, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException, so callers
    // must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentPorHintBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups follow alphabetical ID order rather than hint number, so tvFourthHint is checked
    // before tvSecondHint. If both are missing, tvFourthHint is the one reported, since id keeps
    // the last ID tried.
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

      // Reuses the root without a lookup, so this step cannot break out. A root of another type
      // throws ClassCastException here, after both buttons have already been found.
      BackgroundConstraintLayout clPORHintParentLayout = (BackgroundConstraintLayout) rootView;

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivValidityHintSymbol;
      WarningImageView ivValidityHintSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivValidityHintSymbol == null) {
        break missingId;
      }

      id = R.id.llValidityHint;
      WarningLinearLayout llValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (llValidityHint == null) {
        break missingId;
      }

      id = R.id.tvFirstHint;
      BodyTextView tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
        break missingId;
      }

      id = R.id.tvFourthHint;
      BodyTextView tvFourthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthHint == null) {
        break missingId;
      }

      id = R.id.tvHintTitle;
      BodyTextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondHint;
      BodyTextView tvSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHint == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvThirdHint;
      BodyTextView tvThirdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidityHint;
      BodyTextView tvValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityHint == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The repeated root cast gives the same
      // object already held in clPORHintParentLayout.
      return new MetamapFragmentPorHintBinding((BackgroundConstraintLayout) rootView,
          btnActionPrimary, btnActionSecondary, clPORHintParentLayout, ivMain,
          ivValidityHintSymbol, llValidityHint, tvFirstHint, tvFourthHint, tvHintTitle,
          tvSecondHint, tvSubtitle, tvThirdHint, tvTitle, tvValidityHint);
    }
    // Resolves the numeric ID to its full resource name, such as package:id/tvThirdHint, so the
    // message identifies the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
