package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.annotation.StringRes

/**
 * A button of a [HighEffortMessageFragment].
 */
sealed class ActionModel {
    /** The main button: [title] is its text, [actionTag] tells the target what was chosen. */
    data class PrimaryButton(@StringRes val title: Int, @StringRes val actionTag: Int) : ActionModel()
}
