package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/**
 * Keeps the best frame the automatic capture found for the current side: a candidate replaces the
 * kept one only when it scores higher.
 */
class CaptureResultHolder {

    /** The best candidate so far; null before the first. */
    var autoCaptureResult: DocumentAnalysisEvent.CaptureCandidate? = null
        /**
         * Only the conditional update and clear change it.
         */
        private set

    fun updateAutoCaptureResultConditionally(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        val kept = autoCaptureResult
        // A missing score counts as 0. A tie keeps the earlier candidate: with 0.8 kept, a new 0.8
        // does not replace it.
        if (kept == null || (candidate.captureInfo.score ?: 0f) > (kept.captureInfo.score ?: 0f)) {
            autoCaptureResult = candidate
        }
    }

    /** Forgets the kept candidate, for the next side. */
    fun clear() {
        // Must be called between sides, or the back could keep a front frame that scored higher.
        autoCaptureResult = null
    }
}
