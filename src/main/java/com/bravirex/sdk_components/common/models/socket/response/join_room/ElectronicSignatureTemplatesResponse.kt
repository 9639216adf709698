/*
 * Decodes signature templates from a join-room socket response.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "list" fills documents; decoding fails if either field is missing.
 */
@Serializable
data class ElectronicSignatureTemplatesResponse(
    val order: List<String>,
    @SerialName("list")
    val documents: List<ElectronicSignatureDocumentListResponse>
)
