/*
 * Filtering stage of the filtered flow: receives upstream values under a generic type and re-emits
 * the accepted ones unchanged downstream.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only capture candidates and orientation events to [downstream].
 */
class FilteringCollector<T : Any>(
    private val downstream: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a document analysis event throws ClassCastException here rather than
        // being dropped.
        val candidate = value as DocumentAnalysisEvent
        when (candidate) {
            is DocumentAnalysisEvent.CaptureCandidate -> downstream.emit(candidate)
            is DocumentAnalysisEvent.Orientation -> downstream.emit(candidate)
            else -> Unit
        }
    }
}
