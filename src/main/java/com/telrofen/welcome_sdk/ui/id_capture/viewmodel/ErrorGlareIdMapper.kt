/*
 * Turns any current capture state into an ErrorGlareId state that holds the previous state as its
 * captureSideState.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ErrorGlareIdMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(currentState: CaptureUiState): CaptureUiState {
        return CaptureUiState.ErrorGlareId(
            captureSideState = currentState
        )
    }
}
