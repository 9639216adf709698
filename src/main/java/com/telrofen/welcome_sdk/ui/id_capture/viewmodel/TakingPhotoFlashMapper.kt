/*
 * Maps any capture UI state to a TakingPhotoFlash state that wraps the previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakingPhotoFlashMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(previous: CaptureUiState): CaptureUiState {
        return CaptureUiState.Companion.TakingPhotoFlash(previous)
    }
}
