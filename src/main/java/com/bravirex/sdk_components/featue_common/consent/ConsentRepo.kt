package com.bravirex.sdk_components.featue_common.consent

import com.bravirex.sdk_components.common.api.UserConsentApi
import com.bravirex.sdk_components.common.models.api.request.privacy_policy.UserConsentRequestBody
import com.bravirex.sdk_components.common.models.api.request.privacy_policy.UserConsentRequestData
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.request.setBody

internal class ConsentRepo(
    private val userConsentApi: UserConsentApi
) {

    /**
     * Records that the user accepted the privacy policy and consent text with these ids; true when
     * the backend took it.
     */
    suspend fun userConsent(
        verificationId: String,
        consentPrivacyPolicyId: String,
        consentTextId: String
    ): Boolean {
        val response = userConsentApi.userConsent(verificationId) {
            setBody(
                UserConsentRequestBody(
                    userConsentRequestData = UserConsentRequestData(
                        consentPrivacyPolicyId = consentPrivacyPolicyId,
                        consentTextId = consentTextId
                    )
                )
            )
        }
        return response is ApiResponse.Success
    }
}
