/*
 * Inflates a chat message row rooted at a ConstraintLayout and binds its end guideline, its avatar
 * image, and its date, message and time text views. inflate creates the row detached, adds it to
 * parent when asked, and passes the new row to bind. bind looks up the five ids in a fixed order
 * and throws a NullPointerException naming the first absent one, so a returned binding has all
 * five fields set.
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

public final class OnboardSdkConferenceChatMessageInterviewerBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so getRoot can return that type; bind enforces this with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final IncodeTextView tvDate;

  @NonNull
  public final IncodeTextView tvMessage;

  @NonNull
  public final IncodeTextView tvTime;

  private OnboardSdkConferenceChatMessageInterviewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull ImageView ivAvatar, @NonNull IncodeTextView tvDate,
      @NonNull IncodeTextView tvMessage, @NonNull IncodeTextView tvTime) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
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
  public static OnboardSdkConferenceChatMessageInterviewerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSdkConferenceChatMessageInterviewerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attach is always false, so root refers to the
    // row itself and not to parent.
    View root = inflater.inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSdkConferenceChatMessageInterviewerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The guideline is found under the id guideline_end, which is spelled differently from the
      // field guidelineEnd; the layout must keep that exact id, or bind fails here before any
      // other lookup.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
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

      // Casting only after all lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      return new OnboardSdkConferenceChatMessageInterviewerBinding((ConstraintLayout) rootView,
          guidelineEnd, ivAvatar, tvDate, tvMessage, tvTime);
    }
    // Reached only through a break; id then names the first missing view in the order guideline,
    // avatar, date, message, time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
