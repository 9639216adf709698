/*
 * Serializable request payload with optional battery level and state strings, both null unless
 * set.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

@Serializable
internal data class BatteryData(
    val level: String? = null,
    val state: String? = null
)
