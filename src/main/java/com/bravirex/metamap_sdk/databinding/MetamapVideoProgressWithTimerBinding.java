package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;

/**
 * View binding for metamap_video_progress_with_timer.xml, included by the video call camera screen as progressWithTime.
 */
public final class MetamapVideoProgressWithTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbRecordingProgress;

  @NonNull
  public final TextView tvTimer;

  private MetamapVideoProgressWithTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbRecordingProgress, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.pbRecordingProgress = pbRecordingProgress;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching happens below so that root stays the
    // layout's own root.
    View root = inflater.inflate(R.layout.metamap_video_progress_with_timer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapVideoProgressWithTimerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; a break leaves it on the first view not found, which the
    // message below names.
    missingId: {
      id = R.id.pbRecordingProgress;
      ProgressBar pbRecordingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbRecordingProgress == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // This cast holds only while the layout's root is a ConstraintLayout; another root type
      // throws ClassCastException.
      return new MetamapVideoProgressWithTimerBinding((ConstraintLayout) rootView,
          pbRecordingProgress, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
