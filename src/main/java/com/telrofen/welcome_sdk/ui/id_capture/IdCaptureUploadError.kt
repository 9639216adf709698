package com.telrofen.welcome_sdk.ui.id_capture

/**
 * Why the server refused an uploaded side of the document; [RetryCountLimit] ends the capture.
 */
sealed class IdCaptureUploadError(cause: Throwable? = null) : Throwable(cause) {
    /**
     * Each kind keeps the server error it was mapped from as its cause.
     */
    class Glare(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class Blur(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class NoDocumentDetected(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class WrongSide(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class UnacceptableId(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class Shadow(cause: Throwable? = null) : IdCaptureUploadError(cause)
    class Readability(cause: Throwable? = null) : IdCaptureUploadError(cause)
    /**
     * Carries the last refusal as its cause, in place of that refusal's own kind.
     */
    class RetryCountLimit(cause: Throwable? = null) : IdCaptureUploadError(cause)
}
