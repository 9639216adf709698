package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * Texts shared by every dialog.
 */
object CoreStringKey {
    /**
     * The platform's own Cancel text, so it follows the device language.
     */
    val text_cancel = android.R.string.cancel
}
