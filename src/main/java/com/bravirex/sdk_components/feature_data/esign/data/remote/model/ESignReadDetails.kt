/*
 * Serializable record of when one document was read; both fields default to null.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class ESignReadDetails(
    val documentId: String? = null,
    val readAt: String? = null
)
