/*
 * Models the JSON body for creating a verification; every property is nullable with a null
 * default, so callers set only the identifiers they have.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The metadata field is a raw JsonElement, so any JSON object, array or value is sent as given
 * without a fixed schema.
 */
@Serializable
data class CreateVerificationRequestBody(
    @SerialName("flowId") val flowId: String? = null,
    @SerialName("identityId") val identityId: String? = null,
    @SerialName("metadata") val metadata: JsonElement? = null,
    @SerialName("configurationId") val configurationId: String? = null,
    @SerialName("encryptionConfigurationId") val encryptionConfigurationId: String? = null,
)
