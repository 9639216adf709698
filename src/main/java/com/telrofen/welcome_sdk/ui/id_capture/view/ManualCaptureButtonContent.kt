package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * invoke calls ManualCaptureButton with the held BoxScope as receiver and passes onEvent and
 * enabled through unchanged, so it must run inside a composable context.
 */
internal class ManualCaptureButtonContent(
    private val scope: BoxScope,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            ManualCaptureButton(onEvent, enabled)
        }
    }
}
