/*
 * Builds a function that turns the current capture UI state into an error state, keeping the old
 * state as previous and adjusting the capture frame.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError

internal class IdCaptureViewModelShowErrorState(
    private val error: Throwable,
    private val viewModel: IdCaptureViewModel
) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // An error that is already presentable is used as is; any other throwable goes through
        // IdCapturePresentableError.from.
        val presentableError = if (error is IdCapturePresentableError) {
            error
        } else {
            IdCapturePresentableError.from(error)
        }

        // In condensed layout the multiplier is forced to 0.85, so 1.0 becomes 0.85; otherwise the
        // current multiplier is kept.
        val captureFrameSpec = state.captureFrameSpec.copy(
            multiplier = if (viewModel.shouldUseCondenseLayout) {
                0.85f
            } else {
                state.captureFrameSpec.multiplier
            }
        )

        return CaptureUiState.ErrorThereWasAProblem(
            previousState = state,
            error = presentableError,
            captureFrameSpec = captureFrameSpec
        )
    }
}
