/*
 * Exposes an upstream DocumentAnalysisEvent flow as a BoundsDetected flow by wrapping each
 * downstream collector in FirstClassificationCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [Flow] of [DocumentAnalysisEvent] to a [Flow] of
 * [DocumentAnalysisEvent.BoundsDetected].
 */
class FirstClassificationFlow(
    private val upstream: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent.BoundsDetected> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>) {
        // Each collect call starts its own upstream collection, and this class keeps no state
        // between collectors.
        upstream.collect(FirstClassificationCollector(collector))
    }
}
