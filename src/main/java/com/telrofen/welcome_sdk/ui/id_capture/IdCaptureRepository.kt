package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdResults
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the ID capture needs from the SDK's data: the capture timeouts, the upload of a captured
 * side of the document, and the report of an error that ends the capture.
 *
 * [autoCaptureTimeoutSeconds] is the time the automatic capture has once the first document was
 * found, [captureAttempts] the uploads a side may be refused before the capture gives up.
 */
class IdCaptureRepository(
    private val repository: IncodeWelcomeRepository,
    private val autoCaptureTimeoutSeconds: Int,
    private val captureAttempts: Int
) {

    /**
     * Counts refused uploads across both sides. Each accepted upload resets it in toResult, so the
     * limit applies only to refusals in a row.
     */
    private var refusedUploads = 0

    /** Milliseconds of automatic capture before the manual capture is offered; 0 never offers it. */
    fun getAutoCaptureTimeoutSinceFirstClassificationInMs(): Long =
        autoCaptureTimeoutSeconds.coerceAtLeast(0) * 1000L

    /** The device is not fit for a capture (e.g. rooted): the ID module ends with that error. */
    fun reportTerminalError(error: DeviceEnvironmentException) {
        // The result code is ERROR with the unknown-error result. The device exception itself
        // travels in result.error.
        val result = IdScanResult(IdResults.RESULT_ERROR_UNKNOWN)
        result.resultCode = ResultCode.ERROR
        result.error = error
        // Sent on the front ID scan bus, whichever side is being captured.
        IncodeWelcome.getInstance().frontIdScanBus.onNext(result)
    }

    /**
     * Saves the captured [bitmap] of [documentType] and uploads it as the front or back side; the
     * result is the side's [BaseResult] (a front or back ID scan result). A refused upload throws
     * its [IdCaptureUploadError]; once [captureAttempts] uploads were refused, a
     * [IdCaptureUploadError.RetryCountLimit].
     *
     * Called as a suspending function, with [continuation]: the upload runs on the IO dispatcher,
     * and [ProcessAndReturnResultContinuation] brings the call back with its saved arguments.
     */
    fun processAndReturnResult(
        bitmap: Bitmap?,
        documentType: DocumentType?,
        idCategory: IdCategory?,
        sharpness: Int?,
        glare: Int?,
        captureType: CaptureType?,
        progressListener: UploadProgressRequestBody.UploadProgressListener?,
        continuation: Continuation<Any?>
    ): Any? {
        // A continuation of this call with the top bit of its label set is a resumption: the bit
        // is cleared and the saved state is reused. Any other continuation is the caller's, and it
        // gets wrapped in a new state.
        val state = if (continuation is ProcessAndReturnResultContinuation &&
            continuation.label and Int.MIN_VALUE != 0
        ) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            ProcessAndReturnResultContinuation(this, continuation)
        }
        val response: Any?
        when (state.label) {
            // First entry. The arguments are saved so the result can be built after a resume, when
            // this call's own parameters are not used.
            0 -> {
                state.state1 = bitmap
                state.state2 = documentType
                state.state3 = idCategory
                state.state4 = sharpness
                state.state5 = glare
                state.state6 = captureType
                state.state7 = progressListener
                state.label = 1
                // The lambda runs at once, so a null bitmap or document type throws
                // NullPointerException before anything is saved. A null category uploads as
                // IdCategory.FIRST.
                val upload: suspend () -> Any? = {
                    upload(bitmap!!, documentType!!, idCategory ?: IdCategory.FIRST, sharpness, glare, captureType, progressListener)
                }
                // Runs the upload in this call's frame. When the switch to IO suspends, this
                // returns COROUTINE_SUSPENDED, and the resume comes back with label 1.
                response = upload.startCoroutineUninterceptedOrReturn(state)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed: state.result holds the upload's outcome, and a failure (an
            // IdCaptureUploadError or any other cause) is rethrown here.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                response = (state.result as Result<Any?>).getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Built from the saved arguments, so a resumed call uses the same document type, category
        // and bitmap as the first one.
        return toResult(response as ResponseIdScan, state.state2 as DocumentType, state.state3 as IdCategory?, state.state1 as Bitmap)
    }

    private suspend fun upload(
        bitmap: Bitmap,
        documentType: DocumentType,
        idCategory: IdCategory,
        sharpness: Int?,
        glare: Int?,
        captureType: CaptureType?,
        progressListener: UploadProgressRequestBody.UploadProgressListener?
    ): ResponseIdScan = withContext(Dispatchers.IO) {
        // The file is named after the document type inside the images directory; toResult rebuilds
        // the same path. A failure to save is thrown as it is, not mapped.
        val file = BitmapUtils.saveBitmapToFile(bitmap, repository.imagesDirectory, documentType.imageFilename)
        val request = UploadIdScanRequest(file, false, idCategory, sharpness, glare, captureType, progressListener)
        try {
            // Only BACK_ID uploads as the back side. The front ID and the passport both upload as
            // the front.
            if (documentType == DocumentType.BACK_ID) {
                SendBackIdScan(repository, request)
            } else {
                SendFrontIdScan(repository, request)
            }
        } catch (e: Throwable) {
            throw toUploadError(e)
        }
    }

    /**
     * A RuntimeException that wraps another error is unwrapped, so a wrapped server refusal still
     * maps. Errors that are not refusals of the image come back unchanged and are not counted.
     */
    private fun toUploadError(error: Throwable): Throwable {
        val cause = if (error is RuntimeException && error.cause != null) error.cause!! else error
        val uploadError = when (cause) {
            is ScanGlareError -> IdCaptureUploadError.Glare(cause)
            is ScanSharpnessError -> IdCaptureUploadError.Blur(cause)
            is ScanShadowError -> IdCaptureUploadError.Shadow(cause)
            is ReadabilityError -> IdCaptureUploadError.Readability(cause)
            is IdTypeUnacceptableError -> IdCaptureUploadError.UnacceptableId(cause)
            is ScanClassificationError -> IdCaptureUploadError.NoDocumentDetected(cause)
            else -> return cause
        }
        // The refusal is counted before the check. With captureAttempts 3, the third refusal in a
        // row becomes RetryCountLimit. A captureAttempts of 0 or less never reaches the limit.
        refusedUploads++
        return if (captureAttempts in 1..refusedUploads) IdCaptureUploadError.RetryCountLimit(cause) else uploadError
    }

    private fun toResult(
        response: ResponseIdScan,
        documentType: DocumentType,
        idCategory: IdCategory?,
        bitmap: Bitmap
    ): BaseResult {
        // An accepted upload starts the count of refusals again.
        refusedUploads = 0
        // A passport result is typed PASSPORT; both sides of an identity card are typed ID.
        val result = IdScanResult(
            IdResults.RESULT_OK,
            if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
        )
        result.idCategory = idCategory ?: IdCategory.FIRST
        result.idImagePath = java.io.File(repository.imagesDirectory, documentType.imageFilename).path
        // The image is returned both as the saved file's path and as Base64.
        result.idImageBase64 = BitmapUtils.getBase64FromBitmap(bitmap)
        result.classifiedIdType = response.classification
        result.countryCode = response.countryCode
        result.skipBackIdCapture = response.skipBackIdCapture
        // Wrapped as the back or front result according to the document type.
        return if (documentType == DocumentType.BACK_ID) ToBackIdScanResult(result) else ToFrontIdScanResult(result)
    }
}
