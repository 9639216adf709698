/*
 * Wraps the manual-capture click as a plain function value that sends ManualCaptureClicked to
 * onEvent only while enabled is true.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class ManualCaptureButtonClick(
    private val enabled: Boolean,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            onEvent(IdCaptureUiEvent.ManualCaptureClicked)
        }
    }
}
