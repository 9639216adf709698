/*
 * Binds the CURP entry screen. inflate inflates its layout under a parent, then fetches six views
 * by id in a fixed order: continue button, generate view, CURP input, error text, no-CURP text and
 * title. It constructs the binding only once every one of them is non-null. A missing view breaks
 * out of the labeled block, skipping the constructor call, and the id assigned last names it in
 * the thrown exception. Both root getters return the same ConstraintLayout, one of them typed as
 * View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkFragmentEnterCurpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeTextView generateButton;

  @NonNull
  public final IncodeEditText curpInput;

  @NonNull
  public final IncodeTextView errorText;

  @NonNull
  public final IncodeTextView noCurpText;

  @NonNull
  private IncodeTextView titleText;

  private OnboardSdkFragmentEnterCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton continueButton, @NonNull IncodeTextView generateButton,
      @NonNull IncodeEditText curpInput, @NonNull IncodeTextView errorText,
      @NonNull IncodeTextView noCurpText, @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.generateButton = generateButton;
    this.curpInput = curpInput;
    this.errorText = errorText;
    this.noCurpText = noCurpText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentEnterCurpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_curp, parent, false);
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      // Though named as a button, generateButton is typed and looked up as an IncodeTextView from
      // btnGenerate; a view of another class under that id would fail the generic cast with
      // ClassCastException.
      id = R.id.btnGenerate;
      IncodeTextView generateButton = ViewBindings.findChildViewById(root, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.editTextCurp;
      IncodeEditText curpInput = ViewBindings.findChildViewById(root, id);
      if (curpInput == null) {
        break missingId;
      }

      id = R.id.tvError;
      IncodeTextView errorText = ViewBindings.findChildViewById(root, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvNoCurp;
      IncodeTextView noCurpText = ViewBindings.findChildViewById(root, id);
      if (noCurpText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new OnboardSdkFragmentEnterCurpBinding((ConstraintLayout) root, continueButton,
          generateButton, curpInput, errorText, noCurpText, titleText);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
