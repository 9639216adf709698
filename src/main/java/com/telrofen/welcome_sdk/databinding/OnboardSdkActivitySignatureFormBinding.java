/*
 * Inflates the signature form layout and exposes its two buttons, loader, drawing view and three
 * text views as typed public fields. The static inflate method looks up each of the seven required
 * children in order and hands them to the private constructor. The first child not found stops the
 * lookups and raises a NullPointerException naming its resource, so a returned binding holds no
 * null view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkActivitySignatureFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnClear;

  public final IncodeButton btnDone;

  public final ProgressBar loader;

  public final SignatureView signature;

  public final IncodeTextView tvDescription;

  public final IncodeTextView tvSignHere;

  public final IncodeTextView tvTitle;

  private OnboardSdkActivitySignatureFormBinding(ConstraintLayout rootView,
      IncodeButton btnClear, IncodeButton btnDone, ProgressBar loader,
      SignatureView signature, IncodeTextView tvDescription,
      IncodeTextView tvSignHere, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.loader = loader;
    this.signature = signature;
    this.tvDescription = tvDescription;
    this.tvSignHere = tvSignHere;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkActivitySignatureFormBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller attaches getRoot itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      IncodeButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      IncodeButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.loader;
      // The declared ProgressBar type sets the cast on the lookup's result. If the id belongs to a
      // view of another class, inflate fails with a ClassCastException rather than the
      // missing-view error.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.signature;
      SignatureView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      IncodeTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSignHere;
      IncodeTextView tvSignHere = ViewBindings.findChildViewById(rootView, id);
      if (tvSignHere == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's top element to be a ConstraintLayout.
      return new OnboardSdkActivitySignatureFormBinding((ConstraintLayout) rootView, btnClear,
          btnDone, loader, signature, tvDescription, tvSignHere, tvTitle);
    }
    // Example: if btnClear and btnDone are present but loader is not, id still holds R.id.loader
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
