package com.telrofen.camera.analysis.document

/**
 * Stand-in for the events of the document analyzer of the separate camera library
 * (com.telrofen.camera), which can't be had: only the cases and members its callers use.
 */
sealed class DocumentAnalysisEvent {

    /** A frame was rejected; [description] names why. */
    sealed class AnalysisAbortEvent(val description: String, val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    class Blur(captureInfo: CaptureInfo) : AnalysisAbortEvent("blur", captureInfo)
    class Glare(captureInfo: CaptureInfo) : AnalysisAbortEvent("glare", captureInfo)
    class NotAligned(captureInfo: CaptureInfo) : AnalysisAbortEvent("not aligned", captureInfo)
    class TooDark(captureInfo: CaptureInfo) : AnalysisAbortEvent("too dark", captureInfo)
    class NoDocumentDetected(captureInfo: CaptureInfo) : AnalysisAbortEvent("no document", captureInfo)

    /** A document outline was found in the frame. */
    class BoundsDetected(val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    /** A frame good enough to be captured. */
    class CaptureCandidate(val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    /** The document lies upright ([isVertical]) or across. */
    class Orientation(val isVertical: Boolean) : DocumentAnalysisEvent()
}
