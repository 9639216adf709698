/*
 * Decodes a response holding text and a list of Consent records.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "consents" fills the property consent, and both fields default to null.
 */
@Serializable
data class CreateVerificationInputDataResponse(
    @SerialName("text") val text: String? = null,
    @SerialName("consents") val consent: List<Consent>? = null,
)
