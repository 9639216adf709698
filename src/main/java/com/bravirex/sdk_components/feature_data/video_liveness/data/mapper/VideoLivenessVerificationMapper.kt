/*
 * Maps video liveness socket responses to StepVerificationResult values that never carry a
 * payload, only an optional error. A processed input becomes its converted error, and a room join
 * succeeds only on status code 200.
 */
package com.bravirex.sdk_components.feature_data.video_liveness.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class VideoLivenessVerificationMapper : VerificationResultMapper() {
    /**
     * The first argument is always null, so callers only get the error from toVerificationError.
     */
    override fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*> {
        return StepVerificationResult(
            null, verificationErrorResponse.toVerificationError()
        )
    }

    override fun inputJoinRoomMapper(input: Input): StepVerificationResult<*> {
        return StepVerificationResult(
            null,
            if (input.status?.code == 200) {
                null
            } else {
                VerificationError(MediaVerificationError.OTHER)
            }
        )
    }
}
