package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult

/**
 * Uploads a recorded video of a step (liveness, voice liveness, video KYC) and waits for the
 * backend to process it.
 */
interface VideoRepo {
    /**
     * [path] is the local video file for the verification [verificationId].
     */
    suspend fun upload(verificationId: String, path: String): StepVerificationResult<*>
}
