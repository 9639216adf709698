/*
 * Inflates the video conference screen and resolves each required child view into a typed final
 * field, so callers never look views up by id themselves. The static inflateVideoConference method
 * checks every id in a fixed order and throws at the first one absent from the inflated tree; only
 * when all are found does it call the private constructor. The returned object exposes the call
 * buttons, the interviewer and own-video containers, the loader and the unread-count label as
 * public fields. getRoot hands back the top-level frame, which the caller must place on screen.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Every field is final and set once in the constructor, and none can be null, because the factory
 * only constructs an instance after every lookup has succeeded.
 */
public final class OnboardSdkVideoConferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  private final FrameLayout containerChatFragment;

  /**
   * Holds the same object as rootFrame: the factory fills both from the inflated root, so the two
   * references lead to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  private final IncodeTextView hangOn;

  @NonNull
  private final IncodeTextView interviewStatus;

  @NonNull
  public final FrameLayout interviewerContainer;

  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  private final FrameLayout loaderInsideCircle;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  private final IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView txtUnreadChatMessagesNumber;

  private OnboardSdkVideoConferenceBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageButton btnChat, @NonNull ImageButton btnHangUp, @NonNull ImageButton btnMute,
      @NonNull FrameLayout containerChatFragment, @NonNull FrameLayout rootView,
      @NonNull IncodeTextView hangOn, @NonNull IncodeTextView interviewStatus,
      @NonNull FrameLayout interviewerContainer, @NonNull IncodeTextView interviewerName,
      @NonNull ImageView ivLoader, @NonNull FrameLayout loaderInsideCircle,
      @NonNull ConstraintLayout loadingLayout, @NonNull FrameLayout myContainer,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView txtUnreadChatMessagesNumber) {
    this.rootFrame = rootFrame;
    this.btnChat = btnChat;
    this.btnHangUp = btnHangUp;
    this.btnMute = btnMute;
    this.containerChatFragment = containerChatFragment;
    this.rootView = rootView;
    this.hangOn = hangOn;
    this.interviewStatus = interviewStatus;
    this.interviewerContainer = interviewerContainer;
    this.interviewerName = interviewerName;
    this.ivLoader = ivLoader;
    this.loaderInsideCircle = loaderInsideCircle;
    this.loadingLayout = loadingLayout;
    this.myContainer = myContainer;
    this.subtitle = subtitle;
    this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
  }

  @NonNull
  public final FrameLayout getRootFrame() {
    return rootFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same frame as getRootFrame, typed as View so the class satisfies the ViewBinding
    // contract.
    return rootFrame;
  }

  @NonNull
  public static OnboardSdkVideoConferenceBinding inflateVideoConference(
      @NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the view comes back detached and the
    // caller must add getRoot() to a container; layout_ attributes on the root element are not
    // resolved against any parent here.
    View root = inflater.inflate(R.layout.onboard_sdk_video_conference, null, false);
    // Always holds the id of the lookup tried last, so after a failed lookup it still identifies
    // the missing view for the error message.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path
    // below; only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btnChat;
      ImageButton btnChat = ViewBindings.findChildViewById(root, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnHangUp;
      ImageButton btnHangUp = ViewBindings.findChildViewById(root, id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageButton btnMute = ViewBindings.findChildViewById(root, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.container_chat_fragment;
      FrameLayout containerChatFragment = ViewBindings.findChildViewById(root, id);
      if (containerChatFragment == null) {
        break missingId;
      }

      // The root element is taken by cast rather than by id lookup, so it has no null check; a
      // layout whose top element is not a FrameLayout fails here with ClassCastException.
      FrameLayout rootView = (FrameLayout) root;

      id = R.id.hang_on;
      IncodeTextView hangOn = ViewBindings.findChildViewById(root, id);
      if (hangOn == null) {
        break missingId;
      }

      id = R.id.interviewStatus;
      IncodeTextView interviewStatus = ViewBindings.findChildViewById(root, id);
      if (interviewStatus == null) {
        break missingId;
      }

      id = R.id.interviewerContainer;
      FrameLayout interviewerContainer = ViewBindings.findChildViewById(root, id);
      if (interviewerContainer == null) {
        break missingId;
      }

      id = R.id.interviewerName;
      IncodeTextView interviewerName = ViewBindings.findChildViewById(root, id);
      if (interviewerName == null) {
        break missingId;
      }

      id = R.id.iv_loader;
      ImageView ivLoader = ViewBindings.findChildViewById(root, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.loader_inside_circle;
      FrameLayout loaderInsideCircle = ViewBindings.findChildViewById(root, id);
      if (loaderInsideCircle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(root, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.myContainer;
      FrameLayout myContainer = ViewBindings.findChildViewById(root, id);
      if (myContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtUnreadChatMessagesNumber;
      IncodeTextView txtUnreadChatMessagesNumber = ViewBindings.findChildViewById(root, id);
      if (txtUnreadChatMessagesNumber == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootFrame and once as rootView.
      return new OnboardSdkVideoConferenceBinding((FrameLayout) root, btnChat, btnHangUp, btnMute,
          containerChatFragment, rootView, hangOn, interviewStatus, interviewerContainer,
          interviewerName, ivLoader, loaderInsideCircle, loadingLayout, myContainer, subtitle,
          txtUnreadChatMessagesNumber);
    }
    // Example: if btnChat and btnHangUp are found but btnMute is absent, id is R.id.btnMute and
    // the message carries its resource name in package:type/entry form; only the first missing
    // view is ever reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
