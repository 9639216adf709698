package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Abort events of [flow], passed on only while [model] accepts analyzer events.
 */
internal class AnalyzerErrorFilter2(
    private val flow: Flow<DocumentAnalysisEvent.AnalysisAbortEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        // Whether the model accepts events is checked for each event as it arrives, by
        // ProcessAnalyzerCapturesFilterCollector.
        flow.collect(ProcessAnalyzerCapturesFilterCollector(collector, model))
    }
}
