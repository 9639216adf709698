/*
 * Serializable upload body that pairs phone data with an input type; both fields are optional.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PhoneUploadRequestBody(
    @SerialName("data")
    val uploadData: PhoneUploadData? = null,
    val inputType: String? = null
)
