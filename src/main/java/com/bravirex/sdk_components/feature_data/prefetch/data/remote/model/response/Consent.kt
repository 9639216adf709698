/*
 * Models one consent record read from JSON through kotlinx.serialization.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so an absent JSON key decodes as null rather than failing.
 */
@Serializable
data class Consent(
    @SerialName("country") val country: String? = null,
    @SerialName("documents") val documents: List<String>? = null,
    @SerialName("isConsentSigned") val isConsentSigned: Boolean? = null,
    @SerialName("stepId") val stepId: String? = null,
    @SerialName("signedAt") val signedAt: String? = null,
)
