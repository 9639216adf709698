package com.bravirex.sdk_components.feature_data.video_liveness.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.mapper.VideoLivenessVerificationMapper
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi

/**
 * Uploads the liveness (selfie) video and waits for the backend to process it.
 */
internal class VideoLivenessRepo(
    private val netManager: NetManager,
    private val uploadApi: VideoLivenessUploadApi
) : VideoRepo {

    override suspend fun upload(verificationId: String, path: String): StepVerificationResult<*> {
        // The upload is handed over as a lambda so NetManager runs it itself;
        // LIVENESS_VERIFICATION and this mapper must stay paired with the SELFIE_VIDEO upload.
        return netManager.processVerification(
            VerificationType.LIVENESS_VERIFICATION,
            mapper = VideoLivenessVerificationMapper(),
            request = { uploadApi.uploadVideo(verificationId, path) }
        )
    }
}
