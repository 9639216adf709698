package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * A country the user's connection is allowed to come from, by its code.
 */
@Serializable
internal data class AllowedRegionsCountryResponse(
    val country: String
)
