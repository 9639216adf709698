package com.bravirex.sdk_components.feature.location

/**
 * Represents location data collected from the device.
 *
 * @property lat Latitude coordinate.
 * @property long Longitude coordinate.
 * @property accuracyInMeter Accuracy of the location in meters.
 * @property browser Information about the browser (optional).
 * @property device Device information.
 * @property locationUpdateTime Timestamp when the location was updated.
 * @property platform Platform name.
 * @property version Version information.
 */
data class MetaMapLocationData(
    val lat: Double? = null,
    val long: Double? = null,
    val accuracyInMeter: Float = 300f,
    val browser: String? = null,
    val device: String,
    val locationUpdateTime: Long,
    val platform: String,
    val version: String,
)
