/*
 * Binds the mandatory audio-permission screen: a scrolling root holding a title, subtitle,
 * disclaimer, an open-settings button, two images, four separator lines, a list title and five
 * instruction item views with five order-number views. inflate builds the layout with no parent
 * and hands the result to bind. bind resolves each child by id in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. Of the bound views
 * only btnOpenSettings is public, so other code reaches the rest only through getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkAudioPermissionsMandatoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The sole public view field, so it is the one child view callers can reach without going
   * through getRoot.
   */
  @NonNull
  public final IncodeButton btnOpenSettings;

  /**
   * Holds the same ScrollView as rootView, because bind passes its cast root for both constructor
   * parameters.
   */
  @NonNull
  private ScrollView scrollView;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever widget class carries this id.
   */
  @NonNull
  private View horizontalLine1;

  @NonNull
  private View horizontalLine2;

  @NonNull
  private View horizontalLine3;

  @NonNull
  private View horizontalLine4;

  @NonNull
  private ImageView imgSettings;

  @NonNull
  private ImageView imgSwitchToggle;

  @NonNull
  private IncodeTextView tvDisclaimer;

  /**
   * The five item views are searched in numeric order, so when several are missing the
   * lowest-numbered one is reported.
   */
  @NonNull
  private IncodeTextView tvInstructionsListItem1;

  @NonNull
  private IncodeTextView tvInstructionsListItem2;

  @NonNull
  private IncodeTextView tvInstructionsListItem3;

  @NonNull
  private IncodeTextView tvInstructionsListItem4;

  @NonNull
  private IncodeTextView tvInstructionsListItem5;

  /**
   * The five order-number views are looked up only after all five item views, so a missing item is
   * reported before any missing number.
   */
  @NonNull
  private IncodeTextView tvInstructionsListItemOrderNumber1;

  @NonNull
  private IncodeTextView tvInstructionsListItemOrderNumber2;

  @NonNull
  private IncodeTextView tvInstructionsListItemOrderNumber3;

  @NonNull
  private IncodeTextView tvInstructionsListItemOrderNumber4;

  @NonNull
  private IncodeTextView tvInstructionsListItemOrderNumber5;

  @NonNull
  private IncodeTextView tvInstructionsListTitle;

  @NonNull
  private IncodeTextView tvSubtitle;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private, so callers get instances only through inflate, which goes through bind.
   */
  private OnboardSdkAudioPermissionsMandatoryBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnOpenSettings, @NonNull ScrollView scrollView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull View horizontalLine4, @NonNull ImageView imgSettings,
      @NonNull ImageView imgSwitchToggle, @NonNull IncodeTextView tvDisclaimer,
      @NonNull IncodeTextView tvInstructionsListItem1, @NonNull IncodeTextView tvInstructionsListItem2,
      @NonNull IncodeTextView tvInstructionsListItem3, @NonNull IncodeTextView tvInstructionsListItem4,
      @NonNull IncodeTextView tvInstructionsListItem5,
      @NonNull IncodeTextView tvInstructionsListItemOrderNumber1,
      @NonNull IncodeTextView tvInstructionsListItemOrderNumber2,
      @NonNull IncodeTextView tvInstructionsListItemOrderNumber3,
      @NonNull IncodeTextView tvInstructionsListItemOrderNumber4,
      @NonNull IncodeTextView tvInstructionsListItemOrderNumber5,
      @NonNull IncodeTextView tvInstructionsListTitle, @NonNull IncodeTextView tvSubtitle,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.scrollView = scrollView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.imgSettings = imgSettings;
    this.imgSwitchToggle = imgSwitchToggle;
    this.tvDisclaimer = tvDisclaimer;
    this.tvInstructionsListItem1 = tvInstructionsListItem1;
    this.tvInstructionsListItem2 = tvInstructionsListItem2;
    this.tvInstructionsListItem3 = tvInstructionsListItem3;
    this.tvInstructionsListItem4 = tvInstructionsListItem4;
    this.tvInstructionsListItem5 = tvInstructionsListItem5;
    this.tvInstructionsListItemOrderNumber1 = tvInstructionsListItemOrderNumber1;
    this.tvInstructionsListItemOrderNumber2 = tvInstructionsListItemOrderNumber2;
    this.tvInstructionsListItemOrderNumber3 = tvInstructionsListItemOrderNumber3;
    this.tvInstructionsListItemOrderNumber4 = tvInstructionsListItemOrderNumber4;
    this.tvInstructionsListItemOrderNumber5 = tvInstructionsListItemOrderNumber5;
    this.tvInstructionsListTitle = tvInstructionsListTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to ScrollView, so callers need no cast to use the root as a scroll
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent means the root element's layout attributes have no parent to resolve
   * against and are dropped. The new view is also left unattached, so the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static OnboardSdkAudioPermissionsMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.onboard_sdk_audio_permissions_mandatory, null, false);
    return bind(root);
  }

  /**
   * Private, so a view inflated elsewhere cannot be bound through this class. Any id absent from
   * the inflated layout makes inflate throw instead of returning.
   */
  @NonNull
  private static OnboardSdkAudioPermissionsMandatoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOpenSettings;
      // findChildViewById is generic, so its result is cast at this assignment. A view with this
      // id but of another class would raise ClassCastException rather than take the missing-view
      // path.
      IncodeButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      // The root itself fills the scrollView slot and no id is checked. A root that is not a
      // ScrollView throws ClassCastException here, after the button lookup has already succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.horizontalLine1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.horizontalLine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.horizontalLine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgSwitchToggle;
      ImageView imgSwitchToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchToggle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      IncodeTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem1;
      IncodeTextView tvInstructionsListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem1 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem2;
      IncodeTextView tvInstructionsListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem2 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem3;
      IncodeTextView tvInstructionsListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem3 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem4;
      IncodeTextView tvInstructionsListItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem4 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItem5;
      IncodeTextView tvInstructionsListItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItem5 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber1;
      IncodeTextView tvInstructionsListItemOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber1 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber2;
      IncodeTextView tvInstructionsListItemOrderNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber2 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber3;
      IncodeTextView tvInstructionsListItemOrderNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber3 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber4;
      IncodeTextView tvInstructionsListItemOrderNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber4 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListItemOrderNumber5;
      IncodeTextView tvInstructionsListItemOrderNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListItemOrderNumber5 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsListTitle;
      IncodeTextView tvInstructionsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsListTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IncodeTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Last of the twenty-one child lookups, so reaching the return below means every one of them
      // succeeded.
      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull parameters of the
      // constructor.
      return new OnboardSdkAudioPermissionsMandatoryBinding(scrollView, btnOpenSettings,
          scrollView, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4,
          imgSettings, imgSwitchToggle, tvDisclaimer, tvInstructionsListItem1,
          tvInstructionsListItem2, tvInstructionsListItem3, tvInstructionsListItem4,
          tvInstructionsListItem5, tvInstructionsListItemOrderNumber1,
          tvInstructionsListItemOrderNumber2, tvInstructionsListItemOrderNumber3,
          tvInstructionsListItemOrderNumber4, tvInstructionsListItemOrderNumber5,
          tvInstructionsListTitle, tvSubtitle, tvTitle);
    }
    // Example: if the layout lacks tvSubtitle but has every earlier view, id still holds
    // R.id.tvSubtitle after the break. tvTitle is never searched, and the message ends with the
    // resource name for tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource error, so callers see an absent view as a
    // null failure that carries the id in its text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
