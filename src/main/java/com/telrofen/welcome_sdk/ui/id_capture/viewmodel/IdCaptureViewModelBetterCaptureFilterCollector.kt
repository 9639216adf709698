/*
 * Narrows any upstream value type to capture candidates, emits the matches to the wrapped
 * collector and drops everything else.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelBetterCaptureFilterCollector<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only capture candidates are passed downstream.
        if (value is DocumentAnalysisEvent.CaptureCandidate) {
            // Emit suspends until downstream handling finishes, so upstream waits on it.
            collector.emit(value as DocumentAnalysisEvent.CaptureCandidate)
        }
    }
}
