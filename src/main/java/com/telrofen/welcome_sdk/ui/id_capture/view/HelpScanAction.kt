/*
 * Wraps an event callback as a no-argument action that sends HelpScanClicked each time it runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/** Sends the help scan-click event. */
internal class HelpScanAction(private val onEvent: (IdCaptureUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpScanClicked)
    }
}
