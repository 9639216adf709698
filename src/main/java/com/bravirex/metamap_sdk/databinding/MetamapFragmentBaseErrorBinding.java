package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout;

/**
 * View binding for metamap_fragment_base_error.xml.
 */
public final class MetamapFragmentBaseErrorBinding implements ViewBinding {
  /**
   * Same shape as the attempts-exhausted binding: a BackgroundConstraintLayout root with one
   * included error component.
   */
  @NonNull
  private final BackgroundConstraintLayout rootView;

  @NonNull
  public final MetamapLayoutErrorComponentBinding errorComponent;

  private MetamapFragmentBaseErrorBinding(@NonNull BackgroundConstraintLayout rootView,
      @NonNull MetamapLayoutErrorComponentBinding errorComponent) {
    this.rootView = rootView;
    this.errorComponent = errorComponent;
  }

  @Override
  @NonNull
  public BackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the layout's root element are not turned into
   * layout parameters.
   */
  @NonNull
  public static MetamapFragmentBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentBaseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metamap_fragment_base_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentBaseErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorComponent;
      View errorComponent = ViewBindings.findChildViewById(rootView, id);
      if (errorComponent == null) {
        break missingId;
      }
      // A missing child of the included layout shows up as the nested bind's own exception.
      MetamapLayoutErrorComponentBinding binding_errorComponent = MetamapLayoutErrorComponentBinding.bind(errorComponent);

      return new MetamapFragmentBaseErrorBinding((BackgroundConstraintLayout) rootView,
          binding_errorComponent);
    }
    // getResourceName throws Resources.NotFoundException, rather than returning null, for an ID
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
