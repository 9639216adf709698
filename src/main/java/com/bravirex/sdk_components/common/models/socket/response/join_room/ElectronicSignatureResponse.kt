package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The flow's e-signature settings: the documents to sign and whether a hand-drawn signature is
 * asked for besides the typed name.
 */
@Serializable
data class ElectronicSignatureResponse(
    val templates: ElectronicSignatureTemplatesResponse,
    val isTouchSignRequired: Boolean? = null
)
