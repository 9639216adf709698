/*
 * Inflates the user-consent screen and collects its title, consent text, consent toggle and its
 * wrapper, web view, cancel and continue controls, dividers and placeholder label into one holder.
 * Only the static inflate method builds an instance. It looks up the ten child views by id in a
 * fixed sequence, returns the populated holder when all are present, and otherwise throws with the
 * first missing id's resource name. Callers reach the public controls such as the toggle, web view
 * and buttons, and attach the root themselves.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivityUserConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancel control is an IncodeTextView, not an IncodeButton, so the layout must declare that
   * class or a subclass under this id.
   */
  @NonNull
  public final IncodeTextView btnCancel;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private LinearLayout checkBoxConsentWrapper;

  /**
   * The consent control is a ToggleButton, so its checked state comes from the toggle API.
   */
  @NonNull
  public final ToggleButton consentCheckbox;

  @NonNull
  public final IncodeTextView consentText;

  @NonNull
  private View divider;

  @NonNull
  private View dividerBottom;

  @NonNull
  private IncodeTextView placeHolderLabel;

  @NonNull
  public final IncodeTextView textViewTitle;

  @NonNull
  public final WebView webView;

  private OnboardSdkActivityUserConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeTextView btnCancel, @NonNull IncodeButton btnContinue,
      @NonNull LinearLayout checkBoxConsentWrapper, @NonNull ToggleButton consentCheckbox,
      @NonNull IncodeTextView consentText, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull IncodeTextView placeHolderLabel, @NonNull IncodeTextView textViewTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.checkBoxConsentWrapper = checkBoxConsentWrapper;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.placeHolderLabel = placeHolderLabel;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
  }

  /**
   * Returns the root as a View for ViewBinding; getRootLayout returns the same instance as a
   * ConstraintLayout.
   */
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
  public static OnboardSdkActivityUserConsentBinding inflateUserConsent(
      @NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with no parent, so the caller must attach the root before it
    // is shown.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_user_consent, null, false);
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the view that was absent.
    // For example, with everything present except dividerBottom, the lookups stop there and the
    // error names dividerBottom, while placeHolderLabel, textViewTitle and webView are never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      IncodeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxConsentWrapper;
      LinearLayout checkBoxConsentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConsentWrapper == null) {
        break missingId;
      }

      // The layout ids consent_checkbox and consent_text use snake case, while their fields use
      // camel case. Renaming either id in the layout means changing these R.id references too.
      id = R.id.consent_checkbox;
      ToggleButton consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_text;
      IncodeTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Both dividers are typed as plain View, so any view class under these ids passes the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.placeHolderLabel;
      IncodeTextView placeHolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view under this id that is not a WebView fails with ClassCastException on this
      // assignment, before the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new OnboardSdkActivityUserConsentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, checkBoxConsentWrapper, consentCheckbox, consentText, divider, dividerBottom,
          placeHolderLabel, textViewTitle, webView);
    }
    // Maps the numeric id to its package:type/entry name so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
