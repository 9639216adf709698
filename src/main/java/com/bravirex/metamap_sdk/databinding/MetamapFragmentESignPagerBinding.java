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
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout;
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

/**
 * View binding for metamap_fragment_e_sign_pager.xml.
 */
public final class MetamapFragmentESignPagerBinding implements ViewBinding {
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final ViewPager2 vpDocuments;

  @NonNull
  public final ProgressBarLayout pbProgress;

  private MetamapFragmentESignPagerBinding(@NonNull BackgroundLinearLayout rootView, @NonNull ViewPager2 vpDocuments, @NonNull ProgressBarLayout pbProgress) {
    this.rootView = rootView;
    this.vpDocuments = vpDocuments;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentESignPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentESignPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind() casts to
    // BackgroundLinearLayout. parent only provides layout params.
    View root = inflater.inflate(R.layout.metamap_fragment_e_sign_pager, parent, false);
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentESignPagerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.vpDocuments;
      ViewPager2 vpDocuments = ViewBindings.findChildViewById(rootView, id);
      if (vpDocuments == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBarLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Both views were found; the cast still requires the root to be a BackgroundLinearLayout.
      return new MetamapFragmentESignPagerBinding((BackgroundLinearLayout) rootView, vpDocuments, pbProgress);
    }
    // The message carries the resource entry name, for example "…:id/pbProgress", rather than the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
