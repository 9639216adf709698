/*
 * Inflates the eKYC form screen and resolves each child view it needs by id, failing with the
 * resource name of the first view it cannot find. The constructor is private, so the static
 * inflate method is the only way to get an instance. It inflates the layout without a parent,
 * looks up each view in a fixed order inside a labeled block, and calls the constructor only after
 * every lookup returned a view. Callers then work directly with the public form items, confirm
 * button and loading, success and fail layouts. Because the root is inflated without a parent, the
 * caller must add getRoot to a window or container.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Holds one reference per bound view of the eKYC layout, set once by the constructor, so callers
 * never repeat findViewById for these views.
 */
public final class OnboardSdkActivityEkycBinding implements ViewBinding {
  /**
   * The inflated top-level view; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeFormItem countrySelector;

  /**
   * Bound to the view with id dpDateOfBirth, so the field name and the layout id differ.
   */
  @NonNull
  public final IncodeFormItem dateOfBirth;

  /**
   * Bound to id etCity; the other address and personal fields follow the same pattern of an "et"
   * prefix in the layout id.
   */
  @NonNull
  public final IncodeFormItem city;

  @NonNull
  public final IncodeFormItem email;

  @NonNull
  public final IncodeFormItem firstName;

  @NonNull
  public final IncodeFormItem houseNumber;

  @NonNull
  public final IncodeFormItem phone;

  @NonNull
  public final IncodeFormItem postalCode;

  @NonNull
  public final IncodeFormItem state;

  @NonNull
  public final IncodeFormItem street;

  @NonNull
  public final IncodeFormItem surname;

  @NonNull
  public final IncodeFormItem taxId;

  /**
   * Bound to id fail_layout, a ConstraintLayout separate from successLayout and loadingLayout, so
   * callers can show one result state at a time by toggling their visibility.
   */
  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  private LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Bound to id nationalitySelector and looked up after loadingLayout, so its position in the
   * lookup order differs from its place among the other form items.
   */
  @NonNull
  public final IncodeFormItem nationalitySelector;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  private ScrollView svForm;

  @NonNull
  private IncodeTextView tvTitle;

  @NonNull
  private IncodeTextView txtEkycFail;

  @NonNull
  private IncodeTextView txtEkycSuccess;

  @NonNull
  private IncodeTextView txtSigning;

  private OnboardSdkActivityEkycBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
      @NonNull IncodeFormItem dateOfBirth, @NonNull IncodeFormItem city,
      @NonNull IncodeFormItem email, @NonNull IncodeFormItem firstName,
      @NonNull IncodeFormItem houseNumber, @NonNull IncodeFormItem phone,
      @NonNull IncodeFormItem postalCode, @NonNull IncodeFormItem state,
      @NonNull IncodeFormItem street, @NonNull IncodeFormItem surname,
      @NonNull IncodeFormItem taxId, @NonNull ConstraintLayout failLayout,
      @NonNull ImageView imgFail, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout loadingLayout, @NonNull IncodeFormItem nationalitySelector,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout successLayout,
      @NonNull ScrollView svForm, @NonNull IncodeTextView tvTitle,
      @NonNull IncodeTextView txtEkycFail, @NonNull IncodeTextView txtEkycSuccess,
      @NonNull IncodeTextView txtSigning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dateOfBirth = dateOfBirth;
    this.city = city;
    this.email = email;
    this.firstName = firstName;
    this.houseNumber = houseNumber;
    this.phone = phone;
    this.postalCode = postalCode;
    this.state = state;
    this.street = street;
    this.surname = surname;
    this.taxId = taxId;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.layoutAddress = layoutAddress;
    this.loadingLayout = loadingLayout;
    this.nationalitySelector = nationalitySelector;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.svForm = svForm;
    this.tvTitle = tvTitle;
    this.txtEkycFail = txtEkycFail;
    this.txtEkycSuccess = txtEkycSuccess;
    this.txtSigning = txtSigning;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers can use
   * constraint-specific API without casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's top-level view detached, and the
    // XML layout params of that root are not resolved against any container.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_ekyc, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, falling through to the error path with id
    // still set to the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // when no descendant has the id; the lookup order decides which view is reported when
      // several are absent.
      id = R.id.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.countrySelector;
      IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.dpDateOfBirth;
      IncodeFormItem dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.etCity;
      IncodeFormItem city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.etEmail;
      IncodeFormItem email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      IncodeFormItem firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.etHouseNumber;
      IncodeFormItem houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.etPhone;
      IncodeFormItem phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.etPostalCode;
      IncodeFormItem postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.etState;
      IncodeFormItem state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.etStreet;
      IncodeFormItem street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.etSurname;
      IncodeFormItem surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.etTaxId;
      IncodeFormItem taxId = ViewBindings.findChildViewById(rootView, id);
      if (taxId == null) {
        break missingId;
      }

      // The layout id uses an underscore (fail_layout) while the field is camel case.
      id = R.id.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.imgFail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nationalitySelector;
      IncodeFormItem nationalitySelector = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySelector == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is spelled txtEKYCFail in the layout and txtEkycFail in the field.
      id = R.id.txtEKYCFail;
      IncodeTextView txtEkycFail = ViewBindings.findChildViewById(rootView, id);
      if (txtEkycFail == null) {
        break missingId;
      }

      id = R.id.txtEKYCSuccess;
      IncodeTextView txtEkycSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtEkycSuccess == null) {
        break missingId;
      }

      id = R.id.txtSigning;
      IncodeTextView txtSigning = ViewBindings.findChildViewById(rootView, id);
      if (txtSigning == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view exception.
      return new OnboardSdkActivityEkycBinding((ConstraintLayout) rootView, btnConfirm,
          countrySelector, dateOfBirth, city, email, firstName, houseNumber, phone, postalCode,
          state, street, surname, taxId, failLayout, imgFail, imgSuccess, layoutAddress,
          loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle,
          txtEkycFail, txtEkycSuccess, txtSigning);
    }
    // Converts the numeric id into its full resource name. For example, if etEmail is absent, id
    // still holds R.id.etEmail and the name ends in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message carries that resource name,
    // so the caller sees which layout view could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
