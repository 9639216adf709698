package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The device and its operating system.
 */
@Serializable
internal data class DeviceData(
    val name: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val brand: String? = null,
    val osName: String? = null,
    val osVersion: String? = null,
    val apiLevel: Int? = null,
    val deviceId: String? = null,
    val isEmulator: Boolean? = null,
    val uptimeMillis: Long? = null,
)
