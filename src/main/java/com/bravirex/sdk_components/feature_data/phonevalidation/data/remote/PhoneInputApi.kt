package com.bravirex.sdk_components.feature_data.phonevalidation.data.remote

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model.PhoneUploadData
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.model.PhoneUploadRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The phone step: sending the number (the backend texts a code to it, in the SDK's language) and
 * then the code the user typed.
 */
internal class PhoneInputApi(private val client: HttpClient) {

    /**
     * Only this request carries the locale, which sets the language of the texted code. Country
     * code and dialing code go with both requests.
     */
    suspend fun sendSms(
        verificationId: String,
        phoneNumber: String,
        country: Country
    ): ApiResponse<Unit> = send(
        verificationId,
        PhoneUploadData(
            phoneNumber = phoneNumber,
            countryCode = country.code,
            dialingCode = country.dialingCode,
            locale = LocaleManager.languageId
        )
    )

    /**
     * Sends the typed code with the same number and country as sendSms, and no locale. It only
     * posts the code and does not wait for the result.
     */
    suspend fun processVerification(
        verificationId: String,
        phoneNumber: String,
        country: Country,
        confirmationCode: String
    ): ApiResponse<Unit> = send(
        verificationId,
        PhoneUploadData(
            phoneNumber = phoneNumber,
            countryCode = country.code,
            dialingCode = country.dialingCode,
            confirmationCode = confirmationCode
        )
    )

    /**
     * Both requests post to the phone input, and inputType repeats the id from the URL. Any
     * failure comes back as an error response.
     */
    private suspend fun send(verificationId: String, data: PhoneUploadData): ApiResponse<Unit> {
        val inputId = VerificationType.PHONE_VERIFICATION.id
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId") {
                contentType(ContentType.Application.Json)
                setBody(PhoneUploadRequestBody(uploadData = data, inputType = inputId))
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
