/*
 * Binds the form used to generate a CURP, whose root is a ScrollView rather than a
 * ConstraintLayout. inflate inflates that layout under a parent and looks up eight views in turn:
 * the continue button, gender and state spinners, three name inputs, a birth-date text view and
 * the title. Each lookup either succeeds or breaks to a throw that names the id being sought, so
 * the private constructor only ever receives a complete set. getRootLayout returns the same root
 * as getRoot, typed as ScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkFragmentGenerateCurpBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout's root; the cast in inflate depends on it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeSpinner genderSpinner;

  @NonNull
  public final IncodeSpinner stateSpinner;

  @NonNull
  public final IncodeEditText firstLastNameInput;

  @NonNull
  public final IncodeEditText nameInput;

  @NonNull
  public final IncodeEditText secondLastNameInput;

  /**
   * The birth date is held in a text view, not an edit field, and is bound from textViewBirthDate.
   */
  @NonNull
  public final IncodeTextView birthDateText;

  @NonNull
  private IncodeTextView titleText;

  private OnboardSdkFragmentGenerateCurpBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton continueButton, @NonNull IncodeSpinner genderSpinner,
      @NonNull IncodeSpinner stateSpinner, @NonNull IncodeEditText firstLastNameInput,
      @NonNull IncodeEditText nameInput, @NonNull IncodeEditText secondLastNameInput,
      @NonNull IncodeTextView birthDateText, @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.genderSpinner = genderSpinner;
    this.stateSpinner = stateSpinner;
    this.firstLastNameInput = firstLastNameInput;
    this.nameInput = nameInput;
    this.secondLastNameInput = secondLastNameInput;
    this.birthDateText = birthDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false);
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      // The two spinners come from dropDownGender and dropDownState; if the gender spinner is
      // missing, the state spinner lookup never runs.
      id = R.id.dropDownGender;
      IncodeSpinner genderSpinner = ViewBindings.findChildViewById(root, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.dropDownState;
      IncodeSpinner stateSpinner = ViewBindings.findChildViewById(root, id);
      if (stateSpinner == null) {
        break missingId;
      }

      // The three name inputs are fetched in this order: editTextFirstLastName, editTextName,
      // editTextSecondLastName. If editTextName is absent, id equals R.id.editTextName at the
      // break and the message names it.
      id = R.id.editTextFirstLastName;
      IncodeEditText firstLastNameInput = ViewBindings.findChildViewById(root, id);
      if (firstLastNameInput == null) {
        break missingId;
      }

      id = R.id.editTextName;
      IncodeEditText nameInput = ViewBindings.findChildViewById(root, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.editTextSecondLastName;
      IncodeEditText secondLastNameInput = ViewBindings.findChildViewById(root, id);
      if (secondLastNameInput == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      IncodeTextView birthDateText = ViewBindings.findChildViewById(root, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout whose root is another type throws
      // ClassCastException here, after all eight lookups have passed.
      return new OnboardSdkFragmentGenerateCurpBinding((ScrollView) root, continueButton,
          genderSpinner, stateSpinner, firstLastNameInput, nameInput, secondLastNameInput,
          birthDateText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
