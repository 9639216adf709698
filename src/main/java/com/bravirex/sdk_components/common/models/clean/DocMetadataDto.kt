/*
 * A kotlinx-serializable form of the same field. If the field is missing, it defaults to null.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.serialization.Serializable

@Serializable
data class DocMetadataDto(
    val taxpayerNumber: String? = null
)
