package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocumentVerificationMapper

/**
 * Leaving a document out from its hint screen: skipping it, or omitting it where the flow lets
 * the user omit it. Either way the backend reports the document input as processed.
 */
internal class DocHintRepository(
    private val netManager: NetManager,
    private val skipApi: SkipApi
) {

    suspend fun skip(verificationId: String, docId: String, group: Int): StepVerificationResult<*> =
        leaveOut(verificationId, docId, group, omit = false)

    suspend fun omit(verificationId: String, docId: String, group: Int): StepVerificationResult<*> =
        leaveOut(verificationId, docId, group, omit = true)

    /**
     * Skip and omit share this path. They differ only in the omit flag sent with the request, and
     * isSkipStep is always true.
     */
    private suspend fun leaveOut(
        verificationId: String,
        docId: String,
        group: Int,
        omit: Boolean
    ): StepVerificationResult<*> {
        // The input is derived from the doc id, so leaving a document out targets the same input
        // its upload would fill.
        val verificationType = documentVerificationType(docId)
        return netManager.processVerification(
            verificationType,
            mapper = DocumentVerificationMapper(),
            group = group,
            isSkipStep = true,
            request = { skipApi.skip(verificationId, verificationType.id, group, omit) }
        )
    }
}

/**
 * Custom documents (ids "custom-...") fill the custom document input, all others the document
 * input.
 */
internal fun documentVerificationType(docId: String): VerificationType =
    if (docId.startsWith(CUSTOM_DOCUMENT_ID_PREFIX)) VerificationType.CUSTOM_DOCUMENT_VERIFICATION
    else VerificationType.DOCUMENT_VERIFICATION

/**
 * The match is case-sensitive. For example, "custom-1" is a custom document, while "CUSTOM-1" and
 * "1" are not.
 */
private const val CUSTOM_DOCUMENT_ID_PREFIX = "custom-"
