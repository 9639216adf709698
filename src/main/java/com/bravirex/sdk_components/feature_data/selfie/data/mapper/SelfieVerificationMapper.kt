package com.bravirex.sdk_components.feature_data.selfie.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * The selfie step's result: the error the processed selfie carries, if any.
 */
internal class SelfieVerificationMapper : VerificationResultMapper() {
    /**
     * The selfie step yields no data; the result carries only whatever error toVerificationError
     * derives from the processed-input response.
     */
    override fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*> {
        return StepVerificationResult<Unit>(null, verificationErrorResponse.toVerificationError())
    }

    /**
     * Any status other than SUCCESS is reported as the generic OTHER media error; the data part is
     * always null.
     */
    override fun inputJoinRoomMapper(input: Input): StepVerificationResult<*> {
        return StepVerificationResult<Unit>(
            null,
            if (input.status == InputStatus.SUCCESS) null else VerificationError(MediaVerificationError.OTHER)
        )
    }
}
