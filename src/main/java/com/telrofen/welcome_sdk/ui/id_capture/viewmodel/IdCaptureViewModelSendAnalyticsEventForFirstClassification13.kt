/*
 * Reports a detected-bounds document event to the view model's analytics and then cancels the
 * scope it was given. When collection runs in that scope, only the first such event gets past this
 * collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class IdCaptureViewModelSendAnalyticsEventForFirstClassification13(
    private val viewModel: IdCaptureViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Any?> {
    companion object {
        private var counterA = 1
        private var counterB = 0
    }

    /**
     * Untyped FlowCollector entry; any value that is not DocumentAnalysisEvent.BoundsDetected
     * fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val i = counterB + 19
        counterA = i % 128
        val i1 = i % 2
        emit(value as DocumentAnalysisEvent.BoundsDetected)
        val i2 = counterA + 125
        counterB = i2 % 128
        val i3 = i2 % 2
    }

    suspend fun emit(value: DocumentAnalysisEvent.BoundsDetected) {
        val i = counterA + 29
        counterB = i % 128
        val i1 = i % 2
        viewModel.analytics.sendCaptureFrameDetected(value)
        // Cancellation comes after the analytics call, so the event is reported before collection
        // is stopped.
        scope.coroutineContext.cancel()
        val unit = Unit
        val i2 = counterB + 75
        counterA = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }
}
