package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import kotlinx.serialization.json.Json
import java.net.UnknownHostException

/**
 * Lenient, because an error body may carry more than the fields read here.
 */
private val errorBodyParser = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Marks the response body inside the message of a Ktor ResponseException, which ends with
 * `Text: "<body>"`.
 */
private const val BODY_MARKER = "Text: \""

/**
 * The error body quoted in the message of a failed request ([ResponseException.message]), or null
 * when the message holds no body or the body is not such an error.
 */
fun getErrorResponseIfPresent(message: String?): CreateVerificationErrorResponse? {
    // The first marker in the message counts; a null message or one without the marker gives null.
    val start = message?.indexOf(BODY_MARKER)?.takeIf { it >= 0 } ?: return null
    // Everything after the marker, minus one closing quote. For example, `... Text: "{"code":1}"`
    // gives `{"code":1}`.
    val body = message.substring(start + BODY_MARKER.length).removeSuffix("\"")
    // A body that is not JSON, or does not fit CreateVerificationErrorResponse, gives null instead
    // of throwing.
    return runCatching {
        errorBodyParser.decodeFromString(CreateVerificationErrorResponse.serializer(), body)
    }.getOrNull()
}

/**
 * Same as getErrorResponseIfPresent(message), called on the message.
 */
@JvmName("getErrorResponseIfPresentOf")
fun String?.getErrorResponseIfPresent(): CreateVerificationErrorResponse? =
    getErrorResponseIfPresent(this)

/**
 * The ApiResponse.Error for a failed request, as every API of the SDK reports it: an HTTP error by
 * its status code (and error body), the network failures by kind, anything else as Other.
 */
internal fun Throwable.toApiErrorResponse(): ApiResponse.Error =
    when (this) {
        is ResponseException -> ApiResponse.Error(
            RequestErrorType.requestTypeByResponseCode(
                response.status.value,
                getErrorResponseIfPresent(message)
            ),
            message
        )
        is UnknownHostException -> ApiResponse.Error(RequestErrorType.UnknownHostError)
        is HttpRequestTimeoutException -> ApiResponse.Error(RequestErrorType.RequestTimeout)
        is ConnectTimeoutException -> ApiResponse.Error(RequestErrorType.RequestConnectTimeout)
        is SocketTimeoutException -> ApiResponse.Error(RequestErrorType.RequestSocketTimeout)
        else -> ApiResponse.Error(RequestErrorType.Other)
    }
