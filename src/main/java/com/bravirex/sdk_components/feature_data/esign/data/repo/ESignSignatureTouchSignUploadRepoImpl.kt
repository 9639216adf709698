package com.bravirex.sdk_components.feature_data.esign.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.esign.data.mapper.ESignVerificationMapper
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignatureTouchSignImageUploadApi

/**
 * Uploads the image of the signature drawn on the screen, for flows that ask for one, and waits
 * for the backend to process it.
 */
internal class ESignSignatureTouchSignUploadRepoImpl(
    private val netManager: NetManager,
    private val uploadApi: ESignatureTouchSignImageUploadApi
) {

    /**
     * Awaits the same e-sign input, with the same mapper, as signing does. A drawn signature's
     * result therefore reads like a signing result.
     */
    suspend fun upload(verificationId: String, imagePath: String): StepVerificationResult<*> {
        return netManager.processVerification(
            VerificationType.E_SIGN_VERIFICATION,
            mapper = ESignVerificationMapper(),
            request = { uploadApi.uploadSignatureImage(verificationId, imagePath) }
        )
    }
}
