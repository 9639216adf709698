package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.json.JsonObject

/**
 * Fetches the translations of a web step (a web container or product step): one JSON object with
 * an entry per language.
 */
class TranslationsApi(
    private val client: HttpClient,
    private val urlManager: UrlManager
) {

    /**
     * [translationUri] is the step's translation URI; a relative one is resolved against the API's
     * base URL.
     */
    suspend fun getTranslations(translationUri: String): ApiResponse<JsonObject> {
        // A failure to build the URL or to decode the body as a JSON object comes back as an
        // ApiResponse.Error, like an HTTP failure.
        return runCatching {
            // The URL is resolved at call time, so it follows the environment held then.
            client.get(with(urlManager) { translationUri.url }).body<JsonObject>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
