package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapEditText;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.PassCodeView;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout;
import com.bravirex.sdk_components.widget.appearance.ErrorTextView;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_email_verification.xml.
 */
public final class MetamapFragmentEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final SubTitleTextView tvSubtitle;

  @NonNull
  public final MetamapEditText etEmail;

  @NonNull
  public final PassCodeView pcvCode;

  @NonNull
  public final ErrorTextView tvError;

  @NonNull
  public final ProgressBarLayout pbProgress;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final UnderlineTextView utvSkip;

  private MetamapFragmentEmailVerificationBinding(@NonNull BackgroundLinearLayout rootView, @NonNull TitleTextView tvTitle, @NonNull SubTitleTextView tvSubtitle, @NonNull MetamapEditText etEmail, @NonNull PassCodeView pcvCode, @NonNull ErrorTextView tvError, @NonNull ProgressBarLayout pbProgress, @NonNull MetamapIconButton btnActionPrimary, @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etEmail = etEmail;
    this.pcvCode = pcvCode;
    this.tvError = tvError;
    this.pbProgress = pbProgress;
    this.btnActionPrimary = btnActionPrimary;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root, which bind() needs.
    // Attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.metamap_fragment_email_verification, parent, false);
    // parent is required to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentEmailVerificationBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it identifies the first missing view.
    int id;
    // Lookups stop at the first view that is not found, and the order below decides which ID gets
    // reported. For example, if both etEmail and pcvCode are absent, only etEmail is named.
    missingId: {
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SubTitleTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.etEmail;
      MetamapEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.pcvCode;
      PassCodeView pcvCode = ViewBindings.findChildViewById(rootView, id);
      if (pcvCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      ErrorTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a BackgroundLinearLayout. All eight
      // children are non-null from here on.
      return new MetamapFragmentEmailVerificationBinding((BackgroundLinearLayout) rootView, tvTitle, tvSubtitle, etEmail, pcvCode, tvError, pbProgress, btnActionPrimary, utvSkip);
    }
    // The resource name comes from rootView's own Resources, giving the "package:id/entry" form in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
