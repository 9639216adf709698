/*
 * Serializable request body wrapping ESignData, whose data field defaults to null when omitted.
 */
package com.bravirex.sdk_components.feature_data.esign.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class ESignUploadRequestBody(
    val data: ESignData? = null
)
