package com.bravirex.sdk_components.feature_data.videokyc.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient

/**
 * Uploads the video KYC recording (the video agreement) as the file of its input.
 */
class VideoKYCUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * Sent as VIDEO_AGREEMENT; the shared upload uses the media type to pick the input it fills.
     */
    suspend fun uploadVideo(verificationId: String, filePath: String): ApiResponse<Unit> =
        uploadMedia(verificationId, MediaType.VIDEO_AGREEMENT, filePath)
}
