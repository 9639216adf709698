/*
 * Wraps a source flow so that each collect call runs the source again with a new filtering
 * collector around the downstream one.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that keeps only [DocumentAnalysisEvent.BoundsDetected] and
 * [DocumentAnalysisEvent.CaptureCandidate] events.
 */
internal class AutoCaptureEventFlow(
    private val source: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each emit suspends until the downstream collector returns, and cancellation passes
        // through unchanged because no buffering is added.
        source.collect(AutoCaptureEventCollector(collector))
    }
}
