package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The error of a processed input: its code (such as "documentPhoto.badText"), whether the input is
 * optional, and the server's details.
 */
@Serializable
data class InputProcessedError(
    val code: String? = null,
    val optional: Boolean? = null,
    val details: ErrorDetails? = null
)
