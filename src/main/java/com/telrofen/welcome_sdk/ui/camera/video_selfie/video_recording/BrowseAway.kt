package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.fragment.app.FragmentManager
import com.bravirex.metamap_sdk.R

/**
 * What the user is told when they try to leave a recording.
 */
object BrowseAway {

    private const val TAG_DELETE_VIDEO_SELFIE_STEP = "delete_video_selfie_step"

    /**
     * Asks whether to leave the video selfie, in a dialog of the recording screen whose child
     * fragments [fragmentManager] holds: leaving deletes what was recorded of the current step and
     * closes the screen; staying lets the user go on.
     */
    fun showDeleteVideoSelfieStepMessage(fragmentManager: FragmentManager) {
        // Declared first so that the listeners can reach the dialog. They read it only when a
        // button is pressed, after show.
        var dialog: AlertDialogFragment? = null
        dialog = AlertDialogFragment.Builder()
            .setTitle(R.string.onboard_sdk_video_selfie_leave_title)
            .setMessage(R.string.onboard_sdk_video_selfie_leave_message)
            .setPositiveButtonText(R.string.onboard_sdk_video_selfie_leave_confirm)
            .setNegativeButtonText(CoreStringKey.text_cancel)
            .setOnPositiveListener {
                (dialog?.parentFragment as? BaseCameraVideoFragment)?.let {
                    // Works only when the dialog was shown from the child fragments of a recording
                    // screen; otherwise nothing is deleted.
                    it.dropVideo()
                    // Closes the whole activity, not just the dialog. Cancel instead turns
                    // interactions back on.
                    it.activity?.finish()
                }
            }
            .setOnNegativeListener {
                (dialog?.parentFragment as? BaseCameraVideoFragment)?.presenter?.disableInteractions(false)
            }
            .show(fragmentManager, TAG_DELETE_VIDEO_SELFIE_STEP)
    }
}
