package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.io.File

/**
 * Downloads a file the flow refers to (e.g. a document to sign) into a local file.
 */
class MediaDownloadApi(
    private val client: HttpClient,
    private val urlManager: UrlManager
) {

    /**
     * Writes the body of [url] (absolute, or relative to the API's base URL) to [destination],
     * replacing what it held; the result is [destination].
     */
    suspend fun download(url: String, destination: File): ApiResponse<File> {
        // Any failure of the request or of the write becomes an error response instead of being
        // thrown.
        return runCatching {
            // The whole body is held in memory before writing, so a large file needs that much
            // heap.
            val bytes = client.get(with(urlManager) { url.url }).body<ByteArray>()
            // Creates missing folders first; a path with no parent folder skips this.
            destination.parentFile?.mkdirs()
            destination.writeBytes(bytes)
            destination
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
