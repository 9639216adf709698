/*
 * Binds an upload screen's views to typed fields by looking each one up under a fixed resource id
 * inside a root view that has already been inflated. The static bind method is the only way to get
 * an instance. It checks every required child in a set order and builds the binding only when all
 * of them are found. Otherwise it throws, naming the first id that was absent. The root must
 * already be a ConstraintLayout, because it is cast rather than looked up.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkAesUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeTextView addDocTv;

  /**
   * Refers to the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncodeButton continueBtn;

  @NonNull
  public final IncodeTextView contractNameTv;

  @NonNull
  private IncodeDividerView divider1;

  @NonNull
  private IncodeDividerView divider2;

  @NonNull
  public final ImageView documentIcon;

  @NonNull
  public final IncodeTextView removeDocTv;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  private IncodeTextView title;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private OnboardSdkAesUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeTextView addDocTv, @NonNull ConstraintLayout contentLayout,
      @NonNull IncodeButton continueBtn, @NonNull IncodeTextView contractNameTv,
      @NonNull IncodeDividerView divider1, @NonNull IncodeDividerView divider2,
      @NonNull ImageView documentIcon, @NonNull IncodeTextView removeDocTv,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.addDocTv = addDocTv;
    this.contentLayout = contentLayout;
    this.continueBtn = continueBtn;
    this.contractNameTv = contractNameTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.documentIcon = documentIcon;
    this.removeDocTv = removeDocTv;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root. For example, if the root holds every view except
   * aesUploadRemoveDocTv, id still holds that id when the block is left. The subtitle and title
   * lookups never run, and the exception names that one id.
   */
  @NonNull
  public static OnboardSdkAesUploadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aesUploadAddDocTv;
      IncodeTextView addDocTv = ViewBindings.findChildViewById(rootView, id);
      if (addDocTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the
      // add-doc lookup has already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.aesUploadContinueBtn;
      IncodeButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.aesUploadContractNameTv;
      IncodeTextView contractNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contractNameTv == null) {
        break missingId;
      }

      id = R.id.aesUploadDivider1;
      IncodeDividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.aesUploadDivider2;
      IncodeDividerView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.aesUploadDocumentIcon;
      ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.aesUploadRemoveDocTv;
      IncodeTextView removeDocTv = ViewBindings.findChildViewById(rootView, id);
      if (removeDocTv == null) {
        break missingId;
      }

      id = R.id.aesUploadSubtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.aesUploadTitle;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, and both casts yield the same
      // object.
      return new OnboardSdkAesUploadLayoutBinding((ConstraintLayout) rootView, addDocTv,
          contentLayout, continueBtn, contractNameTv, divider1, divider2, documentIcon, removeDocTv,
          subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
