/*
 * Passes values downstream only while the view model still accepts analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards analyzer events downstream only while the view model accepts them.
 */
class ProcessAnalyzerCapturesFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as DocumentAnalysisEvent
        // The model is asked again for every value, so values that arrive after it stops accepting
        // are dropped, not buffered.
        if (!model.shouldProcessAnalyzerEvents()) {
            return
        }
        collector.emit(value)
    }
}
