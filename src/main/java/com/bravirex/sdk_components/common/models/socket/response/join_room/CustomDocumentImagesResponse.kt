package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The example images of a custom document; the back image exists only for two-sided documents.
 */
@Serializable
internal data class CustomDocumentImagesResponse(
    val front: CustomDocumentImageResponse,
    val back: CustomDocumentImageResponse? = null
)

/**
 * One example image, by its public URL.
 */
@Serializable
internal data class CustomDocumentImageResponse(
    val publicUrl: String
)
