package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * One input as the server reports it in "joinRoom.completed" and "verification.input.processed":
 * status is 100 while processing and 200 once done; group is the document group. Every field may
 * be absent.
 */
@Serializable
data class InputProcessedResponse(
    val id: String? = null,
    val status: Int? = null,
    val group: Int? = null,
    val optional: Boolean? = null,
    val data: InputProcessedData? = null,
    val error: InputProcessedError? = null
)
