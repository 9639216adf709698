package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * Turns what the server says about a step's input into the step's result: the
 * "verification.input.processed" response once the upload was processed, or the input already
 * held from "joinRoom.completed".
 */
internal abstract class VerificationResultMapper {

    /**
     * Builds the result from a processed-upload response, whose error may be absent.
     */
    abstract fun inputProcessedMapper(verificationErrorResponse: InputProcessedResponse): StepVerificationResult<*>

    /**
     * Builds the result for an input already known when the room was joined.
     */
    abstract fun inputJoinRoomMapper(input: Input): StepVerificationResult<*>
}
