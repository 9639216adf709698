/*
 * Gives typed access to the sixteen views of the onboard_sdk_id_capture_help_screen layout: three
 * background views, three images, three title and three hint IncodeTextViews, a common-issues
 * label, two IncodeButtons and the idCaptureHelp FrameLayout. inflate fills a supplied parent with
 * the layout and hands that parent to bind. bind finds every required view in a fixed order,
 * returns a binding only when all of them are present, and otherwise throws with the name of the
 * first absent id. Callers read the views from the public final fields. getRoot returns whichever
 * view was bound.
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

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkIdCaptureHelpScreenBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed directly to bind; the binding never
   * creates its own root.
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
  public final IncodeButton btnHelpIdCaptureContinue;

  @NonNull
  public final IncodeButton btnHelpManualCapture;

  @NonNull
  public final FrameLayout idCaptureHelp;

  @NonNull
  public final ImageView ivIssue1;

  @NonNull
  public final ImageView ivIssue2;

  @NonNull
  public final ImageView ivIssue3;

  @NonNull
  public final IncodeTextView tvCommonIssues;

  @NonNull
  public final IncodeTextView tvIssueHint1;

  @NonNull
  public final IncodeTextView tvIssueHint2;

  @NonNull
  public final IncodeTextView tvIssueHint3;

  @NonNull
  public final IncodeTextView tvIssueTitle1;

  @NonNull
  public final IncodeTextView tvIssueTitle2;

  @NonNull
  public final IncodeTextView tvIssueTitle3;

  /**
   * The constructor is reachable only from bind, which has already rejected nulls, so every field
   * can be read without a null check.
   */
  private OnboardSdkIdCaptureHelpScreenBinding(@NonNull View rootView, @NonNull View bgIssue1,
      @NonNull View bgIssue2, @NonNull View bgIssue3,
      @NonNull IncodeButton btnHelpIdCaptureContinue, @NonNull IncodeButton btnHelpManualCapture,
      @NonNull FrameLayout idCaptureHelp, @NonNull ImageView ivIssue1, @NonNull ImageView ivIssue2,
      @NonNull ImageView ivIssue3, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvIssueHint1, @NonNull IncodeTextView tvIssueHint2,
      @NonNull IncodeTextView tvIssueHint3, @NonNull IncodeTextView tvIssueTitle1,
      @NonNull IncodeTextView tvIssueTitle2, @NonNull IncodeTextView tvIssueTitle3) {
    this.rootView = rootView;
    this.bgIssue1 = bgIssue1;
    this.bgIssue2 = bgIssue2;
    this.bgIssue3 = bgIssue3;
    this.btnHelpIdCaptureContinue = btnHelpIdCaptureContinue;
    this.btnHelpManualCapture = btnHelpManualCapture;
    this.idCaptureHelp = idCaptureHelp;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssueHint1 = tvIssueHint1;
    this.tvIssueHint2 = tvIssueHint2;
    this.tvIssueHint3 = tvIssueHint3;
    this.tvIssueTitle1 = tvIssueTitle1;
    this.tvIssueTitle2 = tvIssueTitle2;
    this.tvIssueTitle3 = tvIssueTitle3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkIdCaptureHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time; this check raises the error
    // before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout is attached to parent here, bind must search parent rather than a
    // separately returned child view.
    inflater.inflate(R.layout.onboard_sdk_id_capture_help_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkIdCaptureHelpScreenBinding bind(@NonNull View rootView) {
    // This variable is kept outside the labelled block so the id that failed stays available to
    // the error message after the break.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor call and falling through
    // to the exception. Only the first missing view in this order is reported.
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

      id = R.id.btnHelpIdCaptureContinue;
      // The lookup's result type is inferred from the assignment, so a view with this id that is
      // not an IncodeButton fails here with ClassCastException, not with the missing-view message.
      IncodeButton btnHelpIdCaptureContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpIdCaptureContinue == null) {
        break missingId;
      }

      id = R.id.btnHelpManualCapture;
      IncodeButton btnHelpManualCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpManualCapture == null) {
        break missingId;
      }

      id = R.id.idCaptureHelp;
      FrameLayout idCaptureHelp = ViewBindings.findChildViewById(rootView, id);
      if (idCaptureHelp == null) {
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
      IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssueHint1;
      IncodeTextView tvIssueHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueHint1 == null) {
        break missingId;
      }

      id = R.id.tvIssueHint2;
      IncodeTextView tvIssueHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueHint2 == null) {
        break missingId;
      }

      id = R.id.tvIssueHint3;
      IncodeTextView tvIssueHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueHint3 == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle1;
      IncodeTextView tvIssueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle1 == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle2;
      IncodeTextView tvIssueTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle2 == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle3;
      IncodeTextView tvIssueTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle3 == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null views.
      return new OnboardSdkIdCaptureHelpScreenBinding(rootView, bgIssue1, bgIssue2, bgIssue3,
          btnHelpIdCaptureContinue, btnHelpManualCapture, idCaptureHelp, ivIssue1, ivIssue2,
          ivIssue3, tvCommonIssues, tvIssueHint1, tvIssueHint2, tvIssueHint3, tvIssueTitle1,
          tvIssueTitle2, tvIssueTitle3);
    }
    // For example, if tvIssueHint2 is absent, id still equals R.id.tvIssueHint2, and the message
    // appends that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
