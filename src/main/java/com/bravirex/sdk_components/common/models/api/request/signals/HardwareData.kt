package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The processor and memory of the device.
 */
@Serializable
internal data class HardwareData(
    val cpuCores: Int? = null,
    val cpuArchitecture: String? = null,
    val supportedAbis: List<String>? = null,
    val cpuMaxFrequencyKHz: Long? = null,
    val totalMemoryBytes: Long? = null,
    val hardware: String? = null,
    val board: String? = null,
)
