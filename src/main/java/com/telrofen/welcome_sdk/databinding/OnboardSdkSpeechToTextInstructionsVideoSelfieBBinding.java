/*
 * Binds an already-inflated speech-to-text instructions layout whose root is a ConstraintLayout,
 * and exposes only the try-again button publicly. bind looks up ten required children by id in a
 * fixed order: the button, three failure lines, the failure title, three number indicators and two
 * connector views. It returns a binding only when all of them are present, and otherwise throws a
 * NullPointerException naming the first id it could not find. getRoot and getRootLayout return the
 * same root object, typed as View and as ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to ConstraintLayout; getRoot and getRootLayout share it.
   */
  private final ConstraintLayout rootView;

  /**
   * The only child field that is public, so outside code can reach the retry button; the other
   * children are held privately.
   */
  public final IncodeButton btnTryAgain;

  private IncodeTextView containerTextToSpeechFailureLine1;

  private IncodeTextView containerTextToSpeechFailureLine2;

  private IncodeTextView containerTextToSpeechFailureLine3;

  private IncodeTextView containerTextToSpeechFailureTitle;

  private IncodeTextView indicatorNumber1;

  private IncodeTextView indicatorNumber2;

  private IncodeTextView indicatorNumber3;

  private View viewConnectorBottom;

  private View viewConnectorBottom2;

  private OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding(
      ConstraintLayout rootView, IncodeButton btnTryAgain,
      IncodeTextView containerTextToSpeechFailureLine1,
      IncodeTextView containerTextToSpeechFailureLine2,
      IncodeTextView containerTextToSpeechFailureLine3,
      IncodeTextView containerTextToSpeechFailureTitle,
      IncodeTextView indicatorNumber1, IncodeTextView indicatorNumber2,
      IncodeTextView indicatorNumber3, View viewConnectorBottom,
      View viewConnectorBottom2) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerTextToSpeechFailureLine1 = containerTextToSpeechFailureLine1;
    this.containerTextToSpeechFailureLine2 = containerTextToSpeechFailureLine2;
    this.containerTextToSpeechFailureLine3 = containerTextToSpeechFailureLine3;
    this.containerTextToSpeechFailureTitle = containerTextToSpeechFailureTitle;
    this.indicatorNumber1 = indicatorNumber1;
    this.indicatorNumber2 = indicatorNumber2;
    this.indicatorNumber3 = indicatorNumber3;
    this.viewConnectorBottom = viewConnectorBottom;
    this.viewConnectorBottom2 = viewConnectorBottom2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed so callers can use ConstraintLayout methods without casting.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Does not inflate: the caller passes a root view it already created, and the binding wraps it
   * as it is.
   */
  public static OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding bind(View rootView) {
    // Tracks the id being searched, so the throw after a break reports exactly that view.
    int id;
    // Lookups stop at the first null; for example, if indicatorNumber2 is absent, indicatorNumber3
    // and both connector views are never searched, and id still equals R.id.indicatorNumber2 at
    // the throw.
    missingId: {
      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine1;
      IncodeTextView containerTextToSpeechFailureLine1 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine1 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine2;
      IncodeTextView containerTextToSpeechFailureLine2 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine2 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureLine3;
      IncodeTextView containerTextToSpeechFailureLine3 = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureLine3 == null) {
        break missingId;
      }

      id = R.id.containerTextToSpeechFailureTitle;
      IncodeTextView containerTextToSpeechFailureTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTextToSpeechFailureTitle == null) {
        break missingId;
      }

      id = R.id.indicatorNumber1;
      IncodeTextView indicatorNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber1 == null) {
        break missingId;
      }

      id = R.id.indicatorNumber2;
      IncodeTextView indicatorNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber2 == null) {
        break missingId;
      }

      id = R.id.indicatorNumber3;
      IncodeTextView indicatorNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumber3 == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewConnectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorBottom == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom2;
      View viewConnectorBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorBottom2 == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; a root of any other type makes bind fail
      // with a ClassCastException, even after every lookup has succeeded.
      return new OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding((ConstraintLayout) rootView,
          btnTryAgain, containerTextToSpeechFailureLine1, containerTextToSpeechFailureLine2,
          containerTextToSpeechFailureLine3, containerTextToSpeechFailureTitle, indicatorNumber1,
          indicatorNumber2, indicatorNumber3, viewConnectorBottom, viewConnectorBottom2);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
