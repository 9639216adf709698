package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * A web step the flow embeds: its input id, icon, the URL it loads, its translations, and whether
 * it comes "before" or "after" the flow's own steps.
 */
@Serializable
data class WebContainerConfigResponse(
    val inputID: String,
    val iconURI: String? = null,
    val retrievingURI: String? = null,
    val translationURI: String? = null,
    val order: String? = null
)
