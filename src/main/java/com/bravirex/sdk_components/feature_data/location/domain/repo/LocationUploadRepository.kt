package com.bravirex.sdk_components.feature_data.location.domain.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.location.data.mapper.LocationVerificationMapper
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceRequestBody
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi

/**
 * Uploads the location for the verification held in the prefetched data, so no id is passed in.
 */
class LocationUploadRepository internal constructor(
    private val locationUploadApi: LocationUploadApi,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val netManager: NetManager
) {

    /**
     * Sends the location ([isSkipStep]: the empty one of a skipped step) and waits for the backend
     * to process it.
     */
    suspend fun uploadLocation(
        requestBody: LocationIntelligenceRequestBody,
        isSkipStep: Boolean
    ): StepVerificationResult<*> {
        // The id is read inside the request lambda, so it is the one current when the request
        // runs.
        return netManager.processVerification(
            VerificationType.LOCATION_VERIFICATION,
            mapper = LocationVerificationMapper(),
            isSkipStep = isSkipStep,
            request = {
                locationUploadApi.uploadLocation(prefetchDataHolder.verificationId, requestBody)
            }
        )
    }
}
