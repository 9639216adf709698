package com.bravirex.sdk_components.feature_data.esign.data.repo

import android.app.Application
import com.bravirex.sdk_components.common.api.MediaDownloadApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.esign.data.mapper.ESignVerificationMapper
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignData
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignReadDetails
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignUploadRequestBody
import java.io.File

/**
 * The e-sign step: the documents to sign are downloaded into the app's files (one PDF per
 * document), then signed together.
 */
internal class ESignRepo(
    private val application: Application,
    private val eSignApi: ESignApi,
    private val netManager: NetManager,
    private val mediaDownloadApi: MediaDownloadApi,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Where the PDF of [docToSign] is (or will be) kept.
     */
    fun documentFile(docToSign: DocToSign): File =
        File(File(application.filesDir, DOCUMENTS_DIR), "${docToSign.id}.pdf")

    /**
     * Downloads the PDF of [docToSign] to [documentFile].
     */
    suspend fun downloadDocument(docToSign: DocToSign): ApiResponse<File> =
        mediaDownloadApi.download(docToSign.url, documentFile(docToSign))

    /**
     * Signs the documents with [fullName] at [signedAt], telling when each was read, and waits for
     * the backend to process the signature.
     */
    suspend fun sign(
        fullName: String,
        readDetails: List<ESignReadDetails>,
        signedAt: String
    ): StepVerificationResult<*> {
        // The id comes from the prefetched data at call time; the caller does not pass it.
        val verificationId = prefetchDataHolder.verificationId
        return netManager.processVerification(
            VerificationType.E_SIGN_VERIFICATION,
            mapper = ESignVerificationMapper(),
            request = {
                eSignApi.sign(
                    verificationId,
                    ESignUploadRequestBody(ESignData(fullName, readDetails, signedAt))
                )
            }
        )
    }

    private companion object {
        /**
         * All documents share this directory under filesDir, named by id. For example, id "d1" is
         * kept at filesDir/esign/d1.pdf, so downloading it again targets the same file.
         */
        const val DOCUMENTS_DIR = "esign"
    }
}
