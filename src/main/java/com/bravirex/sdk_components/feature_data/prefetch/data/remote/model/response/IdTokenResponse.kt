/*
 * Models a merchant record decoded from JSON: key "_id" fills merchantId, and a missing tags field
 * decodes as null.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdTokenResponse(
    @SerialName("_id")
    val merchantId: String,
    val businessName: String,
    val tags: List<String>? = null
)
