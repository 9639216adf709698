package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_select_phone_code.xml.
 */
public final class MetamapFragmentSelectPhoneCodeBinding implements ViewBinding {
  /**
   * The root is always the layout's top-level BackgroundLinearLayout. bind casts to that type, so
   * a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final TitleTextView tvTitle;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final RecyclerView rvPhoneCodes;

  private MetamapFragmentSelectPhoneCodeBinding(@NonNull BackgroundLinearLayout rootView, @NonNull TitleTextView tvTitle, @NonNull SearchView svSearch, @NonNull RecyclerView rvPhoneCodes) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.svSearch = svSearch;
    this.rvPhoneCodes = rvPhoneCodes;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MetamapFragmentSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, so bind receives
    // it and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.metamap_fragment_select_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentSelectPhoneCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure message names the first view that is
    // missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.svSearch;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.rvPhoneCodes;
      RecyclerView rvPhoneCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneCodes == null) {
        break missingId;
      }

      return new MetamapFragmentSelectPhoneCodeBinding((BackgroundLinearLayout) rootView, tvTitle, svSearch, rvPhoneCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
