package com.bravirex.sdk_components.feature.document.dynamicinput.request

import kotlinx.serialization.Serializable

/**
 * The value the user confirmed or entered for one document field.
 */
@Serializable
data class DynamicInputExtractedData(
    val value: String?
)
