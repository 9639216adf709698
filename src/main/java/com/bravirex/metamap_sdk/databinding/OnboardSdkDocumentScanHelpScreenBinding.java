/*
 * Binds a help screen for document scanning whose layout is inflated straight into a container the
 * caller supplies, then treats that container as the binding root. The screen has four numbered
 * groups, each made of a LinearLayout, an icon, a title and a subtext, plus a heading, a continue
 * button and a FrameLayout. On a fresh container, inflate must run before bind can succeed,
 * because bind only searches for children already present under the view it is given. If any
 * required view is missing, bind throws with the resource name of the first absent id.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkDocumentScanHelpScreenBinding implements ViewBinding {
  /**
   * This root is a plain View and is never cast, because inflate passes in the caller's parent
   * rather than a view from the layout. getRoot therefore returns that same container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IncodeButton btnHelpDocumentScanContinue;

  /**
   * Found by id beneath the root like every other field, so it is a descendant of the root and not
   * the root itself.
   */
  @NonNull
  public final FrameLayout documentScanHelp;

  /**
   * The four numbered groups below are each looked up on their own. Nothing in this class checks
   * that an icon or text view sits inside the layout with the same number.
   */
  @NonNull
  public final ImageView ivIssue1;

  @NonNull
  public final ImageView ivIssue2;

  @NonNull
  public final ImageView ivIssue3;

  @NonNull
  public final ImageView ivIssue4;

  @NonNull
  public final LinearLayout layoutIssue1;

  @NonNull
  public final LinearLayout layoutIssue2;

  @NonNull
  public final LinearLayout layoutIssue3;

  @NonNull
  public final LinearLayout layoutIssue4;

  @NonNull
  public final IncodeTextView tvCommonIssues;

  @NonNull
  public final IncodeTextView tvDocumentIssueSubtext1;

  @NonNull
  public final IncodeTextView tvDocumentIssueSubtext2;

  @NonNull
  public final IncodeTextView tvDocumentIssueSubtext3;

  @NonNull
  public final IncodeTextView tvDocumentIssueSubtext4;

  @NonNull
  public final IncodeTextView tvIssue1;

  @NonNull
  public final IncodeTextView tvIssue2;

  @NonNull
  public final IncodeTextView tvIssue3;

  @NonNull
  public final IncodeTextView tvIssue4;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only after all nineteen
   * lookups have returned non-null.
   */
  private OnboardSdkDocumentScanHelpScreenBinding(@NonNull View rootView,
      @NonNull IncodeButton btnHelpDocumentScanContinue, @NonNull FrameLayout documentScanHelp,
      @NonNull ImageView ivIssue1, @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3,
      @NonNull ImageView ivIssue4, @NonNull LinearLayout layoutIssue1,
      @NonNull LinearLayout layoutIssue2, @NonNull LinearLayout layoutIssue3,
      @NonNull LinearLayout layoutIssue4, @NonNull IncodeTextView tvCommonIssues,
      @NonNull IncodeTextView tvDocumentIssueSubtext1,
      @NonNull IncodeTextView tvDocumentIssueSubtext2,
      @NonNull IncodeTextView tvDocumentIssueSubtext3,
      @NonNull IncodeTextView tvDocumentIssueSubtext4, @NonNull IncodeTextView tvIssue1,
      @NonNull IncodeTextView tvIssue2, @NonNull IncodeTextView tvIssue3,
      @NonNull IncodeTextView tvIssue4) {
    this.rootView = rootView;
    this.btnHelpDocumentScanContinue = btnHelpDocumentScanContinue;
    this.documentScanHelp = documentScanHelp;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.layoutIssue1 = layoutIssue1;
    this.layoutIssue2 = layoutIssue2;
    this.layoutIssue3 = layoutIssue3;
    this.layoutIssue4 = layoutIssue4;
    this.tvCommonIssues = tvCommonIssues;
    this.tvDocumentIssueSubtext1 = tvDocumentIssueSubtext1;
    this.tvDocumentIssueSubtext2 = tvDocumentIssueSubtext2;
    this.tvDocumentIssueSubtext3 = tvDocumentIssueSubtext3;
    this.tvDocumentIssueSubtext4 = tvDocumentIssueSubtext4;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkDocumentScanHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check makes a null parent fail
    // here, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it,
    // and the returned view is not kept. Calling this twice on the same parent adds the content
    // twice.
    inflater.inflate(R.layout.onboard_sdk_document_scan_help_screen, parent);
    // Binding parent means the lookups search everything under the container, including children
    // it held before inflating. A reused id among those children could therefore be matched first.
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkDocumentScanHelpScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each records its id before searching. The first null breaks
    // out to the throw with id still naming that view, and later views are not searched. With
    // layoutIssue3 absent, for example, id is R.id.layoutIssue3 and the ten lookups after it never
    // run.
    missingId: {
      id = R.id.btnHelpDocumentScanContinue;
      IncodeButton btnHelpDocumentScanContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpDocumentScanContinue == null) {
        break missingId;
      }

      id = R.id.documentScanHelp;
      FrameLayout documentScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (documentScanHelp == null) {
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

      id = R.id.ivIssue4;
      ImageView ivIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      id = R.id.layoutIssue1;
      LinearLayout layoutIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssue1 == null) {
        break missingId;
      }

      id = R.id.layoutIssue2;
      LinearLayout layoutIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssue2 == null) {
        break missingId;
      }

      id = R.id.layoutIssue3;
      LinearLayout layoutIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssue3 == null) {
        break missingId;
      }

      id = R.id.layoutIssue4;
      LinearLayout layoutIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssue4 == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueSubtext1;
      IncodeTextView tvDocumentIssueSubtext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueSubtext1 == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueSubtext2;
      IncodeTextView tvDocumentIssueSubtext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueSubtext2 == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueSubtext3;
      IncodeTextView tvDocumentIssueSubtext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueSubtext3 == null) {
        break missingId;
      }

      id = R.id.tvDocumentIssueSubtext4;
      IncodeTextView tvDocumentIssueSubtext4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentIssueSubtext4 == null) {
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

      id = R.id.tvIssue4;
      IncodeTextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed through without a cast, so
      // any View type works as the root.
      return new OnboardSdkDocumentScanHelpScreenBinding(rootView, btnHelpDocumentScanContinue,
          documentScanHelp, ivIssue1, ivIssue2, ivIssue3, ivIssue4, layoutIssue1, layoutIssue2,
          layoutIssue3, layoutIssue4, tvCommonIssues, tvDocumentIssueSubtext1,
          tvDocumentIssueSubtext2, tvDocumentIssueSubtext3, tvDocumentIssueSubtext4, tvIssue1,
          tvIssue2, tvIssue3, tvIssue4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
