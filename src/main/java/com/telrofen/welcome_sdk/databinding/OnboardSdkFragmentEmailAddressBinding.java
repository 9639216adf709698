/*
 * Binds the email-address screen layout. inflate builds it under a given parent, then fetches the
 * continue button, the email input, a separator and the title by id, checking each in turn. Only
 * when all four are found does it call the private constructor; the first missing one stops the
 * chain and is named in the thrown NullPointerException. Callers read the public button and input
 * fields and show the view from getRoot or getRootLayout, which return the same ConstraintLayout.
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

public final class OnboardSdkFragmentEmailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeEditText emailAddressInput;

  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView titleView;

  private OnboardSdkFragmentEmailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton continueButton, @NonNull IncodeEditText emailAddressInput,
      @NonNull View separator, @NonNull IncodeTextView titleView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailAddressInput = emailAddressInput;
    this.separator = separator;
    this.titleView = titleView;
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
  public static OnboardSdkFragmentEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent supplies layout parameters, while attachToRoot false leaves adding the view to
    // the caller.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_email_address, parent, false);
    int id;
    missingId: {
      // Field names differ from layout ids here: continueButton comes from btnContinue,
      // emailAddressInput from editTextEmailAddress and titleView from tvTitle.
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(root, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.editTextEmailAddress;
      IncodeEditText emailAddressInput = ViewBindings.findChildViewById(root, id);
      if (emailAddressInput == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout relies on the layout's root element being one; any other root
      // type throws ClassCastException.
      return new OnboardSdkFragmentEmailAddressBinding((ConstraintLayout) root, continueButton,
          emailAddressInput, separator, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
