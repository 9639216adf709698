/*
 * Maps email-step responses into StepVerificationResult values for the shared
 * VerificationResultMapper base, setting only the error field of each result.
 */
package com.bravirex.sdk_components.feature_data.email.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class EmailVerificationMapper : VerificationResultMapper() {

    /**
     * Every InputProcessedResponse becomes a result whose error is whatever toVerificationError
     * derives from it, with no status check here.
     */
    override fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*> {
        return StepVerificationResult<Any>(
            error = verificationErrorResponse.toVerificationError()
        )
    }

    /**
     * Any status code other than 200, including a missing status, yields an OTHER error; code 404
     * fails, while code 200 gives a null error.
     */
    override fun inputJoinRoomMapper(input: Input): StepVerificationResult<*> {
        return StepVerificationResult<Any>(
            error = if (input.status?.code != 200)
                VerificationError(type = MediaVerificationError.OTHER) else null
        )
    }
}
