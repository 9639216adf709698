/*
 * Decodes a socket response object carrying an optional list of allowed region entries.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null "allowedRegions" key decodes to null, not an empty list.
 */
@Serializable
internal data class IpValidationResponse(
    @SerialName("allowedRegions")
    val allowedRegions: List<AllowedRegionsCountryResponse>? = null
)
