package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The size of the device's data storage and the space left on it, in bytes.
 */
@Serializable
internal data class DiscData(
    val totalSpace: Long? = null,
    val freeSpace: Long? = null,
)
