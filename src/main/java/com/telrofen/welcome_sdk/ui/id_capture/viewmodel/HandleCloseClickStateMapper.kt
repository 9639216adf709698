/*
 * Maps any capture UI state to the close-help screen state, built from the current state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class HandleCloseClickStateMapper(
    private val model: IdCaptureViewModel,
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // The manual capture button is passed only in manual capture mode, otherwise no bottom
        // button.
        return CaptureUiState.CloseHelpScreen(state, if (model.isManualCaptureMode) CaptureUiState.BottomButton.MANUAL_CAPTURE else null)
    }
}
