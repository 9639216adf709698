package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The ids of the inputs a product fills.
 */
@Serializable
internal data class PrsSettingsResponse(
    val inputs: List<String>
)
