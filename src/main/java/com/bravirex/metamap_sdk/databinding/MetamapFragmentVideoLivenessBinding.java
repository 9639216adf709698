package com.bravirex.metamap_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirex.metamap_sdk.R;
import com.bravirex.sdk_components.widget.liveness.RecordButton;
import com.bravirex.sdk_components.widget.liveness.VideoOverlay;

/**
 * View binding for metamap_fragment_video_liveness.xml.
 */
public final class MetamapFragmentVideoLivenessBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView pvPreviewView;

  @NonNull
  public final VideoOverlay voOverlay;

  /**
   * A plain TextView, unlike the TitleTextView used for tvTitle in the other bindings. The layout
   * must declare a matching type.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecordButton recordButton;

  /**
   * Private. Only bind calls it, with all four views found.
   */
  private MetamapFragmentVideoLivenessBinding(@NonNull FrameLayout rootView, @NonNull PreviewView pvPreviewView, @NonNull VideoOverlay voOverlay, @NonNull TextView tvTitle, @NonNull RecordButton recordButton) {
    this.rootView = rootView;
    this.pvPreviewView = pvPreviewView;
    this.voOverlay = voOverlay;
    this.tvTitle = tvTitle;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetamapFragmentVideoLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetamapFragmentVideoLivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the root. A true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.metamap_fragment_video_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetamapFragmentVideoLivenessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block for the throw below, with id set to the missing view's
    // ID.
    missingId: {
      // Checked in this order, so the preview is reported first if several views are missing.
      id = R.id.pvPreviewView;
      PreviewView pvPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewView == null) {
        break missingId;
      }

      id = R.id.voOverlay;
      VideoOverlay voOverlay = ViewBindings.findChildViewById(rootView, id);
      if (voOverlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      return new MetamapFragmentVideoLivenessBinding((FrameLayout) rootView, pvPreviewView, voOverlay, tvTitle, recordButton);
    }
    // Uses the full resource name, not the number, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
