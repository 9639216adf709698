package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes only analysis abort events on to the downstream collector.
class AnalyzerErrorsCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(it: T) {
        if(it is DocumentAnalysisEvent.AnalysisAbortEvent) {
            collector.emit(it)
        }
    }
}
