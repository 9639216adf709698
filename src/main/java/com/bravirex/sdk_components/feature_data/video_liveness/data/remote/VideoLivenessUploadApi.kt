package com.bravirex.sdk_components.feature_data.video_liveness.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient

/**
 * Uploads the liveness (selfie) video as the file of the selfie-video input.
 */
class VideoLivenessUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * SELFIE_VIDEO, not SELFIE: the video goes to its own input, separate from the selfie photo.
     */
    suspend fun uploadVideo(verificationId: String, filePath: String): ApiResponse<Unit> =
        uploadMedia(verificationId, MediaType.SELFIE_VIDEO, filePath)
}
