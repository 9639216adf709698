/*
 * Maps a CaptureUiState to the state returned by withCaptureFrameSpec, with a frame spec rebuilt
 * from the view model's documentType and the current vertical flag kept; it can be used wherever a
 * (CaptureUiState) -> CaptureUiState function is expected.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class DocumentFrameStateMapper(private val model: IdCaptureViewModel) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(it: CaptureUiState): CaptureUiState {
        val i = counterA + 15
        counterB = i % 128
        val i2 = i % 2
        // documentType is read on each call, so a later change in the model shows up at the next
        // mapping.
        val updatedState = CaptureUiState.Transitions.withCaptureFrameSpec(
            it,
            CaptureUiState.CaptureFrameSpec.from(
                model.documentType,
                it.captureFrameSpec.vertical
            )
        )
        val i3 = counterA + 51
        counterB = i3 % 128
        val i4 = i3 % 2
        return updatedState
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}
