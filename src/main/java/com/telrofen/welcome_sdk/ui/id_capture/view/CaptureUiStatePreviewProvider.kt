package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/** States of the capture screen to preview: the start, a hint, the countdown and manual capture. */
internal class CaptureUiStatePreviewProvider : PreviewParameterProvider<CaptureUiState> {
    /**
     * Every preview derives from the front ID's initial state. 3 is the countdown number shown.
     */
    override val values: Sequence<CaptureUiState> = CaptureUiState.initial(DocumentType.FRONT_ID).let { initial ->
        sequenceOf(
            initial,
            CaptureUiState.ErrorTooDark(initial),
            CaptureUiState.TakingPhoto(initial, 3),
            CaptureUiState.manualCaptureState(initial, initial.captureFrameSpec, false)
        )
    }
}
