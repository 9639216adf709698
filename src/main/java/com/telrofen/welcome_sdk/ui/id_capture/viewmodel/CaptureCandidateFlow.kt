package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that casts each element of the original [Flow] to
 * [DocumentAnalysisEvent.CaptureCandidate] and emits it.
 *
 * @param T The type of elements in the original [Flow].
 * @param flow The original [Flow] to transform.
 */
internal class CaptureCandidateFlow<T>(private val flow: Flow<T>) : Flow<DocumentAnalysisEvent.CaptureCandidate> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>) {
        flow.collect(CaptureCandidateCollector(collector))
    }
}
