package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.mapper.DocumentVerificationMapper
import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.DocumentUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.UploadDocumentConsentApi
import com.bravirex.sdk_components.feature_data.document.domain.model.DocConsents
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep

/**
 * Uploads document pages and the document's consent. Custom and regular documents share one flow
 * and differ only in the input awaited and the upload API called.
 */
internal class DocUploadRepository(
    private val netManager: NetManager,
    private val documentUploadApi: DocumentUploadApi,
    private val customDocUploadApi: CustomDocUploadApi,
    private val uploadDocumentConsentApi: UploadDocumentConsentApi
) {

    /**
     * Uploads the page of [docPageStep] (its file) and waits for the backend to process it; the
     * result's data is what the backend read from the document.
     */
    suspend fun uploadDocumentPage(
        verificationId: String,
        docPageStep: DocPageStep<*>
    ): StepVerificationResult<*> {
        val docPage = docPageStep.docPage
        // Unlike documentVerificationType, this decides by the document's class, not its id
        // prefix. Both the awaited type and the API branch below key off this one flag, so they
        // always agree.
        val isCustomDocument = docPage.document is CustomDoc
        return netManager.processVerification(
            if (isCustomDocument) VerificationType.CUSTOM_DOCUMENT_VERIFICATION
            else VerificationType.DOCUMENT_VERIFICATION,
            mapper = DocumentVerificationMapper(),
            group = docPageStep.group,
            request = {
                if (isCustomDocument) {
                    customDocUploadApi.uploadCustomDocumentPage(verificationId, docPage, docPageStep.filePath)
                } else {
                    documentUploadApi.uploadDocumentPage(verificationId, docPage, docPageStep.filePath)
                }
            }
        )
    }

    /**
     * Sends the consent the user gave for the document's checks.
     */
    suspend fun uploadDocumentConsent(
        verificationId: String,
        docConsents: DocConsents
    ): ApiResponse<Unit> = uploadDocumentConsentApi.uploadConsent(verificationId, docConsents)
}
