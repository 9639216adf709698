/*
 * Maps a consent response to ConsentDetails. Each null string becomes an empty string and a
 * missing showCheckBox becomes false, so these fields are non-null for consumers.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.socket.response.join_room.ConsentDetailsResponse

fun ConsentDetailsResponse.toConsentDetails(): ConsentDetails {
    return ConsentDetails(
        consentText = consentText.orEmpty(),
        link = link.orEmpty(),
        consentPrivacyPolicyFileUrl = consentPrivacyPolicyFileUrl.orEmpty(),
        consentPrivacyPolicyId = consentPrivacyPolicyId.orEmpty(),
        consentTextId = consentTextId.orEmpty(),
        showCheckBox = showCheckBox ?: false,
        buttonText = buttonText.orEmpty(),
    )
}
