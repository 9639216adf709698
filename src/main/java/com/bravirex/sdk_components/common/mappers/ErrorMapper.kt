/*
 * Converts socket InputProcessedError values into input errors and verification result errors.
 * Both take their detail text, and attempts left where used, from toErrorDetailResponse.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputErrorDetail
import com.bravirex.sdk_components.common.models.clean.verification.VerificationErrorDetail
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResultError
import com.bravirex.sdk_components.common.models.socket.response.join_room.ErrorDetails
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedError

/**
 * Only the restricted-connection and VPN codes use the caller's isOptional, which defaults to
 * true. Every other code is forced optional, and a null code becomes an empty string.
 */
internal fun InputProcessedError.toInputError(isOptional: Boolean?): InputError =
    when (code) {
        "connectionData.restricted", "connectionData.vpnDetected" -> InputError(
            code = code,
            isOptional = isOptional ?: true,
            details = toErrorDetailResponse()?.let { InputErrorDetail(it.text, it.attemptsLeft) },
        )

        else -> InputError(
            code = code ?: "",
            isOptional = true,
            details = toErrorDetailResponse()?.let { InputErrorDetail(it.text, it.attemptsLeft) },
        )
    }

/**
 * Unlike toInputError, optionality here comes from the error itself and defaults to false.
 */
internal fun InputProcessedError.toVerificationResultError(): VerificationResultError {
    return VerificationResultError(
        code = code ?: "",
        isOptional = optional ?: false,
        details = toErrorDetailResponse()?.let { VerificationErrorDetail(it.text) }
    )
}

/**
 * Always builds an ErrorDetails object, whose fields are null when details is missing, so the
 * callers' let blocks always run.
 */
internal fun InputProcessedError.toErrorDetailResponse() =
    ErrorDetails(details?.text, details?.attemptsLeft)
