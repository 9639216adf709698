package com.bravirex.sdk_components.feature.document.dynamicinput

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocumentVerificationMapper

internal class DynamicInputRepository(
    private val dynamicInputAPI: DynamicInputAPI,
    private val netManager: NetManager
) {

    /**
     * Field id to label in the language [lang].
     */
    suspend fun getLocalizedLabels(lang: String): ApiResponse<Map<String, String>> =
        dynamicInputAPI.getLocalizedLabels(lang)

    /**
     * Sends the checked fields of a document (or that they were skipped) and waits for the backend
     * to process that document's input ([DynamicInputUploadRequestBody.inputId]) again.
     */
    suspend fun uploadDynamicInput(body: DynamicInputUploadRequestBody): StepVerificationResult<*> {
        // The verification type is the one whose id equals inputId; an unknown id falls back to
        // DOCUMENT_VERIFICATION.
        return netManager.processVerification(
            VerificationType.values().firstOrNull { it.id == body.inputId }
                ?: VerificationType.DOCUMENT_VERIFICATION,
            mapper = DocumentVerificationMapper(),
            group = body.group,
            request = { dynamicInputAPI.uploadDynamicInput(body) }
        )
    }
}
