/*
 * Converts processed-input socket responses into clean Input models, singly or as a list; the list
 * form maps each entry through toInput, then filters.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputData
import com.bravirex.sdk_components.common.models.clean.input.InputDataPages
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResult
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * Throws when id is null. Only the in-progress and completed statuses map to IN_PROGRESS and
 * SUCCESS; anything else, null included, becomes ERROR. A missing front flag reads as false, and
 * the error is mapped with the response's own optional flag.
 */
internal fun InputProcessedResponse.toInput(): Input {
    val errorResponse = error
    val dataResponse = data
    return Input(
        id = id!!,
        status = when (status) {
            VerificationResult.STATUS_IN_PROGRESS -> InputStatus.IN_PROGRESS
            VerificationResult.STATUS_COMPLETED -> InputStatus.SUCCESS
            else -> InputStatus.ERROR
        },
        group = group,
        inputData = dataResponse?.let {
            InputData(
                inputDataPages = InputDataPages(front = it.inputDataPages?.front ?: false),
                countryCode = it.countryCode
            )
        },
        error = errorResponse?.let { it.toInputError(isOptional = this@toInput.optional) }
    )
}

/**
 * A "connection-data" input is dropped only when it succeeded; while in progress or failed it
 * stays in the list, and order is otherwise kept.
 */
internal fun List<InputProcessedResponse>.toInputList(): List<Input> {
    return this
        .map(InputProcessedResponse::toInput)
        .filterNot { it.status == InputStatus.SUCCESS && it.id == "connection-data" }
}
