package com.bravirex.sdk_components.feature_data.document.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.feature_data.document.domain.model.DocConsents
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the consent the user gave for the checks a document step runs (e.g. a credit check), as
 * the additional-consents input.
 */
internal class UploadDocumentConsentApi(private val client: HttpClient) {

    suspend fun uploadConsent(verificationId: String, consents: DocConsents): ApiResponse<Unit> {
        // The consent is its own input, posted to the additional-consents id rather than the
        // document's. The body repeats that id as inputType.
        val inputId = InputIdType.ADDITIONAL_CONSENTS.inputId
        // Any thrown failure, network or decoding, comes back as an error response instead of
        // propagating.
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId") {
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("inputType", inputId)
                    // The data field is encoded with the default Json configuration through
                    // DocConsents' serializer.
                    put("data", Json.encodeToJsonElement(DocConsents.serializer(), consents))
                })
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
