package com.bravirex.sdk_components.feature_data.esign.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient

/**
 * Uploads the image of a signature drawn on the screen as the file of the electronic signature input.
 */
class ESignatureTouchSignImageUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * No document page goes with this upload. The SIGNATURE type alone marks what the file is.
     */
    suspend fun uploadSignatureImage(verificationId: String, filePath: String): ApiResponse<Unit> =
        uploadMedia(verificationId, MediaType.SIGNATURE, filePath)
}
