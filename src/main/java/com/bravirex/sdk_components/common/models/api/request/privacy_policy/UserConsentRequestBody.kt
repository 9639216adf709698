/*
 * Models the serializable request body that carries consent details under the JSON key "data".
 */
package com.bravirex.sdk_components.common.models.api.request.privacy_policy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so a body can be built with no arguments.
 */
@Serializable
internal data class UserConsentRequestBody(
    @SerialName("inputType")
    val inputType: String = "user-consent",
    @SerialName("data")
    val userConsentRequestData: UserConsentRequestData? = null
)
