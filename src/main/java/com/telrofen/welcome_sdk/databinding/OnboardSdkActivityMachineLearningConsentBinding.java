/*
 * Binds the machine-learning consent screen layout: inflate builds the view tree, looks up seven
 * required child views by id in a fixed order, and only when every one is present wraps them with
 * the root in an instance. Callers read the public button, checkbox and two text views, while the
 * two dividers and the scroll view stay private. getRoot and getLayout return the same root
 * object, typed as View for the ViewBinding contract and as ConstraintLayout for direct use.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityMachineLearningConsentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  public final CheckBox checkBoxSign;

  /**
   * Private and not final, so outside code gets no handle on the dividers or the scroll view; only
   * the public final fields are reachable.
   */
  private View divider;

  private View dividerBottom;

  private ScrollView scrollContent;

  public final IncodeTextView textViewConsent;

  public final IncodeTextView textViewTitle;

  /**
   * Private, so inflate, which checks every reference for null first, is the only caller; the
   * public fields can therefore be treated as non-null.
   */
  private OnboardSdkActivityMachineLearningConsentBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, CheckBox checkBoxSign, View divider,
      View dividerBottom, ScrollView scrollContent,
      IncodeTextView textViewConsent, IncodeTextView textViewTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxSign = checkBoxSign;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.scrollContent = scrollContent;
    this.textViewConsent = textViewConsent;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getLayout() {
    return rootView;
  }

  public static OnboardSdkActivityMachineLearningConsentBinding inflate(
      LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, so the
    // caller must place getRoot into a window or container itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, null, false);
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if btnContinue and checkBoxSign are found but divider is not, the break jumps
    // straight to the throw with id set to R.id.divider, and the remaining four lookups never run.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxSign;
      CheckBox checkBoxSign = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSign == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textViewConsent;
      IncodeTextView textViewConsent = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsent == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a layout
      // whose root is another type throws ClassCastException here.
      return new OnboardSdkActivityMachineLearningConsentBinding((ConstraintLayout) rootView,
          btnContinue, checkBoxSign, divider, dividerBottom, scrollContent, textViewConsent,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
