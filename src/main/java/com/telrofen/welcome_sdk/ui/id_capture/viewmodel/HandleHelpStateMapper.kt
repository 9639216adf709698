/*
 * Maps any capture UI state to the help screen, passing the current state along as that screen's
 * sourceData.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object HandleHelpStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.HelpScreen(sourceData = state)
    }
}
