package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.net.URI

/**
 * Owns the one HTTP client of the SDK. Every request goes to a path under the base URL of the
 * current environment (see [UrlManager]); requests to that host carry the verification's access
 * token, once one is held, and the headers that name the SDK and the device ([CommonInfo]). A
 * response outside 2xx fails the request with a ResponseException.
 */
class ApiRequestManager internal constructor(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val urlManager: UrlManager,
    private val commonInfo: CommonInfo
) {

    /**
     * Built on first use; the plugins below read the base URL, token and headers per request, so a
     * later environment or token still applies.
     */
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            // Non-2xx responses throw a ResponseException, which toApiErrorResponse maps by its
            // status code.
            expectSuccess = true
            install(ContentNegotiation) {
                json(json)
            }
            install(HttpTimeout) {
                connectTimeoutMillis = CONNECT_TIMEOUT
                socketTimeoutMillis = SOCKET_TIMEOUT
                // A whole call is capped at 120 s, connecting at 30 s, and a socket with no data
                // at 60 s.
                requestTimeoutMillis = REQUEST_TIMEOUT
            }
            defaultRequest {
                // Relative request URLs resolve against this; an absolute URL keeps its own host.
                url(urlManager.baseUrl)
            }
            install(backendHeaders())
        }
    }

    /**
     * Adds the access token (unless the request brings its own) and the SDK and device headers to
     * requests for the backend's host, not to other hosts (e.g. where documents to download are).
     */
    private fun backendHeaders() = createClientPlugin("BackendHeaders") {
        // Requests to other hosts return before anything is added, so they never get the token or
        // the SDK headers.
        onRequest { request, _ ->
            if (request.url.host != URI(urlManager.baseUrl).host) return@onRequest
            val token = prefetchDataHolder.prefetchedDataOrNull?.accessToken
            // A request that sets its own Authorization header keeps it.
            if (token != null && !request.headers.contains(HttpHeaders.Authorization)) {
                request.headers.append(HttpHeaders.Authorization, "Bearer $token")
            }
            request.headers.append(HEADER_SDK_VERSION, Constants.VERSION_NAME)
            request.headers.append(HEADER_PLATFORM, commonInfo.osName)
            request.headers.append(HEADER_OS_VERSION, commonInfo.osVersion)
            request.headers.append(HEADER_DEVICE, commonInfo.deviceName)
        }
    }

    internal companion object {
        /**
         * The JSON of the SDK's requests and responses: unknown keys are ignored, defaults (such as
         * an input type) are sent, null fields are left out.
         */
        val json = Json {
            ignoreUnknownKeys = true
            // isLenient accepts unquoted keys and strings. coerceInputValues turns a null or
            // unknown enum value for a non-null field with a default into that default.
            isLenient = true
            encodeDefaults = true
            // With explicitNulls off, a missing nullable field also decodes as null.
            explicitNulls = false
            coerceInputValues = true
        }

        const val HEADER_SDK_VERSION = "X-Sdk-Version"
        const val HEADER_PLATFORM = "X-Sdk-Platform"
        const val HEADER_OS_VERSION = "X-Os-Version"
        const val HEADER_DEVICE = "X-Device"

        const val CONNECT_TIMEOUT = 30_000L
        const val SOCKET_TIMEOUT = 60_000L
        const val REQUEST_TIMEOUT = 120_000L
    }
}
