package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

/**
 * Arguments are positional, so their order must match the PaymentProofInfoResult constructor; every
 * field comes straight from this response.
 */
fun ResponsePaymentProofInfo.toPaymentProofInfoResult(): PaymentProofInfoResult {
    return PaymentProofInfoResult(
        rfcIssuer,
        issuerName,
        rfcReceiver,
        receiverName,
        fiscalInvoice,
        issueDate,
        certificationDate,
        rfcPac,
        totalCfdi,
        voucherEffect,
        cancellationStatus,
        validationCode,
        status
    )
}
