/*
 * Wraps an analysis event flow so that collectors see an event only when the view model currently
 * accepts analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of analyzer events filtered by [IdCaptureViewModel.shouldProcessAnalyzerEvents].
 */
class ProcessAnalyzerCapturesFilter(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect call starts a new upstream collection, with its own filtering collector
        // wrapped around the downstream one.
        flow.collect(
            ProcessAnalyzerCapturesFilterCollector(
                collector = collector,
                model = model
            )
        )
    }
}
