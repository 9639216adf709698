/*
 * Gives typed access to the views of the onboard_sdk_id_capture_error_graphics layout: three
 * background views, three images, three IncodeTextView labels, a common-issues label and the
 * idCaptureError FrameLayout. Callers either pass a container to inflate, which adds the layout's
 * views into that container and then binds it, or pass an existing view straight to bind. bind
 * finds all eleven views before it builds the object, so an instance exists only when every view
 * was found. Otherwise it throws an exception naming the first id it could not find.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkIdCaptureErrorGraphicsBinding implements ViewBinding {
  /**
   * Holds the view handed to bind. When the binding comes from inflate, this is the parent
   * container itself, not a child inflated into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgIssue1;

  @NonNull
  public final View bgIssue2;

  @NonNull
  public final View bgIssue3;

  @NonNull
  public final FrameLayout idCaptureError;

  @NonNull
  public final ImageView ivIssue1;

  @NonNull
  public final ImageView ivIssue2;

  @NonNull
  public final ImageView ivIssue3;

  @NonNull
  public final IncodeTextView tvCommonIssues;

  @NonNull
  public final IncodeTextView tvIssue1;

  @NonNull
  public final IncodeTextView tvIssue2;

  @NonNull
  public final IncodeTextView tvIssue3;

  private OnboardSdkIdCaptureErrorGraphicsBinding(@NonNull View rootView, @NonNull View bgIssue1,
      @NonNull View bgIssue2, @NonNull View bgIssue3, @NonNull FrameLayout idCaptureError,
      @NonNull ImageView ivIssue1, @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3,
      @NonNull IncodeTextView tvCommonIssues, @NonNull IncodeTextView tvIssue1,
      @NonNull IncodeTextView tvIssue2, @NonNull IncodeTextView tvIssue3) {
    this.rootView = rootView;
    this.bgIssue1 = bgIssue1;
    this.bgIssue2 = bgIssue2;
    this.bgIssue3 = bgIssue3;
    this.idCaptureError = idCaptureError;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkIdCaptureErrorGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check fails fast with the argument
    // name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the views found below
    // live under parent and parent becomes the root.
    inflater.inflate(R.layout.onboard_sdk_id_capture_error_graphics, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkIdCaptureErrorGraphicsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup returned null.
    int id;
    // Lookups run in this fixed order and stop at the first null, so later views go unchecked and
    // a single failure reports only one id.
    missingId: {
      id = R.id.bgIssue1;
      View bgIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (bgIssue1 == null) {
        break missingId;
      }

      id = R.id.bgIssue2;
      View bgIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (bgIssue2 == null) {
        break missingId;
      }

      id = R.id.bgIssue3;
      View bgIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (bgIssue3 == null) {
        break missingId;
      }

      id = R.id.idCaptureError;
      FrameLayout idCaptureError = ViewBindings.findChildViewById(rootView, id);
      if (idCaptureError == null) {
        break missingId;
      }

      id = R.id.ivIssue1;
      ImageView ivIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = R.id.ivIssue2;
      ImageView ivIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = R.id.ivIssue3;
      ImageView ivIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      // If a view with this id exists but is not an IncodeTextView, the cast throws
      // ClassCastException instead of the missing-view error below.
      IncodeTextView tvCommonIssues = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssue1;
      IncodeTextView tvIssue1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tvIssue2;
      IncodeTextView tvIssue2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tvIssue3;
      IncodeTextView tvIssue3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      return new OnboardSdkIdCaptureErrorGraphicsBinding(rootView, bgIssue1, bgIssue2, bgIssue3,
          idCaptureError, ivIssue1, ivIssue2, ivIssue3, tvCommonIssues, tvIssue1, tvIssue2,
          tvIssue3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing ivIssue2 produces a message ending in the resource name of R.id.ivIssue2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
