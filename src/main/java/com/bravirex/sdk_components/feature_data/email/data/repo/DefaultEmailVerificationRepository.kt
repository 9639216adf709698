package com.bravirex.sdk_components.feature_data.email.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.email.data.mapper.EmailVerificationMapper
import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi

/**
 * The e-mail step: each call waits for the backend to process the e-mail input.
 */
internal class DefaultEmailVerificationRepository(
    private val netManager: NetManager,
    private val emailProcessApi: EmailProcessApi,
    private val skipApi: SkipApi
) {

    /**
     * Sends the address; the backend mails a confirmation code to it.
     */
    suspend fun sendEmail(verificationId: String, emailAddress: String): StepVerificationResult<*> =
        process { emailProcessApi.sendEmail(verificationId, emailAddress) }

    /**
     * Sends the code the user typed for [emailAddress].
     */
    suspend fun verifyCode(
        verificationId: String,
        emailAddress: String,
        confirmationCode: String
    ): StepVerificationResult<*> =
        process { emailProcessApi.sendConfirmationCode(verificationId, emailAddress, confirmationCode) }

    /**
     * Skipping posts to the skip endpoint, yet still waits on the e-mail input like the other
     * calls. isSkipStep marks the wait as a skip.
     */
    suspend fun skip(verificationId: String): StepVerificationResult<*> =
        process(isSkipStep = true) { skipApi.skip(verificationId, VerificationType.EMAIL_VERIFICATION.id) }

    /**
     * All three calls go through here, sharing the input type and a fresh mapper. No group is
     * passed, so processVerification's default applies.
     */
    private suspend fun process(
        isSkipStep: Boolean = false,
        request: suspend () -> ApiResponse<*>
    ): StepVerificationResult<*> = netManager.processVerification(
        VerificationType.EMAIL_VERIFICATION,
        mapper = EmailVerificationMapper(),
        isSkipStep = isSkipStep,
        request = request
    )
}
