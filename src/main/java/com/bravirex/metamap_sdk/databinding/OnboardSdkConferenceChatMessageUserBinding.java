/*
 * Inflates a chat message row rooted at a ConstraintLayout and binds its start guideline, its
 * avatar image, and its date, message and time text views. The two inflate overloads both inflate
 * detached, add the row to parent only when asked, and then hand the row to bind. bind checks the
 * five ids one by one and stops at the first missing one with a NullPointerException that names
 * it.
 */
package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkConferenceChatMessageUserBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, which bind guarantees by casting the root before the constructor
   * runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final IncodeTextView tvDate;

  @NonNull
  public final IncodeTextView tvMessage;

  @NonNull
  public final IncodeTextView tvTime;

  private OnboardSdkConferenceChatMessageUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivAvatar, @NonNull IncodeTextView tvDate,
      @NonNull IncodeTextView tvMessage, @NonNull IncodeTextView tvTime) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.ivAvatar = ivAvatar;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkConferenceChatMessageUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkConferenceChatMessageUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so root is the row itself; attaching, when asked for, happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.onboard_sdk_conference_chat_message_user, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException, so
    // callers must pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkConferenceChatMessageUserBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Looked up by the id guideline_start, not by the field's spelling guidelineStart; a layout
      // without that exact id makes bind fail here first.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      IncodeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      IncodeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      IncodeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every view has been found at this point; the cast still throws ClassCastException if the
      // row's root is not a ConstraintLayout.
      return new OnboardSdkConferenceChatMessageUserBinding((ConstraintLayout) rootView,
          guidelineStart, ivAvatar, tvDate, tvMessage, tvTime);
    }
    // The reported name comes from id as set just before the failed lookup; example: with tvDate
    // and tvTime both missing, only tvDate is named, since the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
