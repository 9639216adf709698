package com.bravirex.sdk_components.feature_data.selfie.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient

/**
 * Uploads the selfie photo as the file of the selfie input.
 */
class SelfieUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * MediaType.SELFIE tells the shared upload which input of the verification receives this file.
     */
    suspend fun uploadSelfie(verificationId: String, filePath: String): ApiResponse<Unit> =
        uploadMedia(verificationId, MediaType.SELFIE, filePath)
}
