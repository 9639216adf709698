/*
 * Binds a page layout whose root is a ConstraintLayout holding one required ImageView. inflate
 * builds the tree and always hands its root to bind, which checks for the image and builds the
 * instance through the private constructor.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;

public final class MetamapFragmentPdfPreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root layout itself, not a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRationaleScreenParent;

  @NonNull
  public final ImageView image;

  private MetamapFragmentPdfPreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRationaleScreenParent, @NonNull ImageView image) {
    this.rootView = rootView;
    this.clRationaleScreenParent = clRationaleScreenParent;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentPdfPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentPdfPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.metamap_fragment_pdf_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException even if the image exists. The only required child is the image, and the
   * root doubles as clRationaleScreenParent.
   */
  @NonNull
  public static MetamapFragmentPdfPreviewPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    ConstraintLayout rationaleScreenParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new MetamapFragmentPdfPreviewPageBinding((ConstraintLayout) rootView,
          rationaleScreenParent, image);
    }
    // Only the image ID can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
