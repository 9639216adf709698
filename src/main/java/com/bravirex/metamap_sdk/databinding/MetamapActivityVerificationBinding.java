package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar;

/**
 * View binding for metamap_activity_verification.xml.
 */
public final class MetamapActivityVerificationBinding implements ViewBinding {
  /**
   * Holds the views the verification activity layout must contain. bind throws if any one is
   * missing, so every field here is non-null.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included error layout. Its own binding does the lookup, so that layout's children
   * are reachable as fields.
   */
  @NonNull
  public final MetamapLayoutErrorComponentBinding errorComponent;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final MetamapLayoutPoweredByBinding poweredBy;

  @NonNull
  public final MetamapToolbar toolbar;

  private MetamapActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull MetamapLayoutErrorComponentBinding errorComponent,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar pbProgress,
      @NonNull MetamapLayoutPoweredByBinding poweredBy, @NonNull MetamapToolbar toolbar) {
    this.rootView = rootView;
    this.errorComponent = errorComponent;
    this.fragmentContainer = fragmentContainer;
    this.pbProgress = pbProgress;
    this.poweredBy = poweredBy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. Attaching is a separate step, so
   * with attachToParent false the root stays detached.
   */
  @NonNull
  public static MetamapActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapActivityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labeled block to one error path. id still holds the
    // last ID tried, so the message names the view that was not found.
    missingId: {
      id = R.id.errorComponent;
      View errorComponent = ViewBindings.findChildViewById(rootView, id);
      if (errorComponent == null) {
        break missingId;
      }
      // If a child inside the included layout is missing, that nested bind throws, not this block.
      MetamapLayoutErrorComponentBinding binding_errorComponent = MetamapLayoutErrorComponentBinding.bind(errorComponent);

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      View poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }
      MetamapLayoutPoweredByBinding binding_poweredBy = MetamapLayoutPoweredByBinding.bind(poweredBy);

      id = R.id.toolbar;
      MetamapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // every child was found.
      return new MetamapActivityVerificationBinding((LinearLayout) rootView, binding_errorComponent,
          fragmentContainer, pbProgress, binding_poweredBy, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
