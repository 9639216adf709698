/*
 * Sorts failed requests into error kinds: fixed objects for timeouts, unknown hosts and other
 * failures, and classes that carry the HTTP response code. The companion maps a response code,
 * plus any parsed error body, to one of the code-carrying kinds, and logs a hint for 402 and 403.
 */
package com.bravirex.sdk_components.common.models.api.response

import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse

sealed class RequestErrorType {

    object RequestTimeout : RequestErrorType()

    object RequestConnectTimeout : RequestErrorType()

    object RequestSocketTimeout : RequestErrorType()

    object UnknownHostError : RequestErrorType()

    object Other : RequestErrorType()

    class ServerError(
        val responseCode: Int
    ) : RequestErrorType()

    class ResponseError(
        val responseCode: Int
    ) : RequestErrorType()

    class CooldownError(
        val responseCode: Int,
        val errorResponseData: CreateVerificationErrorResponse?
    ) : RequestErrorType()

    class BlockedError(
        val responseCode: Int,
        val errorResponseData: CreateVerificationErrorResponse?
    ) : RequestErrorType()

    companion object {

        /**
         * The when branches are checked top to bottom, so 402, 403 and 409 must come before the
         * 400..599 range. For example, 404 falls to ServerError, while 302 or 200 gives
         * ResponseError.
         */
        fun requestTypeByResponseCode(
            responseCode: Int,
            errorResponseData: CreateVerificationErrorResponse?
        ) = when (responseCode) {
            402 -> {
                LoggerFactory.logError("No sufficient funds on your account.")
                ServerError(responseCode)
            }
            403 -> {
                LoggerFactory.logError("Incorrect FLOW_ID or CLIENT_ID, please check if they are not mixed up.")
                ServerError(responseCode)
            }
            409 -> {
                // A null body or missing mode gives a null mode, which the else branch treats as
                // BlockedError; only the mode block-custom gives CooldownError.
                val mode = errorResponseData?.data?.mode
                when (mode) {
                    "block-custom" -> CooldownError(responseCode, errorResponseData)
                    else -> BlockedError(responseCode, errorResponseData)
                }
            }
            in 400..599 -> ServerError(responseCode)
            else -> ResponseError(responseCode)
        }
    }
}
