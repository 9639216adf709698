package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.bravirex.metamap_sdk.R

/**
 * Texts of the recording screen's dialogs.
 */
object StringKey {
    /**
     * Title, content and settings button of the audio permission dialog.
     */
    val error_audio_permission_dialog_content = R.string.onboard_sdk_error_audio_permission_dialog_content
    val error_audio_permission_dialog_title = R.string.onboard_sdk_error_audio_permission_dialog_title
    val text_button_settings = R.string.onboard_sdk_text_button_settings
}
