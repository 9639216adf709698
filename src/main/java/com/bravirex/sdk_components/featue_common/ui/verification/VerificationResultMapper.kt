package com.bravirex.sdk_components.featue_common.ui.verification

import com.bravirex.sdk_components.common.mappers.toVerificationResultError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputData
import com.bravirex.sdk_components.common.models.clean.input.InputDataPages
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputErrorDetail
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResult
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * The processed input as a result: its id, status code, group, extracted data and error.
 */
internal fun InputProcessedResponse.toVerificationResult(): VerificationResult = VerificationResult(
    id = id,
    status = status,
    group = group,
    data = data?.let {
        // A missing front flag becomes false.
        InputData(
            inputDataPages = InputDataPages(front = it.inputDataPages?.front ?: false),
            countryCode = it.countryCode
        )
    },
    error = error?.toVerificationResultError()
)

/**
 * The result as an input to hold among the verification's inputs; the status codes map as in
 * "joinRoom.completed", and a missing id becomes empty.
 */
internal fun VerificationResult.toInput(): Input = Input(
    id = id.orEmpty(),
    status = when (status) {
        // Any other status code, a missing one included, maps to ERROR.
        VerificationResult.STATUS_IN_PROGRESS -> InputStatus.IN_PROGRESS
        VerificationResult.STATUS_COMPLETED -> InputStatus.SUCCESS
        else -> InputStatus.ERROR
    },
    group = group,
    inputData = data,
    error = error?.let {
        // Only the text of the details is kept; the second field is always null here.
        InputError(
            code = it.code,
            isOptional = it.isOptional,
            details = it.details?.let { details -> InputErrorDetail(details.text, null) }
        )
    }
)
