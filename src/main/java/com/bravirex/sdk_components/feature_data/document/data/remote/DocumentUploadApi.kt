package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.DocPage
import io.ktor.client.HttpClient

/**
 * Uploads one page of a document (with its type, country, region and side) as the file of the
 * document input.
 */
class DocumentUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * The page goes along with the file. MediaType.DOCUMENT is all that separates this from the
     * custom document upload.
     */
    suspend fun uploadDocumentPage(
        verificationId: String,
        docPage: DocPage<*>,
        filePath: String
    ): ApiResponse<Unit> = uploadMedia(verificationId, MediaType.DOCUMENT, filePath, docPage)
}
