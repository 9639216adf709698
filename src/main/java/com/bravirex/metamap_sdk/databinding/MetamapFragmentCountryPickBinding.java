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
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;
import com.bravirex.sdk_components.widget.appearance.TitleTextView;

/**
 * View binding for metamap_fragment_country_pick.xml.
 */
public final class MetamapFragmentCountryPickBinding implements ViewBinding {
  /**
   * Binding for the country pick screen: a list under a title, both required.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TitleTextView tvTitle;

  private MetamapFragmentCountryPickBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull RecyclerView rvCountries, @NonNull TitleTextView tvTitle) {
    this.rootView = rootView;
    this.rvCountries = rvCountries;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentCountryPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentCountryPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_country_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentCountryPickBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so if both views are missing the error names rvCountries.
    int id;
    missingId: {
      id = R.id.rvCountries;
      // The search covers views below rootView. An ID set on rootView itself is not matched, and a
      // root that is not a ViewGroup finds nothing.
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a BackgroundConstraintLayout, or the cast throws after the lookups have
      // succeeded.
      return new MetamapFragmentCountryPickBinding((BackgroundConstraintLayout) rootView,
          rvCountries, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
