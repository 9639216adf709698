/*
 * Acts as the filter stage for each collection: upstream values arrive through emit, are cast to
 * document events, and matching ones are re-emitted downstream on the same coroutine.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AutoCaptureEventCollector<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a DocumentAnalysisEvent makes this cast throw ClassCastException.
        val documentEvent = value as DocumentAnalysisEvent
        when (documentEvent) {
            // Pass on only bounds and capture candidate events
            is DocumentAnalysisEvent.BoundsDetected,
            is DocumentAnalysisEvent.CaptureCandidate -> collector.emit(documentEvent)
            else -> return
        }
    }
}
