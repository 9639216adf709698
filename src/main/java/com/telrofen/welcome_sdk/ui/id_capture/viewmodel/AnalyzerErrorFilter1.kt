package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only the analysis abort events of [flow] on, through an [AnalyzerErrorsCollector].
 */
internal class AnalyzerErrorFilter1(private val flow: Flow<DocumentAnalysisEvent>) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collection collects the upstream flow anew, wrapping the downstream collector.
        flow.collect(AnalyzerErrorsCollector(collector))
    }
}
