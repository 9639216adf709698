package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Tells the backend that the user leaves an input out; the backend then reports the input as
 * processed (skipped) over the socket.
 */
class SkipApi(private val client: HttpClient) {

    /**
     * [group] names the document of a multi-document step; [omit] marks a document the flow lets
     * the user omit rather than skip.
     */
    suspend fun skip(
        verificationId: String,
        inputId: String,
        group: Int? = null,
        omit: Boolean = false
    ): ApiResponse<Unit> {
        // A failed request or unreadable response becomes an error response instead of being
        // thrown.
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId/skip") {
                contentType(ContentType.Application.Json)
                // The body is always a JSON object: {} when group is null and omit is false; group
                // 1 with omit true gives {"group":1,"omit":true}.
                setBody(buildJsonObject {
                    // group is left out when null rather than sent as null.
                    group?.let { put("group", it) }
                    // omit is sent only when true; false is never written.
                    if (omit) put("omit", true)
                })
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
