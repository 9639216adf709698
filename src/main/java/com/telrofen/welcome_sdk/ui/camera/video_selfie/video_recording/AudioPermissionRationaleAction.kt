/*
 * Wraps a single call as a no-argument function: it passes a new
 * MicrophonePermissionDeniedException to the fragment's onError, so the fragment handles the
 * denial like any other error.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

/**
 * Сообщает фрагменту об ошибке отказа в доступе к микрофону.
 * */
internal class AudioPermissionRationaleAction(
    private val fragment: VideoRecordingFragment
) : () -> Unit {

    override fun invoke() {
        reportMicrophoneDenied()
    }

    private fun reportMicrophoneDenied() {
        fragment.onError(MicrophonePermissionDeniedException())
    }
}
