package com.bravirex.sdk_components.feature_data.videokyc.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.VideoRepo
import com.bravirex.sdk_components.feature_data.videokyc.mapper.VideoKYCVerificationMapper
import com.bravirex.sdk_components.feature_data.videokyc.remote.VideoKYCUploadApi

/**
 * Uploads the video KYC recording and waits for the backend to process it.
 */
internal class VideoKYCRepo(
    private val netManager: NetManager,
    private val uploadApi: VideoKYCUploadApi
) : VideoRepo {

    override suspend fun upload(verificationId: String, path: String): StepVerificationResult<*> {
        // Same flow as the other video repos; only the type and mapper differ, and they must stay
        // paired with the VIDEO_AGREEMENT upload.
        return netManager.processVerification(
            VerificationType.VIDEO_KYC_VERIFICATION,
            mapper = VideoKYCVerificationMapper(),
            request = { uploadApi.uploadVideo(verificationId, path) }
        )
    }
}
