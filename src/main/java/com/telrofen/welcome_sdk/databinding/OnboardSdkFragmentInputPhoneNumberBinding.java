/*
 * Binds the phone-number entry screen: a continue button, an opt-in check box, the phone number
 * input, a separator and the title. inflate inflates the layout under a parent without attaching
 * it, then looks up those five views by id in order. It hands them to the private constructor only
 * when none is null. A missing view ends the sequence and raises a NullPointerException naming its
 * resource. getRoot and getRootLayout return the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkFragmentInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  /**
   * This is a standard CheckBox, so callers read its state with isChecked.
   */
  @NonNull
  public final CheckBox optInCheckBox;

  @NonNull
  public final IncodeEditText phoneNumberInput;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView titleText;

  private OnboardSdkFragmentInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton continueButton, @NonNull CheckBox optInCheckBox,
      @NonNull IncodeEditText phoneNumberInput, @NonNull View separator,
      @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.optInCheckBox = optInCheckBox;
    this.phoneNumberInput = phoneNumberInput;
    this.separator = separator;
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
  public static OnboardSdkFragmentInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_input_phone_number, parent, false);
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      // checkBoxOptIn is looked up after btnContinue; if the button is missing, the exception
      // names btnContinue and this lookup never runs.
      id = R.id.checkBoxOptIn;
      CheckBox optInCheckBox = ViewBindings.findChildViewById(root, id);
      if (optInCheckBox == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      IncodeEditText phoneNumberInput = ViewBindings.findChildViewById(root, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // The separator is fetched as a plain View, so any view type under that id passes.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups have passed, so the root cast to ConstraintLayout is the last thing that
      // can fail here.
      return new OnboardSdkFragmentInputPhoneNumberBinding((ConstraintLayout) root, continueButton,
          optInCheckBox, phoneNumberInput, separator, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
