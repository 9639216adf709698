/*
 * Binds the name-entry screen: inflate creates the layout's view tree, requires four child views
 * by id in order and then wraps them, with the root, in an instance. Only the continue button and
 * the name field are public; the separator and title are kept privately. getRoot and getLayout
 * both hand back the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  public final IncodeEditText etName;

  private View separator;

  private IncodeTextView tvTitle;

  private OnboardSdkActivityNameBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, IncodeEditText etName, View separator,
      IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etName = etName;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Returns a fully populated binding or throws; it never returns with a missing view.
   */
  public static OnboardSdkActivityNameBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_name, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etName;
      // The generic lookup's result is cast to the declared type on assignment, so a view with
      // this id but another class fails with ClassCastException instead of reaching the null
      // check.
      IncodeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; this cast then requires the layout root to be a
      // ConstraintLayout.
      return new OnboardSdkActivityNameBinding((ConstraintLayout) rootView, btnContinue, etName,
          separator, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
