package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * Whether the device has Bluetooth and whether it is switched on.
 */
@Serializable
internal data class BlueToothData(
    val isBluetoothAvailable: Boolean? = null,
    val isBluetoothEnabled: Boolean? = null,
)
