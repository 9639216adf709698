package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog with a title, a message and two buttons, built with [Builder].
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Not kept in the saved state, so it is null when the system recreates the dialog.
     */
    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = builder
        if (config == null) {
            // Brought back by the system without its listeners: there is nothing to ask.
            dismissAllowingStateLoss()
            // onCreateDialog must still return a Dialog, even for one that is dismissed at once.
            return super.onCreateDialog(savedInstanceState)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(config.title)
            .setMessage(config.message)
            .setPositiveButton(config.positiveButtonText) { _, _ -> config.onPositive() }
            .setNegativeButton(config.negativeButtonText ?: getString(config.negativeButtonTextRes)) { _, _ ->
                config.onNegative()
            }
            .create()
    }

    class Builder {
        @StringRes
        internal var title: Int = 0
        @StringRes
        internal var message: Int = 0
        @StringRes
        internal var positiveButtonText: Int = android.R.string.ok
        internal var negativeButtonText: CharSequence? = null
        @StringRes
        internal var negativeButtonTextRes: Int = android.R.string.cancel
        internal var onPositive: () -> Unit = {}
        internal var onNegative: () -> Unit = {}

        fun setTitle(@StringRes title: Int) = apply { this.title = title }

        fun setMessage(@StringRes message: Int) = apply { this.message = message }

        fun setPositiveButtonText(@StringRes text: Int) = apply { this.positiveButtonText = text }

        fun setNegativeButtonText(text: CharSequence) = apply { this.negativeButtonText = text }

        fun setNegativeButtonText(@StringRes text: Int) = apply { this.negativeButtonTextRes = text }

        fun setOnPositiveListener(listener: () -> Unit) = apply { this.onPositive = listener }

        fun setOnNegativeListener(listener: () -> Unit) = apply { this.onNegative = listener }

        /** Shows the dialog as a child of [fragmentManager]'s host and returns it. */
        fun show(fragmentManager: FragmentManager, tag: String): AlertDialogFragment =
            AlertDialogFragment().also {
                it.builder = this
                // Back and outside touches do not close it, so it only closes through its two
                // buttons.
                it.isCancelable = false
                it.show(fragmentManager, tag)
            }
    }

    companion object {
        /** Tag of the dialog that explains why the camera and the microphone are needed. */
        const val RATIONALE_CAMERA_AUDIO_TAG = "rationale_camera_audio"
    }
}
