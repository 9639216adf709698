/*
 * Maps request failures to MediaVerificationError values and turns such an error into the data an
 * error screen shows. toMediaVerificationError picks the error by failure type and marks it as
 * coming from an API request; toErrorScreenData then resolves its text through a Context.
 */
package com.bravirex.sdk_components.common.mappers

import android.content.Context

import com.bravirex.sdk_components.common.models.api.response.RequestErrorType
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData
import com.bravirex.sdk_components.featue_common.ui.error.baseErrorScreenAnalytics

/**
 * title, subtitle and primaryButtonLabel are string resource ids resolved through context;
 * analytics is always the base set, and the error itself is passed along with its id.
 */
internal fun MediaVerificationError.toErrorScreenData(context: Context): ErrorScreenInputData {
    return ErrorScreenInputData(
        drawableResource = iconId,
        heading = context.getString(title),
        subHeading = context.getString(subtitle),
        primaryButtonName = context.getString(primaryButtonLabel),
        analytics = baseErrorScreenAnalytics,
        mediaVerificationId = id,
        verificationError = this
    )
}

/**
 * ResponseError and unmatched types both give OTHER, but only ResponseError copies a responseCode;
 * a cooldown copies its response data into serverResponseErrorMessage. The trailing apply runs
 * after whichever branch matched.
 */
internal fun RequestErrorType.toMediaVerificationError(): MediaVerificationError {
    return when (val error = this) {
        is RequestErrorType.ServerError -> {
            MediaVerificationError.SERVER_ERROR.apply { responseCode = error.responseCode }
        }

        is RequestErrorType.ResponseError -> {
            MediaVerificationError.OTHER.apply { responseCode = error.responseCode }
        }

        is RequestErrorType.CooldownError -> {
            MediaVerificationError.BLOCK_CUSTOM
                .apply { serverResponseErrorMessage = error.errorResponseData }
        }

        is RequestErrorType.BlockedError -> MediaVerificationError.BLOCK
        is RequestErrorType.UnknownHostError -> MediaVerificationError.NO_INTERNET_CONNECTION
        is RequestErrorType.RequestTimeout -> MediaVerificationError.NETWORK_TIMEOUT
        is RequestErrorType.RequestConnectTimeout -> MediaVerificationError.NETWORK_CONNECT_TIMEOUT
        is RequestErrorType.RequestSocketTimeout -> MediaVerificationError.NETWORK_SOCKET_TIMEOUT
        else -> MediaVerificationError.OTHER
    }.apply {
        isApiRequest = true
    }
}
