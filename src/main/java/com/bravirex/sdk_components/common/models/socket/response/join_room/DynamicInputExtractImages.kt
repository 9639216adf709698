/*
 * Serializable holder of front and back image URLs: the frontUrl key must be present in decoded
 * input (null allowed), while a missing backUrl defaults to null.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class DynamicInputExtractImages(
    val frontUrl: String?,
    val backUrl: String? = null
)
