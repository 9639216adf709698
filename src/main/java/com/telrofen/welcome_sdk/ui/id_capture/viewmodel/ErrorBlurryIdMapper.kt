/*
 * Turns any current capture state into an ErrorBlurryId state that holds the previous state as its
 * captureSideState.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ErrorBlurryIdMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(currentState: CaptureUiState): CaptureUiState {
        return CaptureUiState.ErrorBlurryId(
            captureSideState = currentState
        )
    }
}
