package com.bravirex.sdk_components.feature_data.email.data.remote

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.request_manager.toApiErrorResponse
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadData
import com.bravirex.sdk_components.feature_data.email.data.remote.model.EmailUploadRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * The e-mail step: sending the address (the backend mails a code to it, in the SDK's language)
 * and then the code the user typed.
 */
internal class EmailProcessApi(private val client: HttpClient) {

    /**
     * Only this request carries the locale, since it is the one that has the code mailed. The code
     * request leaves locale at its default.
     */
    suspend fun sendEmail(verificationId: String, emailAddress: String): ApiResponse<Unit> =
        send(verificationId, EmailUploadData(emailAddress = emailAddress, locale = LocaleManager.languageId))

    /**
     * The address is sent again with the code. Both requests post to the same e-mail input.
     */
    suspend fun sendConfirmationCode(
        verificationId: String,
        emailAddress: String,
        confirmationCode: String
    ): ApiResponse<Unit> =
        send(verificationId, EmailUploadData(emailAddress = emailAddress, confirmationCode = confirmationCode))

    private suspend fun send(verificationId: String, data: EmailUploadData): ApiResponse<Unit> {
        val inputId = VerificationType.EMAIL_VERIFICATION.id
        return runCatching {
            client.post("verifications/$verificationId/inputs/$inputId") {
                contentType(ContentType.Application.Json)
                // inputType repeats the input id from the URL. Any failure of the call or its
                // decoding becomes an error response.
                setBody(EmailUploadRequestBody(uploadData = data, inputType = inputId))
            }.body<Unit>()
        }.mapCatching { ApiResponse.Success(it) }
            .getOrElse { it.toApiErrorResponse() }
    }
}
