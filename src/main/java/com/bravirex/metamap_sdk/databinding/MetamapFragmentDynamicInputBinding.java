package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.MetamapIconButton;
import com.bravirex.sdk_components.widget.UnderlineTextView;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_dynamic_input.xml.
 */
public final class MetamapFragmentDynamicInputBinding implements ViewBinding {
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapIconButton btnActionPrimary;

  @NonNull
  public final ProgressBarLayout progress;

  @NonNull
  public final RecyclerView rvDynamicInput;

  @NonNull
  public final TitleTextView tvTitleCustomInputOfDocument;

  @NonNull
  public final UnderlineTextView utvSkip;

  private MetamapFragmentDynamicInputBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapIconButton btnActionPrimary, @NonNull ProgressBarLayout progress,
      @NonNull RecyclerView rvDynamicInput, @NonNull TitleTextView tvTitleCustomInputOfDocument,
      @NonNull UnderlineTextView utvSkip) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.progress = progress;
    this.rvDynamicInput = rvDynamicInput;
    this.tvTitleCustomInputOfDocument = tvTitleCustomInputOfDocument;
    this.utvSkip = utvSkip;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentDynamicInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentDynamicInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the call returns the layout's own root
    // rather than parent. parent still supplies the layout params, and bind() then receives the
    // view it expects.
    View root = inflater.inflate(R.layout.metamap_fragment_dynamic_input, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentDynamicInputBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the first view that was not
    // found.
    int id;
    // Lookups run in declaration order and stop at the first absent view; the views after it are
    // not searched.
    missingId: {
      id = R.id.btnActionPrimary;
      MetamapIconButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBarLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvDynamicInput;
      RecyclerView rvDynamicInput = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicInput == null) {
        break missingId;
      }

      id = R.id.tvTitleCustomInputOfDocument;
      TitleTextView tvTitleCustomInputOfDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustomInputOfDocument == null) {
        break missingId;
      }

      id = R.id.utvSkip;
      UnderlineTextView utvSkip = ViewBindings.findChildViewById(rootView, id);
      if (utvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BackgroundConstraintLayout. Once
      // this returns, every public field is non-null.
      return new MetamapFragmentDynamicInputBinding((BackgroundConstraintLayout) rootView,
          btnActionPrimary, progress, rvDynamicInput, tvTitleCustomInputOfDocument, utvSkip);
    }
    // getResourceName yields the "package:id/entry" form, for example "…:id/utvSkip", so the
    // message identifies the view without a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
