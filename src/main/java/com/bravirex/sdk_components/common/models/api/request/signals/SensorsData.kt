/*
 * Carries which motion sensors a device reports as available, serialized with
 * kotlinx.serialization under JSON keys identical to the property names.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag defaults to null, so an unknown availability stays distinct from false.
 */
@Serializable
data class SensorsData(
    @SerialName("isAccelerometerAvailable")
    val isAccelerometerAvailable: Boolean? = null,
    @SerialName("isGyroAvailable")
    val isGyroAvailable: Boolean? = null,
    @SerialName("isMagnetometerAvailable")
    val isMagnetometerAvailable: Boolean? = null,
    @SerialName("isDeviceMotionAvailable")
    val isDeviceMotionAvailable: Boolean? = null,
)
