package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse

/**
 * Null when the processed input carries no error; otherwise the error screen its code names
 * (OTHER for an unknown code), with the given details.
 */
internal fun InputProcessedResponse.toVerificationError(errorDetails: ErrorDetails? = null): VerificationError? {
    // An input without an error yields null before its code is looked at.
    val errorResponse = error ?: return null
    // The code may be null; it goes to byId as it is.
    return VerificationError(MediaVerificationError.byId(errorResponse.code), errorDetails)
}
