package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A product whose steps replace the flow's own steps for its inputs.
 */
@Serializable
internal data class PrsProductResponse(
    val name: String,
    @SerialName("config")
    val prsConfigResponse: PrsConfigResponse
)
