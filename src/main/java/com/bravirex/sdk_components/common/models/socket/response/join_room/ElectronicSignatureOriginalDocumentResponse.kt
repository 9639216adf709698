package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The PDF to be signed, by its public URL.
 */
@Serializable
data class ElectronicSignatureOriginalDocumentResponse(
    val publicUrl: String
)
