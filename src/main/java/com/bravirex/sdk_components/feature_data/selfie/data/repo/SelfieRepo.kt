package com.bravirex.sdk_components.feature_data.selfie.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.selfie.data.mapper.SelfieVerificationMapper
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi

/**
 * Sends the selfie through NetManager, so the step's result comes from the backend's processing,
 * read by SelfieVerificationMapper.
 */
internal class SelfieRepo(
    private val netManager: NetManager,
    private val selfieUploadApi: SelfieUploadApi
) {

    /**
     * Uploads the selfie at [path] and waits for the backend to process it.
     */
    suspend fun upload(verificationId: String, path: String): StepVerificationResult<*> {
        // The verification type and mapper belong to the selfie step and must stay paired with the
        // SELFIE upload.
        return netManager.processVerification(
            VerificationType.SELFIE_VERIFICATION,
            mapper = SelfieVerificationMapper(),
            request = { selfieUploadApi.uploadSelfie(verificationId, path) }
        )
    }
}
