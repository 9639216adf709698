package com.telrofen.welcome_sdk.results

/**
 * Result of the tax ID module: the tax ID the user entered and whether the server validated it.
 */
class TaxIdValidationResult(
    resultCode: ResultCode,
    @JvmField val taxId: String?,
    @JvmField val isValid: Boolean
) : BaseResult(resultCode) {
    override fun toString(): String {
        return "TaxIdValidationResult{resultCode=$resultCode, taxId=$taxId, isValid=$isValid}"
    }
}
