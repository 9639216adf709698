package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every event of [flow], which holds only abort events, as a
 * [DocumentAnalysisEvent.AnalysisAbortEvent].
 */
internal class AnalyzerErrorMap1(
    private val flow: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        // The cast throws ClassCastException on any other event, so this must follow a filter that
        // keeps only abort events.
        flow.collect { collector.emit(it as DocumentAnalysisEvent.AnalysisAbortEvent) }
    }
}
