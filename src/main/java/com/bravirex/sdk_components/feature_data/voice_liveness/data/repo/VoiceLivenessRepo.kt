package com.bravirex.sdk_components.feature_data.voice_liveness.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.voice_liveness.data.mapper.VoiceLivenessVerificationMapper
import com.bravirex.sdk_components.feature_data.voice_liveness.data.remote.VoiceLivenessUploadApi

/**
 * Uploads the voice liveness video and waits for the backend to process it; a failure may carry the phrase to read on the next try.
 */
internal class VoiceLivenessRepo(
    private val netManager: NetManager,
    private val uploadApi: VoiceLivenessUploadApi
) : VideoRepo {

    override suspend fun upload(verificationId: String, path: String): StepVerificationResult<*> {
        // The voice-specific type and mapper are passed so the result is read as the voice step's;
        // they must stay paired with the VOICE_VIDEO upload.
        return netManager.processVerification(
            VerificationType.VOICE_LIVENESS_VERIFICATION,
            mapper = VoiceLivenessVerificationMapper(),
            request = { uploadApi.uploadVideo(verificationId, path) }
        )
    }
}
