package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The flow's video agreement: the text the user reads on camera.
 */
@Serializable
data class VideoAgreementResponse(
    val consentText: String? = null
)
