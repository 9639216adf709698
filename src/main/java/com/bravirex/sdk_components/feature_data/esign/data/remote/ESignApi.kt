package com.bravirex.sdk_components.feature_data.esign.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignUploadRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Signs the flow's documents: the full name typed as signature, with when each document was read.
 */
class ESignApi(private val client: HttpClient) {

    /**
     * The body is posted as given to the e-sign input. Failures of the call or its decoding come
     * back as an error response and are never thrown.
     */
    suspend fun sign(verificationId: String, body: ESignUploadRequestBody): ApiResponse<Unit> {
        val inputId = VerificationType.E_SIGN_VERIFICATION.id
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId") {
                contentType(ContentType.Application.Json)
                setBody(body)
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
