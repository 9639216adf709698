/*
 * Deserializes the appearance block, mapping JSON keys onto differently named properties.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room.appearance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys leave either field null rather than failing decoding.
 */
@Serializable
data class AppearanceResponse(
    @SerialName("properties")
    val appearancePropertiesResponse: List<AppearanceNameValueResponse>? = null,
    @SerialName("isDisplayedPoweredByMetamap")
    val shouldDisplayedPoweredByMetamap: Boolean? = null
)
