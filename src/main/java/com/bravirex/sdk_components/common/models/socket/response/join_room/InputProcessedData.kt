/*
 * Decodes one processed input from a join-room socket response with kotlinx.serialization, where
 * every property has a default so a missing JSON key still decodes.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "pages" and "images" fill inputDataPages and imagesDynamicInputExtract, and absent
 * isDynamicInputRequired becomes false rather than null.
 */
@Serializable
data class InputProcessedData(
    val inputId: String? = null,
    val documentType: String? = null,
    val isBackPageOptional: Boolean? = null,
    val isCompleted: Boolean? = null,
    val revisionDocumentType: String? = null,
    val revisionCountry: String? = null,
    val revisionDocumentSubType: String? = null,
    @SerialName("pages") val inputDataPages: InputDataPagesResponse? = null,
    val countryCode: String? = null,
    val isDynamicInputRequired: Boolean? = false,
    val documentFields: List<DocumentFields>? = null,
    @SerialName("images") val imagesDynamicInputExtract: DynamicInputExtractImages? = null
)
