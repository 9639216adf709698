/*
 * Gives typed access to the six views of one onboard_sdk_item_ekyc_form row: a title, an EditText,
 * a clear image, an IncodeSpinner and an error section with its message text. inflate places the
 * layout inside a given parent and binds that parent. bind resolves each id in order and fails on
 * the first one missing, so a returned binding always has all six fields set.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkItemEkycFormBinding implements ViewBinding {
  /**
   * The view handed to bind. When the binding comes through inflate, this is the parent that
   * received the row's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final IncodeSpinner dropdownMenu;

  @NonNull
  public final LinearLayout errorMessageSection;

  @NonNull
  public final EditText etField;

  @NonNull
  public final IncodeTextView txtErrorMessage;

  @NonNull
  public final IncodeTextView txtTitle;

  private OnboardSdkItemEkycFormBinding(@NonNull View rootView, @NonNull ImageView btnClear,
      @NonNull IncodeSpinner dropdownMenu, @NonNull LinearLayout errorMessageSection,
      @NonNull EditText etField, @NonNull IncodeTextView txtErrorMessage,
      @NonNull IncodeTextView txtTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.dropdownMenu = dropdownMenu;
    this.errorMessageSection = errorMessageSection;
    this.etField = etField;
    this.txtErrorMessage = txtErrorMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkItemEkycFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runs before inflation, so a null parent causes no partial inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the row's views end up under parent, and parent, not a new child,
    // is what gets bound.
    inflater.inflate(R.layout.onboard_sdk_item_ekyc_form, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardSdkItemEkycFormBinding bind(@NonNull View rootView) {
    // This variable still holds the failing id when the block is left by break, which lets the
    // error name the right view.
    int id;
    missingId: {
      id = R.id.btnClear;
      // If a view with this id has another type, the inferred cast throws ClassCastException
      // before the null check.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.dropdownMenu;
      IncodeSpinner dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.errorMessageSection;
      LinearLayout errorMessageSection = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageSection == null) {
        break missingId;
      }

      id = R.id.etField;
      EditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      IncodeTextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IncodeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new OnboardSdkItemEkycFormBinding(rootView, btnClear, dropdownMenu,
          errorMessageSection, etField, txtErrorMessage, txtTitle);
    }
    // For example, if etField is missing, the lookups stop there, and the message ends with the
    // resource name of R.id.etField, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
