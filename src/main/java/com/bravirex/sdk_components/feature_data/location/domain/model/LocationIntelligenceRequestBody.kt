package com.bravirex.sdk_components.feature_data.location.domain.model

import kotlinx.serialization.Serializable

/**
 * The location uploaded for the geolocation input; lat and long are null when the user skipped
 * the step.
 */
@Serializable
data class LocationIntelligenceRequestBody(
    val lat: Double? = null,
    val long: Double? = null,
    val accuracy: Float,
    val browser: String? = null,
    val device: String,
    val timestamp: Long,
    val platform: String,
    val version: String
)
