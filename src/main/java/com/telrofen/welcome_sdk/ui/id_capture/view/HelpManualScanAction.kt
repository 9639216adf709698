/*
 * Wraps an event callback as a no-argument action that sends HelpManualScanClicked to it on each
 * invocation.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/** Sends the help manual-scan-click event. */
internal class HelpManualScanAction(private val onEvent: (IdCaptureUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpManualScanClicked)
    }
}
