package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.DocPage
import io.ktor.client.HttpClient

/**
 * Uploads one page of a custom document (one the merchant defined) as the file of the custom
 * document input.
 */
class CustomDocUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * Same arguments as the regular page upload. Only the CUSTOM_DOCUMENT type differs, and it
     * files the page under the custom document input.
     */
    suspend fun uploadCustomDocumentPage(
        verificationId: String,
        docPage: DocPage<*>,
        filePath: String
    ): ApiResponse<Unit> = uploadMedia(verificationId, MediaType.CUSTOM_DOCUMENT, filePath, docPage)
}
