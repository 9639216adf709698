package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

/**
 * Arguments are positional, so their order must match the PaymentProofInfoResult constructor; the
 * thresholds and close-button and exit-confirmation flags come straight from this response.
 */
fun ResponsePaymentProofInfo.toPaymentProofInfoResult(): PaymentProofInfoResult {
    return PaymentProofInfoResult(
        ApiManager(),
        ResponsePaymentProofInfo.CameraFacing(
            arrayOf<Any>(this), -2034308018, 2034308018, System.identityHashCode(this)
        ) as String,
        BuildConfig(),
        CameraFacing(),
        ResponsePaymentProofInfo.CameraFacing(
            arrayOf<Any>(this), 1894405895, -1894405893, System.identityHashCode(this)
        ) as String,
        maskThreshold,
        spoofThreshold,
        recognitionThreshold,
        CommonConfig(),
        valueOf(),
        idGlareThreshold,
        isShowCloseButton,
        isShowExitConfirmation
    )
}
