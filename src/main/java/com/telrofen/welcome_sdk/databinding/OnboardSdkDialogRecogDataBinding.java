/*
 * Binds a dialog that shows three readouts, blurriness, brightness and spoof confidence, plus an
 * OK button, inside a LinearLayout root. inflate builds the layout against an optional parent
 * without attaching it. bind then resolves the four children in a fixed order and returns a
 * binding only if each one exists, otherwise throwing with the first absent id.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkDialogRecogDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncodeButton btnOk;

  /**
   * The three readout fields are public and final, so callers reach them directly but cannot
   * replace them with other views.
   */
  @NonNull
  public final IncodeTextView txtBlurriness;

  @NonNull
  public final IncodeTextView txtBrightness;

  @NonNull
  public final IncodeTextView txtSpoofConfidence;

  private OnboardSdkDialogRecogDataBinding(@NonNull LinearLayout rootView,
      @NonNull IncodeButton btnOk, @NonNull IncodeTextView txtBlurriness,
      @NonNull IncodeTextView txtBrightness, @NonNull IncodeTextView txtSpoofConfidence) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtBlurriness = txtBlurriness;
    this.txtBrightness = txtBrightness;
    this.txtSpoofConfidence = txtSpoofConfidence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToRoot false, the caller must attach getRoot to the dialog itself, and a null
   * parent drops the root element's layout parameters.
   */
  @NonNull
  public static OnboardSdkDialogRecogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
    return bind(root);
  }

  @NonNull
  private static OnboardSdkDialogRecogDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The OK button is checked first, so a layout that lacks it is reported under btnOk even if
    // all three readouts are also absent.
    missingId: {
      id = R.id.btnOk;
      IncodeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtBlurriness;
      IncodeTextView txtBlurriness = ViewBindings.findChildViewById(rootView, id);
      if (txtBlurriness == null) {
        break missingId;
      }

      id = R.id.txtBrightness;
      IncodeTextView txtBrightness = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightness == null) {
        break missingId;
      }

      id = R.id.txtSpoofConfidence;
      IncodeTextView txtSpoofConfidence = ViewBindings.findChildViewById(rootView, id);
      if (txtSpoofConfidence == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast, and other roots throw ClassCastException after
      // all four lookups have succeeded.
      return new OnboardSdkDialogRecogDataBinding((LinearLayout) rootView, btnOk, txtBlurriness,
          txtBrightness, txtSpoofConfidence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
