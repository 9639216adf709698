package com.telrofen.welcome_sdk.results

/**
 * The fiscal invoice data read from a payment proof.
 */
class PaymentProofInfoResult(
    @JvmField val rfcIssuer: String?,
    @JvmField val issuerName: String?,
    @JvmField val rfcReceiver: String?,
    @JvmField val receiverName: String?,
    @JvmField val fiscalInvoice: String?,
    @JvmField val issueDate: String?,
    @JvmField val certificationDate: String?,
    @JvmField val rfcPac: String?,
    @JvmField val totalCfdi: String?,
    @JvmField val voucherEffect: String?,
    @JvmField val cancellationStatus: String?,
    @JvmField val validationCode: String?,
    @JvmField val status: String?
) : BaseResult(ResultCode.SUCCESS) {
    /**
     * Always starts as SUCCESS; only the writable resultCode can change that later. The issuer,
     * receiver and certification details are not printed.
     */
    override fun toString(): String {
        return ("PaymentProofInfoResult{fiscalInvoice=" + fiscalInvoice + ", issueDate=" + issueDate +
                ", status=" + status + ", resultCode=" + resultCode + '}')
    }
}
