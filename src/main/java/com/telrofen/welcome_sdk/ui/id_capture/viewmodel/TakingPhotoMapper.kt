/*
 * Maps a capture UI state to a TakingPhoto state wrapping the previous state and the count fixed
 * at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class TakingPhotoMapper(private val count: Int) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(previous: CaptureUiState): CaptureUiState {
        return CaptureUiState.Companion.TakingPhoto(previous, count)
    }
}
