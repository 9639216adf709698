/*
 * Turns each analysis abort event into a stored analytics value, a frame log entry and, for some
 * event kinds, a new error UI state on the capture view model. The shared boolean reference
 * reaches only the no-document case, where it fills the error state's second argument. Each event
 * is fully handled, then followed by a pause before the next one is taken.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AbortEventCollector(private val viewModel: IdCaptureViewModel, private val ref: Ref.BooleanRef) :
    FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(event: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(event.description)
        viewModel.frameLogger.addFrameLogAndSendConditionally(viewModel.documentType, event.captureInfo, event)
        when (event) {
            is DocumentAnalysisEvent.Blur -> {
                viewModel.updateUiState(blurUiUpdate)
            }
            is DocumentAnalysisEvent.Glare -> viewModel.updateUiState(glareUiUpdate)
            is DocumentAnalysisEvent.NotAligned -> {
                viewModel.updateUiState(misalignUiUpdate)
            }
            is DocumentAnalysisEvent.TooDark -> {
                viewModel.updateUiState(darkUiUpdate)
            }
            is DocumentAnalysisEvent.NoDocumentDetected -> {
                // The flag is read when the update runs, then cleared for later events.
                viewModel.updateUiState {
                    CaptureUiState.ErrorFillTheFrame(
                        it,
                        ref.element
                    )
                }
                ref.element = false
            }
            else -> {}
        }
        // Suspends 1500 milliseconds after every event, including unmatched ones, so the flow's
        // next event waits until this pause ends.
        delay(1500)
    }

    companion object{
        /**
         * Blur and glare map the state to itself, so those events leave the UI unchanged.
         */
        private val blurUiUpdate = {
            ui: CaptureUiState -> ui
        }
        private val glareUiUpdate = {
            ui: CaptureUiState -> ui
        }
        private val misalignUiUpdate = {
            ui: CaptureUiState -> CaptureUiState.ErrorMisalignedId(ui)
        }
        private val darkUiUpdate = {
            ui: CaptureUiState -> CaptureUiState.ErrorTooDark(ui)
        }
    }
}
