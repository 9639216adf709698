package com.bravirex.sdk_components.feature_data.prefetch.data.remote

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsDataBody
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.request.CreateVerificationRequestBody
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.CreateVerificationResponse
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.NewAuthorizationTokenResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Starts a session: an access token for the client, then a verification for the flow. The token
 * response is read as text and parsed with [json], since the token endpoint need not label it as
 * JSON.
 */
internal class InitializationApi(
    private val client: HttpClient,
    private val json: Json
) {

    /**
     * An anonymous (client credentials) token for [clientId]; [flowId], when given, names the flow
     * the token is for.
     */
    suspend fun createAuthToken(
        clientId: String,
        flowId: String?
    ): ApiResponse<NewAuthorizationTokenResponse> {
        // Any failure, network or parsing, becomes an error response instead of being thrown to
        // the caller.
        return runCatching {
            val text = client.post("oauth/token") {
                // Form-encoded fields, the shape an OAuth token endpoint expects for a client
                // credentials grant.
                setBody(FormDataContent(Parameters.build {
                    append("grant_type", "client_credentials")
                    append("client_id", clientId)
                    // The field is left out entirely when flowId is null, rather than sent empty.
                    flowId?.let { append("flowId", it) }
                }))
            }.bodyAsText()
            json.decodeFromString(NewAuthorizationTokenResponse.serializer(), text)
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }

    /**
     * Creates the verification with [accessToken] (no verification is held yet, so the token is
     * given here); the host's additional metadata goes along as the verification's metadata.
     */
    suspend fun createVerification(
        accessToken: String,
        flowId: String?,
        identityId: String?,
        metadataProxy: MetadataProxy?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ): ApiResponse<CreateVerificationResponse> {
        return runCatching {
            // The host metadata is turned back into a JsonElement so it is embedded as a JSON
            // object, not as a quoted string. A null proxy or null data leaves metadata null; text
            // that is not valid JSON throws here and ends as an error response.
            val metadata = metadataProxy?.additionalDataJson?.let { json.parseToJsonElement(it.toString()) }
            client.post("verifications") {
                bearerAuth(accessToken)
                // Declared as JSON, the content type under which the client serializes the request
                // body object.
                contentType(ContentType.Application.Json)
                setBody(
                    CreateVerificationRequestBody(
                        flowId = flowId,
                        identityId = identityId,
                        metadata = metadata,
                        configurationId = configurationId,
                        encryptionConfigurationId = encryptionConfigurationId
                    )
                )
            }.body<CreateVerificationResponse>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }

    /**
     * Sends the device signals collected for the verification.
     */
    suspend fun sendSignalsData(signalsDataBody: SignalsDataBody): ApiResponse<Unit> {
        return runCatching {
            // The verification id is taken from the body itself, so the signals always go to the
            // verification they name.
            client.post("verifications/${signalsDataBody.verificationId}/signals") {
                contentType(ContentType.Application.Json)
                // body<Unit>() only completes the call; no response payload is read.
                setBody(signalsDataBody)
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
