package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirex.metamap_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the onboard_sdk_fragment_camera_video layout: the camera preview, the texts
 * and timer of a video selfie step, and the container of the recording layout.
 */
public final class OnboardSdkFragmentCameraVideoBinding implements ViewBinding {
  /**
   * bind casts the found root to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final FrameLayout recordingContainer;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final IncodeTextView title;

  @NonNull
  public final IncodeTextView tvDescription;

  @NonNull
  public final IncodeTextView tvStepTitle;

  @NonNull
  public final IncodeTextView tvTimer;

  /**
   * Reached only from bind, after every view is found.
   */
  private OnboardSdkFragmentCameraVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull FrameLayout recordingContainer,
      @NonNull TextureView textureView, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvDescription, @NonNull IncodeTextView tvStepTitle,
      @NonNull IncodeTextView tvTimer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.recordingContainer = recordingContainer;
    this.textureView = textureView;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvStepTitle = tvStepTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkFragmentCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root. The parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_camera_video, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkFragmentCameraVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.animationView;
      // A view with this id but another type throws ClassCastException instead of the missing-view
      // error.
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.recordingContainer;
      FrameLayout recordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordingContainer == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      IncodeTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      IncodeTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      IncodeTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new OnboardSdkFragmentCameraVideoBinding((ConstraintLayout) rootView, animationView,
          recordingContainer, textureView, title, tvDescription, tvStepTitle, tvTimer);
    }
    // getResourceName gives the full name, e.g. package:id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
