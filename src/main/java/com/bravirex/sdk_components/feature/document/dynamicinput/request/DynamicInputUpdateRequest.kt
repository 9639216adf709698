package com.bravirex.sdk_components.feature.document.dynamicinput.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields of a document as the user confirmed them, by field id, or the flag that the user
 * skipped the screen; type is the document type.
 */
@Serializable
data class DynamicInputUpdateRequest(
    @SerialName("skipped")
    val isDynamicInputRequired: Boolean,
    @SerialName("fields")
    val data: Map<String, DynamicInputExtractedData>,
    val type: String
)
