package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The active network: its kind ("wifi", "cellular", "ethernet", "other" or "none") and whether it
 * goes through a VPN.
 */
@Serializable
internal data class NetworkData(
    val connectionType: String? = null,
    val isVpnActive: Boolean? = null,
)
