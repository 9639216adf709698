/*
 * Holds one optional front flag for input data pages.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * A missing front key decodes as null.
 */
@Serializable
data class InputDataPagesResponse(
    val front: Boolean? = null
)
