package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The verification the server created: its id, the identity it belongs to, and the input data
 * prepared for it (the text for voice liveness and the document consents).
 */
@Serializable
data class CreateVerificationResponse(
    @SerialName("_id") val id: String? = null,
    val identityId: String? = null,
    @SerialName("inputData") val inputData: CreateVerificationInputDataResponse? = null,
) {
    /**
     * The text the user reads in voice liveness.
     */
    val voiceDataText: String?
        get() = inputData?.text

    /**
     * Empty when there is no input data or no consent list, so callers need no null check.
     */
    val consents: List<Consent>
        get() = inputData?.consent.orEmpty()
}
