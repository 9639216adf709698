/*
 * Turns each consent in a create-verification response into a ConsentData that starts out
 * unsigned.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.mapper

import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.CreateVerificationResponse

internal fun CreateVerificationResponse.toPrefetchedDataConsent(): List<ConsentData> {
    // The !! on country and stepId throws if either is null, and a null documents list becomes
    // empty.
    return consents.map { Consent ->
        ConsentData(
            country = Consent.country!!,
            documents = Consent.documents ?: listOf(),
            isConsentSigned = false,
            stepId = Consent.stepId!!
        )
    }


}
