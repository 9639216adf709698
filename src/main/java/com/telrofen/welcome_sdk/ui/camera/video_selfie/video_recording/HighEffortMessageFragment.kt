package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message that stops the user until they choose one of its buttons. The chosen button's action
 * tag goes back to the target fragment, under [EXTRA_ACTION_TAG].
 */
class HighEffortMessageFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(arguments.getInt(ARG_TITLE))
            .setMessage(arguments.getInt(ARG_MESSAGE))
        // Missing arrays mean no buttons. newInstance always writes titles and tags of the same
        // length.
        val titles = arguments.getIntArray(ARG_BUTTON_TITLES) ?: IntArray(0)
        val tags = arguments.getIntArray(ARG_BUTTON_TAGS) ?: IntArray(0)
        // At most three buttons: the first is positive, the second negative, the third neutral.
        // Any further ones are dropped.
        titles.forEachIndexed { index, title ->
            when (index) {
                0 -> builder.setPositiveButton(title) { _, _ -> onAction(tags[index]) }
                1 -> builder.setNegativeButton(title) { _, _ -> onAction(tags[index]) }
                2 -> builder.setNeutralButton(title) { _, _ -> onAction(tags[index]) }
            }
        }
        // Cancelable only when there are no buttons; otherwise the user has to choose one.
        isCancelable = titles.isEmpty()
        return builder.create()
    }

    @Suppress("DEPRECATION")
    private fun onAction(@StringRes actionTag: Int) {
        // The tag is a string resource id; the extra holds its text.
        val data = Intent().putExtra(EXTRA_ACTION_TAG, getString(actionTag))
        // Without a target fragment the choice is lost.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
    }

    companion object {
        const val TAG = "HighEffortMessageFragment"
        const val EXTRA_ACTION_TAG = "action_tag"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON_TITLES = "button_titles"
        private const val ARG_BUTTON_TAGS = "button_tags"

        fun newInstance(@StringRes title: Int, @StringRes message: Int, buttons: List<ActionModel>): HighEffortMessageFragment {
            // Only primary buttons become dialog buttons; other actions are ignored.
            val primaryButtons = buttons.filterIsInstance<ActionModel.PrimaryButton>()
            return HighEffortMessageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE, title)
                    putInt(ARG_MESSAGE, message)
                    putIntArray(ARG_BUTTON_TITLES, primaryButtons.map { it.title }.toIntArray())
                    putIntArray(ARG_BUTTON_TAGS, primaryButtons.map { it.actionTag }.toIntArray())
                }
            }
        }
    }
}
