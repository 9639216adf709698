/*
 * Posts a user-consent input for one verification as JSON and folds the result into an ApiResponse
 * instead of throwing. The verification ID is placed in the request path, and callers shape the
 * body and any extra headers through requestBuilder. Failures are mapped to RequestErrorType with
 * the same exception cases as the media upload.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.getErrorResponseIfPresent
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.UnknownHostException

class UserConsentApi(private val client: HttpClient) {

    /**
     * With the default empty requestBuilder, no body is set, so only the JSON content type is
     * declared.
     */
    suspend fun userConsent(
        verificationId: String,
        requestBuilder: HttpRequestBuilder.() -> Unit = {}
    ): ApiResponse<Unit> {
        // Only exceptions thrown inside this block become ApiResponse.Error; host lookup failures
        // and request, connect and socket timeouts each get a distinct type.
        return runCatching {
            client.post("verifications/$verificationId/inputs/user-consent") {
                contentType(ContentType.Application.Json)
                // Runs after contentType is set, so the caller's builder can replace the content
                // type as well as add a body or headers.
                requestBuilder(this)
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { error ->
                when (error) {
                    is ResponseException -> ApiResponse.Error(
                        RequestErrorType.requestTypeByResponseCode(
                            error.response.status.value,
                            getErrorResponseIfPresent(error.message)
                        ),
                        error.message
                    )
                    is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
                    is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
                    is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
                    is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
                    else -> ApiResponse.Error(RequestErrorType.Other)
                }
            }
    }

}
