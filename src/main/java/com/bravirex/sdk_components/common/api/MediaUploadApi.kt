/*
 * Uploads one captured media file as a multipart POST and turns the outcome into an ApiResponse
 * instead of throwing. uploadMedia first builds the form parts: identifiers, optional document
 * fields taken from a DocPage, then the file bytes under the media type's own part key. The
 * request goes to the address urlManager resolves for "file", and the response body is read as
 * Unit. Known network and HTTP failures each map to their own RequestErrorType, and anything else
 * becomes Other.
 */
package com.bravirex.sdk_components.common.api

import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.managers.request_manager.getErrorResponseIfPresent
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.core.utils.Util
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import java.io.File
import java.net.UnknownHostException

open class MediaUploadApi(
    private val client: HttpClient,
    private val urlManager: UrlManager
) {

    open suspend fun uploadMedia(
        verificationId: String,
        mediaType: MediaType,
        filePath: String,
        docPage: DocPage<*>? = null
    ): ApiResponse<Unit> {
        // The form is built before runCatching starts, so an exception while reading the file
        // propagates out of uploadMedia rather than becoming an ApiResponse.Error.
        val formData = formData {
            append("verificationId", verificationId)
            append("inputId", mediaType.code)

            // Without a DocPage, only verificationId, inputId and the file part are sent.
            if (docPage != null) {
                val doc = docPage.document
                append("documentType", doc.id)
                // Country and region parts are left out when null rather than sent empty.
                doc.country?.code?.let { append("country", it) }
                doc.region?.let { append("region", it) }

                doc.exportMetaData()?.let { append("overriddenFields", it) }
                // Extra key/value pairs are appended after the metadata, in the map's iteration
                // order.
                doc.extraDataToAppend?.forEach {
                    append(it.key, it.value)
                }

                // Any page for which isFrontSide() is false is labelled back.
                append("pageId", if (docPage.isFrontSide()) "front" else "back")
            }

            val file = File(filePath)
            // The whole file is loaded into memory before the request is sent.
            val fileBytes: ByteArray = file.readBytes()
            val key = mediaType.multiPartKey

            append(key, fileBytes, Headers.build {
                // Content-Type is only set when Util.getMimeTime returns a value for the path.
                Util.getMimeTime(filePath)?.run { append(HttpHeaders.ContentType, this) }
                append(HttpHeaders.ContentDisposition, "filename=${file.name}")
            })
        }

        return runCatching {
            client.post {
                setBody(MultiPartFormDataContent(formData))
                url("file")
                // The final address comes from urlManager's resolution of "file", copied onto the
                // URL builder through takeFrom.
                url { with(urlManager) { takeFrom("file".url) } }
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
