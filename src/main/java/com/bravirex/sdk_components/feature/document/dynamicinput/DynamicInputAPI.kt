package com.bravirex.sdk_components.feature.document.dynamicinput

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The fields read from a document that the user checks and corrects (dynamic input): sending
 * them, and the labels of the fields in a language.
 */
class DynamicInputAPI(private val client: HttpClient) {

    suspend fun uploadDynamicInput(body: DynamicInputUploadRequestBody): ApiResponse<Unit> {
        // Any exception from sending or reading the response becomes an error response instead of
        // being thrown to the caller.
        return runCatching {
            // Both ids go into the path as they are; the whole body is also serialized as JSON.
            client.post("verifications/${body.verificationId}/inputs/${body.inputId}") {
                contentType(ContentType.Application.Json)
                setBody(body)
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }

    /**
     * Field id to label, for the language [lang] (e.g. "en").
     */
    suspend fun getLocalizedLabels(lang: String): ApiResponse<Map<String, String>> {
        // Failures come back as an error response, so a missing language file does not throw.
        return runCatching {
            // One file per language, e.g. lang "en" reads "i18n/dynamic-input/en.json".
            client.get("i18n/dynamic-input/$lang.json") {
                contentType(ContentType.Application.Json)
            }.body<Map<String, String>>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
