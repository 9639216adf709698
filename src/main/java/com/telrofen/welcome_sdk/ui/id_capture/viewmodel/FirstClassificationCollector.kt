/*
 * Adapts an untyped FlowCollector into one that passes values on as BoundsDetected, casting each
 * value before forwarding it downstream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every upstream [DocumentAnalysisEvent] to [collector] as a
 * [DocumentAnalysisEvent.BoundsDetected].
 */
class FirstClassificationCollector<T>(
    private val collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>
) : FlowCollector<T> {

    override suspend fun emit(event: T) {
        val value = event as DocumentAnalysisEvent

        // Any other DocumentAnalysisEvent subtype throws ClassCastException here, which propagates
        // out of the upstream collect.
        value as DocumentAnalysisEvent.BoundsDetected
        collector.emit(value)
    }
}
