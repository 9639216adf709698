/*
 * The nested sealed class lets a when match any document choice as one case, separate from the
 * tutorial and permission events that also start id capture.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

/**
 * One time events to initiate id capture flow
 */
sealed interface InitIdCaptureUiEvent {
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        object PassportSelected : DocumentSelectionUiEventInit()
        object IdentityCardSelected : DocumentSelectionUiEventInit()
    }

    object ContinueFromTutorial : InitIdCaptureUiEvent
    object PermissionGranted : InitIdCaptureUiEvent
}
