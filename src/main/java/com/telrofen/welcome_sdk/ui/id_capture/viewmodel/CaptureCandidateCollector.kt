/*
 * Adapts an untyped collector to a typed one by casting each incoming value to a capture candidate
 * and passing it on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every received value to [collector] as a [DocumentAnalysisEvent.CaptureCandidate].
 */
internal class CaptureCandidateCollector(private val collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or differently typed value makes this cast throw, which ends the upstream
        // collection.
        collector.emit(value as DocumentAnalysisEvent.CaptureCandidate)
    }
}
