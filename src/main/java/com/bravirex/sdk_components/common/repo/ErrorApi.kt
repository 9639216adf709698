/*
 * Fetches a per-language map of error texts over the given Ktor client and turns each outcome into
 * an ApiResponse instead of throwing. A successful fetch wraps the decoded map. A
 * ResponseException is classified by its HTTP status code. Known network failures map to their own
 * host or timeout error types.
 */
package com.bravirex.sdk_components.common.repo

import com.bravirex.sdk_components.common.managers.request_manager.getErrorResponseIfPresent
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException

internal class ErrorApi(
    private val client: HttpClient
) {
    /**
     * lang goes unchanged into the request path, so it alone selects which JSON file is fetched.
     */
    suspend fun getLocalizedErrors(lang: String): ApiResponse<Map<String, String>> {
        return runCatching {
            client.get("https://i18n.errors.example/inputerrors/$lang.json") {
                contentType(ContentType.Application.Json)
            }.body<Map<String, String>>()
        }.mapCatching {
            ApiResponse.Success(it)
        }.getOrElse { error ->
            val response = when (error) {
                is ResponseException -> ApiResponse.Error(
                    requestErrorType = RequestErrorType.requestTypeByResponseCode(
                        responseCode = error.response.status.value,
                        errorResponseData = error.message.getErrorResponseIfPresent()
                    ),
                    errorMessage = error.message
                )
                is UnknownHostException -> ApiResponse.Error(requestErrorType = RequestErrorType.UnknownHostError)
                is HttpRequestTimeoutException -> ApiResponse.Error(requestErrorType = RequestErrorType.RequestTimeout)
                is ConnectTimeoutException -> ApiResponse.Error(requestErrorType = RequestErrorType.RequestConnectTimeout)
                is SocketTimeoutException -> ApiResponse.Error(requestErrorType = RequestErrorType.RequestSocketTimeout)
                else -> ApiResponse.Error(requestErrorType = RequestErrorType.Other)
            }
            response
        }
    }
}
