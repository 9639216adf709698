/*
 * Maps voice liveness socket responses to StepVerificationResult values with no payload. Unlike
 * the plain conversion, processed-input errors keep the server's detail text as
 * VoiceLivenessErrorDetails. A room join succeeds only on status code 200.
 */
package com.bravirex.sdk_components.feature_data.voice_liveness.data.mapper

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toVerificationError
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

internal class VoiceLivenessVerificationMapper : VerificationResultMapper() {

    override fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*> {
        return StepVerificationResult(
            null,
            verificationErrorResponse.toVerificationError(
                errorDetails = verificationErrorResponse.error?.details?.text?.let {
                    // The raw detail text is wrapped unchanged, so later steps can read what the
                    // server reported about the voice attempt.
                    ErrorDetails.VoiceLivenessErrorDetails(
                        it
                    )
                }
            )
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
