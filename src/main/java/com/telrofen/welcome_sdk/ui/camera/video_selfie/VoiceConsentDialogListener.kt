/*
 * Callbacks for the two buttons of the voice consent dialog.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

internal interface VoiceConsentDialogListener {

    fun onVoiceConsentDialogTryAgainButtonClick()

    fun onVoiceConsentDialogDoneButtonClick()
}
