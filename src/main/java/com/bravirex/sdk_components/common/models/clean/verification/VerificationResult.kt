package com.bravirex.sdk_components.common.models.clean.verification

import com.bravirex.sdk_components.common.models.clean.input.InputData

/**
 * The outcome the server reported for one input on "verification.input.processed". The status is
 * the server's code: 100 while processing, [STATUS_COMPLETED] once done.
 */
data class VerificationResult(
    val id: String?,
    val status: Int?,
    val group: Int?,
    val data: InputData?,
    val error: VerificationResultError?
) {
    /**
     * The same codes as InputStatus IN_PROGRESS and SUCCESS, though status here is a raw nullable
     * Int.
     */
    companion object {
        const val STATUS_IN_PROGRESS = 100
        const val STATUS_COMPLETED = 200
    }
}
