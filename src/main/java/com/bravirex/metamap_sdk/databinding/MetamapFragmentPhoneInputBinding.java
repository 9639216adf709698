/*
 * Binds the phone input layout to typed view references. inflate builds the tree from its layout
 * resource and always finishes in bind. bind resolves twelve required children in a fixed order,
 * reuses the root as clPhoneInputParentlayout, and passes all fourteen references to the private
 * constructor. Callers read the views through public final fields, so a successful bind guarantees
 * none of them is null. Any absent child stops binding with an exception naming its resource.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapConstraintLayout;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BackgroundlessEditText;
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;
import com.bravirex.sdk_components.widget.appearance.LabelTextView;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

public final class MetamapFragmentPhoneInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as clPhoneInputParentlayout.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  /**
   * Not a child lookup: bind fills it with the root view cast to BackgroundConstraintLayout.
   */
  @NonNull
  public final BackgroundConstraintLayout clPhoneInputParentlayout;

  @NonNull
  public final MetamapConstraintLayout clPhoneNumberDisplayContainer;

  @NonNull
  public final BackgroundlessEditText etPhone;

  @NonNull
  public final ProgressBarLayout pbPrimaryProgress;

  @NonNull
  public final TitleTextView tvCountryCode;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final LabelTextView tvLabelPhone;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final UnderlineTextView utvSkip;

  /**
   * Typed as a plain View, so any view class under this ID binds. For the typed fields, a view of
   * the wrong class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final View vFocusCatcher;

  @NonNull
  public final BorderSeparatorView viewSeparator;

  /**
   * Only bind calls this, after every lookup has succeeded, so the NonNull annotations hold for
   * each field.
   */
  private MetamapFragmentPhoneInputBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnActionPrimary,
      @NonNull BackgroundConstraintLayout clPhoneInputParentlayout,
      @NonNull MetamapConstraintLayout clPhoneNumberDisplayContainer,
      @NonNull BackgroundlessEditText etPhone, @NonNull ProgressBarLayout pbPrimaryProgress,
      @NonNull TitleTextView tvCountryCode, @NonNull ErrorTextView tvError,
      @NonNull LabelTextView tvLabelPhone, @NonNull SubTitleTextView tvSubtitle,
      @NonNull TitleTextView tvTitle, @NonNull UnderlineTextView utvSkip,
      @NonNull View vFocusCatcher, @NonNull BorderSeparatorView viewSeparator) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.clPhoneInputParentlayout = clPhoneInputParentlayout;
    this.clPhoneNumberDisplayContainer = clPhoneNumberDisplayContainer;
    this.etPhone = etPhone;
    this.pbPrimaryProgress = pbPrimaryProgress;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.tvLabelPhone = tvLabelPhone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.utvSkip = utvSkip;
    this.vFocusCatcher = vFocusCatcher;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, so the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. With true it would
    // return the parent, and bind would look for children and cast there.
    View root = inflater.inflate(R.layout.metamap_fragment_phone_input, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentPhoneInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order, so if several children are missing, only the first in this order
    // is named. For example, if clPhoneNumberDisplayContainer and etPhone are both absent, the
    // error names clPhoneNumberDisplayContainer.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child, so this step can never trigger the
      // break. A root of another type throws ClassCastException here, after btnActionPrimary was
      // already found.
      BackgroundConstraintLayout clPhoneInputParentlayout = (BackgroundConstraintLayout) rootView;

      id = R.id.clPhoneNumberDisplayContainer;
      MetamapConstraintLayout clPhoneNumberDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumberDisplayContainer == null) {
        break missingId;
      }

      id = R.id.etPhone;
      BackgroundlessEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.pbPrimaryProgress;
      ProgressBarLayout pbPrimaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPrimaryProgress == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TitleTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      ErrorTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelPhone;
      LabelTextView tvLabelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }

      id = R.id.vFocusCatcher;
      View vFocusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (vFocusCatcher == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      BorderSeparatorView viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast repeats the one made for
      // clPhoneInputParentlayout, so both fields point to the same object.
      return new MetamapFragmentPhoneInputBinding((BackgroundConstraintLayout) rootView,
          btnActionPrimary, clPhoneInputParentlayout, clPhoneNumberDisplayContainer, etPhone,
          pbPrimaryProgress, tvCountryCode, tvError, tvLabelPhone, tvSubtitle, tvTitle, utvSkip,
          vFocusCatcher, viewSeparator);
    }
    // Converts the numeric ID to its full resource name, such as package:id/tvError, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
