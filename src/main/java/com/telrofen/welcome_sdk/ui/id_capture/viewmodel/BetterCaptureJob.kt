/*
 * Collects the camera's analysis events, keeps only capture candidates and hands them to
 * IdCaptureViewModelBetterCaptureCollector, which starts from the given candidate. The job is a
 * suspend function of a scope, so callers launch it and it suspends in collect until the flow ends
 * or is cancelled.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class BetterCaptureJob(
    private val model: IdCaptureViewModel,
    private val candidate: DocumentAnalysisEvent.CaptureCandidate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the newest candidate matters, older ones are dropped while the collector is busy
        model.incodeCamera.analysisEvents
            .filter { it is DocumentAnalysisEvent.CaptureCandidate }
            .map { it as DocumentAnalysisEvent.CaptureCandidate }
            .conflate()
            .collect(IdCaptureViewModelBetterCaptureCollector(candidate, model))
    }
}
