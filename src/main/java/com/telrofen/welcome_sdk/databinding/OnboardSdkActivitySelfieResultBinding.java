/*
 * Inflates the selfie result layout and keeps typed references to its child views, so callers
 * reach them as fields instead of searching by id. The static inflate method is the only way to
 * get an instance, since the constructor is private. It inflates the layout with no parent, looks
 * up each required view by id in a fixed order and passes them all to the constructor. If any
 * lookup returns null it stops at that view and throws a NullPointerException naming the missing
 * resource, so a returned binding never holds a null view. The fields are final or are only set in
 * the constructor, and each keeps the view found at inflation.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Implements ViewBinding, so code written against that interface can take this binding and call
 * getRoot to attach the inflated tree.
 */
public final class OnboardSdkActivitySelfieResultBinding implements ViewBinding {
  /**
   * The inflated layout's top view. inflate casts it to ConstraintLayout, so the layout's root
   * element must be one or inflate fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout bottomContainer;

  public final IncodeTextView bottomHeader;

  public final RoundedCornersFixedWidthSquareImage bottomPhoto;

  public final ImageView bottomResultMark;

  public final IncodeTextView bottomUnknown;

  public final ConstraintLayout containerMatchingImages;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, not only to one child.
   */
  public final Group containerUserAlreadyExists;

  /**
   * The four guidelines are private, so callers cannot reach them through the binding, yet inflate
   * still refuses to build the binding if any of them is absent.
   */
  private Guideline guidelineH93;

  private Guideline guidelineV25;

  private Guideline guidelineV50;

  private Guideline guidelineV75;

  private ImageView ivLogoTop;

  public final LinearLayout leftContainer;

  public final IncodeTextView leftHeader;

  public final RoundedCornersFixedWidthSquareImage leftPhoto;

  public final IncodeTextView leftUnknown;

  public final LinearLayout progressBarContainer;

  public final IncodeTextView progressText;

  public final LinearLayout rightContainer;

  public final IncodeTextView rightHeader;

  public final RoundedCornersFixedWidthSquareImage rightPhoto;

  public final ImageView rightResultMark;

  public final IncodeTextView rightUnknown;

  public final IncodeTextView spoofWarning;

  public final LinearLayout spoofWarningContainer;

  public final ImageView submitOnlyState;

  public final IncodeTextView topHeader;

  public final ImageView userAlreadyExistsBalloon;

  /**
   * Private, unlike the balloon beside it, so callers get no direct handle to this text view. Its
   * presence is still checked in inflate.
   */
  private IncodeTextView userAlreadyExistsText;

  /**
   * Private so that instances come only from inflate, which has already checked every argument
   * against null. It only stores the references, in parameter order.
   */
  private OnboardSdkActivitySelfieResultBinding(ConstraintLayout rootView,
      LinearLayout bottomContainer, IncodeTextView bottomHeader,
      RoundedCornersFixedWidthSquareImage bottomPhoto,
      ImageView bottomResultMark, IncodeTextView bottomUnknown,
      ConstraintLayout containerMatchingImages,
      Group containerUserAlreadyExists, Guideline guidelineH93,
      Guideline guidelineV25, Guideline guidelineV50,
      Guideline guidelineV75, ImageView ivLogoTop,
      LinearLayout leftContainer, IncodeTextView leftHeader,
      RoundedCornersFixedWidthSquareImage leftPhoto,
      IncodeTextView leftUnknown, LinearLayout progressBarContainer,
      IncodeTextView progressText, LinearLayout rightContainer,
      IncodeTextView rightHeader, RoundedCornersFixedWidthSquareImage rightPhoto,
      ImageView rightResultMark, IncodeTextView rightUnknown,
      IncodeTextView spoofWarning, LinearLayout spoofWarningContainer,
      ImageView submitOnlyState, IncodeTextView topHeader,
      ImageView userAlreadyExistsBalloon,
      IncodeTextView userAlreadyExistsText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomHeader = bottomHeader;
    this.bottomPhoto = bottomPhoto;
    this.bottomResultMark = bottomResultMark;
    this.bottomUnknown = bottomUnknown;
    this.containerMatchingImages = containerMatchingImages;
    this.containerUserAlreadyExists = containerUserAlreadyExists;
    this.guidelineH93 = guidelineH93;
    this.guidelineV25 = guidelineV25;
    this.guidelineV50 = guidelineV50;
    this.guidelineV75 = guidelineV75;
    this.ivLogoTop = ivLogoTop;
    this.leftContainer = leftContainer;
    this.leftHeader = leftHeader;
    this.leftPhoto = leftPhoto;
    this.leftUnknown = leftUnknown;
    this.progressBarContainer = progressBarContainer;
    this.progressText = progressText;
    this.rightContainer = rightContainer;
    this.rightHeader = rightHeader;
    this.rightPhoto = rightPhoto;
    this.rightResultMark = rightResultMark;
    this.rightUnknown = rightUnknown;
    this.spoofWarning = spoofWarning;
    this.spoofWarningContainer = spoofWarningContainer;
    this.submitOnlyState = submitOnlyState;
    this.topHeader = topHeader;
    this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
    this.userAlreadyExistsText = userAlreadyExistsText;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
   * constraint-specific methods without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Meets the ViewBinding contract with the same root as getRootLayout, widened to View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree detached. With a null parent and attachToRoot false, the caller must add
   * getRoot to a window or parent itself, for example through setContentView.
   */
  public static OnboardSdkActivitySelfieResultBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_selfie_result, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label and the String variable declared after the block share the name missingId, but
    // labels and variables live in separate Java namespaces, so they do not clash. Example: if
    // bottomContainer and bottomHeader exist but bottomPhoto is absent, the third check breaks out
    // with id equal to R.id.bottomPhoto, and the remaining lookups never run.
    missingId: {
      id = R.id.bottomContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The generic result is cast to the declared variable type, so a view of the wrong class
      // fails here with a ClassCastException rather than taking the missing-view path.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomHeader;
      IncodeTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.bottomPhoto;
      RoundedCornersFixedWidthSquareImage bottomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomPhoto == null) {
        break missingId;
      }

      id = R.id.bottomResultMark;
      ImageView bottomResultMark = ViewBindings.findChildViewById(rootView, id);
      if (bottomResultMark == null) {
        break missingId;
      }

      id = R.id.bottomUnknown;
      IncodeTextView bottomUnknown = ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknown == null) {
        break missingId;
      }

      id = R.id.containerMatchingImages;
      ConstraintLayout containerMatchingImages = ViewBindings.findChildViewById(rootView, id);
      if (containerMatchingImages == null) {
        break missingId;
      }

      id = R.id.containerUserAlreadyExists;
      // A Group is a constraint helper rather than a drawn view, but it is found by id and
      // required like the others.
      Group containerUserAlreadyExists = ViewBindings.findChildViewById(rootView, id);
      if (containerUserAlreadyExists == null) {
        break missingId;
      }

      id = R.id.guidelineH93;
      // The guidelines are required even though the binding keeps them private. Deleting one from
      // the layout makes inflate throw.
      Guideline guidelineH93 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH93 == null) {
        break missingId;
      }

      id = R.id.guidelineV25;
      Guideline guidelineV25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV25 == null) {
        break missingId;
      }

      id = R.id.guidelineV50;
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.guidelineV75;
      Guideline guidelineV75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV75 == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftHeader;
      IncodeTextView leftHeader = ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = R.id.leftPhoto;
      RoundedCornersFixedWidthSquareImage leftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (leftPhoto == null) {
        break missingId;
      }

      id = R.id.leftUnknown;
      IncodeTextView leftUnknown = ViewBindings.findChildViewById(rootView, id);
      if (leftUnknown == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      IncodeTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightHeader;
      IncodeTextView rightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      id = R.id.rightPhoto;
      RoundedCornersFixedWidthSquareImage rightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rightPhoto == null) {
        break missingId;
      }

      id = R.id.rightResultMark;
      ImageView rightResultMark = ViewBindings.findChildViewById(rootView, id);
      if (rightResultMark == null) {
        break missingId;
      }

      id = R.id.rightUnknown;
      IncodeTextView rightUnknown = ViewBindings.findChildViewById(rootView, id);
      if (rightUnknown == null) {
        break missingId;
      }

      id = R.id.spoofWarning;
      IncodeTextView spoofWarning = ViewBindings.findChildViewById(rootView, id);
      if (spoofWarning == null) {
        break missingId;
      }

      id = R.id.spoofWarningContainer;
      LinearLayout spoofWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (spoofWarningContainer == null) {
        break missingId;
      }

      id = R.id.submitOnlyState;
      ImageView submitOnlyState = ViewBindings.findChildViewById(rootView, id);
      if (submitOnlyState == null) {
        break missingId;
      }

      id = R.id.topHeader;
      IncodeTextView topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.userAlreadyExistsBalloon;
      ImageView userAlreadyExistsBalloon = ViewBindings.findChildViewById(rootView, id);
      if (userAlreadyExistsBalloon == null) {
        break missingId;
      }

      id = R.id.userAlreadyExistsText;
      IncodeTextView userAlreadyExistsText = ViewBindings.findChildViewById(rootView, id);
      if (userAlreadyExistsText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. The unchecked cast of rootView is where a
      // layout whose root is not a ConstraintLayout would fail.
      return new OnboardSdkActivitySelfieResultBinding((ConstraintLayout) rootView, bottomContainer,
          bottomHeader, bottomPhoto, bottomResultMark, bottomUnknown, containerMatchingImages,
          containerUserAlreadyExists, guidelineH93, guidelineV25, guidelineV50, guidelineV75,
          ivLogoTop, leftContainer, leftHeader, leftPhoto, leftUnknown, progressBarContainer,
          progressText, rightContainer, rightHeader, rightPhoto, rightResultMark, rightUnknown,
          spoofWarning, spoofWarningContainer, submitOnlyState, topHeader, userAlreadyExistsBalloon,
          userAlreadyExistsText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try/catch. The layout XML and this
    // class must stay in step: removing or renaming any id listed above makes every inflate call
    // throw here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
