package com.bravirex.sdk_components.feature_data.voice_liveness.data.remote

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient

/**
 * Uploads the voice liveness video (the user reading the phrase) as the file of the voice-video input.
 */
class VoiceLivenessUploadApi(
    client: HttpClient,
    urlManager: UrlManager
) : MediaUploadApi(client, urlManager) {

    /**
     * VOICE_VIDEO keeps this recording apart from the selfie video, though both are uploaded the
     * same way.
     */
    suspend fun uploadVideo(verificationId: String, filePath: String): ApiResponse<Unit> =
        uploadMedia(verificationId, MediaType.VOICE_VIDEO, filePath)
}
