package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.BodyTextView;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_start_verification.xml.
 */
public final class MetamapFragmentStartVerificationBinding implements ViewBinding {
  /**
   * The root must be a BackgroundConstraintLayout, because bind casts to it.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final CheckBox checkBoxTermAndCondition;

  @NonNull
  public final ProgressBarLayout pbPrimaryProgress;

  @NonNull
  public final RecyclerView rvVerificationStep;

  @NonNull
  public final SubTitleTextView tvSubTitle;

  @NonNull
  public final BodyTextView tvTermAndCondition;

  @NonNull
  public final TitleTextView tvTitle;

  /**
   * Private. Instances come only from bind, once all seven views are found.
   */
  private MetamapFragmentStartVerificationBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnActionPrimary, @NonNull CheckBox checkBoxTermAndCondition,
      @NonNull ProgressBarLayout pbPrimaryProgress, @NonNull RecyclerView rvVerificationStep,
      @NonNull SubTitleTextView tvSubTitle, @NonNull BodyTextView tvTermAndCondition,
      @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.checkBoxTermAndCondition = checkBoxTermAndCondition;
    this.pbPrimaryProgress = pbPrimaryProgress;
    this.rvVerificationStep = rvVerificationStep;
    this.tvSubTitle = tvSubTitle;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentStartVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentStartVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.metamap_fragment_start_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentStartVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to one throw site. id then names the view that was not found.
    missingId: {
      // Lookups run in field order. When several views are missing, only the earliest in this list
      // is reported.
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.checkBoxTermAndCondition;
      CheckBox checkBoxTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermAndCondition == null) {
        break missingId;
      }

      id = R.id.pbPrimaryProgress;
      ProgressBarLayout pbPrimaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPrimaryProgress == null) {
        break missingId;
      }

      id = R.id.rvVerificationStep;
      RecyclerView rvVerificationStep = ViewBindings.findChildViewById(rootView, id);
      if (rvVerificationStep == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SubTitleTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      BodyTextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups succeeded.
      return new MetamapFragmentStartVerificationBinding((BackgroundConstraintLayout) rootView,
          btnActionPrimary, checkBoxTermAndCondition, pbPrimaryProgress, rvVerificationStep,
          tvSubTitle, tvTermAndCondition, tvTitle);
    }
    // The resource name gives package, type and entry name for the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout without a required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
