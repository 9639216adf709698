/*
 * Turns phone-verification socket responses into StepVerificationResult values for the shared
 * VerificationResultMapper base. Processed-input responses take their error from
 * toVerificationError. Join-room input counts as success only on status code 200. Neither path
 * sets anything but the error.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class PhoneVerificationMapper : VerificationResultMapper() {
    override fun inputProcessedMapper(
        verificationErrorResponse: InputProcessedResponse
    ): StepVerificationResult<*> {
        // The type argument is Any because no payload is passed; callers can only read the error.
        return StepVerificationResult<Any>(
            error = verificationErrorResponse.toVerificationError()
        )
    }

    /**
     * A null status or any other code, such as 404, gives MediaVerificationError.OTHER; 200 gives
     * a null error.
     */
    override fun inputJoinRoomMapper(input: Input): StepVerificationResult<*> {
        return StepVerificationResult<Any>(
            error = if (input.status?.code == 200)
                null else VerificationError(MediaVerificationError.OTHER)
        )
    }
}
