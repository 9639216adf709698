/*
 * Holds the two identifiers sent as the consent payload in the request body's "data" field.
 */
package com.bravirex.sdk_components.common.models.api.request.privacy_policy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either identifier may be null, and both default to null.
 */
@Serializable
internal data class UserConsentRequestData(
    @SerialName("consentPrivacyPolicyId")
    val consentPrivacyPolicyId: String? = null,
    @SerialName("consentTextId")
    val consentTextId: String? = null
)
