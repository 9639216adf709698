package com.bravirex.sdk_components.feature_data.iprestrictions.data.remote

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
 * Fills the connection-data input: the backend reads the address the request comes from and
 * checks it against the flow's IP restrictions (allowed regions, VPN), then reports the input
 * over the socket.
 */
class ConnectionApi(private val client: HttpClient) {

    suspend fun sendConnectionData(verificationId: String): ApiResponse<Unit> {
        return runCatching {
            // The body holds only the input type, because the checked data is the request's own
            // source address.
            client.post("verifications/$verificationId/inputs/$CONNECTION_DATA_INPUT") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("inputType", CONNECTION_DATA_INPUT) })
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }

    private companion object {
        /**
         * A plain string here, where the other inputs take their id from VerificationType.
         */
        const val CONNECTION_DATA_INPUT = "connection-data"
    }
}
