package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The body of a failed request; data.mode tells a cooldown ("block-custom") from a block.
 */
@Serializable
data class CreateVerificationErrorResponse(
    val data: Data? = null
) {
    /**
     * Both data and mode default to null, so an empty body still parses.
     */
    @Serializable
    data class Data(
        val mode: String? = null
    )
}
