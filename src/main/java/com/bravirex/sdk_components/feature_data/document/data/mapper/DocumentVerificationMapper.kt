package com.bravirex.sdk_components.feature_data.document.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * A document step's result: what the backend read from the document (the data of the processed
 * input, e.g. whether the back page is optional or fields to check), with its error, if any. A
 * rejoined room lists no such data.
 */
internal class DocumentVerificationMapper : VerificationResultMapper() {
    /**
     * The processed input's data becomes the result's data, so callers can read what the backend
     * found on the page. The error is null when the input carries none.
     */
    override fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*> {
        return StepVerificationResult(
            verificationErrorResponse.data,
            verificationErrorResponse.toVerificationError()
        )
    }

    /**
     * A rejoined room gives only the input's status, so the data is always null. Any status but
     * SUCCESS becomes the generic OTHER error.
     */
    override fun inputJoinRoomMapper(input: Input): StepVerificationResult<*> {
        return StepVerificationResult<InputProcessedData>(
            null,
            if (input.status == InputStatus.SUCCESS) null else VerificationError(MediaVerificationError.OTHER)
        )
    }
}
