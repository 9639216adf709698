/*
 * Stateless singleton objects, carrying no data, name each event the main id capture screen can
 * send, and because the interface is sealed a when over them can be exhaustive without an else
 * branch.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

/*
* UI Events for main id capture Screen
*/
sealed interface IdCaptureUiEvent {
    object ContinueClicked : IdCaptureUiEvent
    object ManualCaptureClicked : IdCaptureUiEvent
    object RetryClicked : IdCaptureUiEvent
    object HelpClicked : IdCaptureUiEvent
    object HelpCloseClicked : IdCaptureUiEvent
    object HelpScanClicked : IdCaptureUiEvent
    object HelpManualScanClicked : IdCaptureUiEvent
    object SmallScreenDeviceDetected : IdCaptureUiEvent
    object RetakeScanClicked : IdCaptureUiEvent
    object ScanTheBackClicked: IdCaptureUiEvent
    object ScanTheFrontClicked: IdCaptureUiEvent
}
