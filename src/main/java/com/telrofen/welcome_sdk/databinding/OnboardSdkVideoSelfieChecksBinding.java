/*
 * Inflates the video selfie checks screen and binds its start button, checks list, image and two
 * texts into final fields. inflateVideoSelfieChecks resolves six child ids in order, throws at the
 * first one missing, and otherwise returns a binding rooted at the layout's top ConstraintLayout.
 * Only the button and the list are public fields; the other views are held privately and are
 * reachable only through the root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkVideoSelfieChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeButton btnStartVideoSelfie;

  @NonNull
  private final ConstraintLayout buttonContainer;

  @NonNull
  private final IncodeImageView ivVsChecks;

  @NonNull
  public final RecyclerView rvVsChecks;

  @NonNull
  private final IncodeTextView tvVsCheckDescription;

  @NonNull
  private final IncodeTextView tvVsChecksTitle;

  private OnboardSdkVideoSelfieChecksBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton btnStartVideoSelfie, @NonNull ConstraintLayout buttonContainer,
      @NonNull IncodeImageView ivVsChecks, @NonNull RecyclerView rvVsChecks,
      @NonNull IncodeTextView tvVsCheckDescription, @NonNull IncodeTextView tvVsChecksTitle) {
    this.rootLayout = rootLayout;
    this.btnStartVideoSelfie = btnStartVideoSelfie;
    this.buttonContainer = buttonContainer;
    this.ivVsChecks = ivVsChecks;
    this.rvVsChecks = rvVsChecks;
    this.tvVsCheckDescription = tvVsCheckDescription;
    this.tvVsChecksTitle = tvVsChecksTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkVideoSelfieChecksBinding inflateVideoSelfieChecks(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and its root layout_ attributes are not
    // applied until the caller adds it to a container.
    View root = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks, null, false);
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // which the code after the block turns into the error.
    missingId: {
      id = R.id.btnStartVideoSelfie;
      IncodeButton btnStartVideoSelfie = ViewBindings.findChildViewById(root, id);
      if (btnStartVideoSelfie == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(root, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ivVsChecks;
      IncodeImageView ivVsChecks = ViewBindings.findChildViewById(root, id);
      if (ivVsChecks == null) {
        break missingId;
      }

      id = R.id.rvVsChecks;
      RecyclerView rvVsChecks = ViewBindings.findChildViewById(root, id);
      if (rvVsChecks == null) {
        break missingId;
      }

      id = R.id.tvVsCheckDescription;
      IncodeTextView tvVsCheckDescription = ViewBindings.findChildViewById(root, id);
      if (tvVsCheckDescription == null) {
        break missingId;
      }

      id = R.id.tvVsChecksTitle;
      IncodeTextView tvVsChecksTitle = ViewBindings.findChildViewById(root, id);
      if (tvVsChecksTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed; if the layout's top
      // element is another type it throws ClassCastException rather than the missing-view error.
      return new OnboardSdkVideoSelfieChecksBinding((ConstraintLayout) root, btnStartVideoSelfie,
          buttonContainer, ivVsChecks, rvVsChecks, tvVsCheckDescription, tvVsChecksTitle);
    }
    // Resolves the failed id to its resource name, for example the entry for tvVsChecksTitle when
    // that is the only view absent, and throws with it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
