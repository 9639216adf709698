/*
 * Wraps a source flow so that collectors see only bounds-detected events: collect passes the
 * source a BoundsDetectedCollector wrapped around the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters a [Flow] of [DocumentAnalysisEvent] to only emit [DocumentAnalysisEvent.BoundsDetected] events.
 */
class BoundsDetectedFlow(
    private val source: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        source.collect(BoundsDetectedCollector(collector))
        // This runs only after the source flow completes without throwing, and the modulo keeps
        // counterB between 0 and 127.
        counterB = (counterA + 57) % 128
    }

    companion object {
        private var counterB = 0
        private var counterA = 1
    }
}
