package com.bravirex.sdk_components.feature_data.location.remote

import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.location.domain.model.LocationIntelligenceRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Sends the device location (or the empty one of a skipped step) as the geolocation input.
 */
internal class LocationUploadApi(private val client: HttpClient) {

    suspend fun uploadLocation(
        verificationId: String,
        body: LocationIntelligenceRequestBody
    ): ApiResponse<Unit> {
        // The body is posted as built, with no inputType field, unlike the e-mail and phone
        // inputs. A skipped step sends it with null lat and long.
        val inputId = VerificationType.LOCATION_VERIFICATION.id
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId") {
                contentType(ContentType.Application.Json)
                setBody(body)
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
