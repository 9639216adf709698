/*
 * Binds the passport capture error graphics, whose views are added straight into a parent the
 * caller supplies rather than under a root of their own. inflate requires that parent, inflates
 * into it and binds against it, so the returned holder's root is the parent. bind then finds
 * eleven children in a fixed order: three background views, three images, the passportCaptureError
 * frame and four text views. The first one absent stops the search and is reported by id in a
 * NullPointerException.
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

public final class OnboardSdkPassportCaptureErrorGraphicsBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts it. After inflate, it is the caller's parent.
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
  public final ImageView ivIssue1;

  @NonNull
  public final ImageView ivIssue2;

  @NonNull
  public final ImageView ivIssue3;

  @NonNull
  public final FrameLayout passportCaptureError;

  @NonNull
  public final IncodeTextView tvCommonIssues;

  @NonNull
  public final IncodeTextView tvIssue1;

  @NonNull
  public final IncodeTextView tvIssue2;

  @NonNull
  public final IncodeTextView tvIssue3;

  private OnboardSdkPassportCaptureErrorGraphicsBinding(@NonNull View rootView,
      @NonNull View bgIssue1, @NonNull View bgIssue2, @NonNull View bgIssue3,
      @NonNull ImageView ivIssue1, @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3,
      @NonNull FrameLayout passportCaptureError, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvIssue1, @NonNull IncodeTextView tvIssue2,
      @NonNull IncodeTextView tvIssue3) {
    this.rootView = rootView;
    this.bgIssue1 = bgIssue1;
    this.bgIssue2 = bgIssue2;
    this.bgIssue3 = bgIssue3;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.passportCaptureError = passportCaptureError;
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

  /**
   * There is no parent-less overload, because the views need a parent to be inflated into.
   */
  @NonNull
  public static OnboardSdkPassportCaptureErrorGraphicsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull is not enforced at runtime. A null parent fails
    // here with the message parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the binding searches the parent itself.
    inflater.inflate(R.layout.onboard_sdk_passport_capture_error_graphics, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkPassportCaptureErrorGraphicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if bgIssue1 and bgIssue2 are found but bgIssue3
      // is not, id still holds bgIssue3's id at the break, and the remaining eight lookups are
      // skipped.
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

      // passportCaptureError is found by search like any other child, not taken from the root by
      // cast, so the root may be any View.
      id = R.id.passportCaptureError;
      FrameLayout passportCaptureError = ViewBindings.findChildViewById(rootView, id);
      if (passportCaptureError == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssue1;
      IncodeTextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tvIssue2;
      IncodeTextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tvIssue3;
      IncodeTextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      // rootView is passed unchanged, so the holder's root is exactly the view bind searched.
      return new OnboardSdkPassportCaptureErrorGraphicsBinding(rootView, bgIssue1, bgIssue2,
          bgIssue3, ivIssue1, ivIssue2, ivIssue3, passportCaptureError, tvCommonIssues, tvIssue1,
          tvIssue2, tvIssue3);
    }
    // Converts the id left by the break into its resource name, so the message points at the first
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
