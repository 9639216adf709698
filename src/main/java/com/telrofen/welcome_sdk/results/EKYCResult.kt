package com.telrofen.welcome_sdk.results

/**
 * Result of the external identity verification module.
 */
class EKYCResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    /**
     * Carries only a code; error stays null unless passed.
     */
    override fun toString(): String {
        return "EKYCResult{resultCode=$resultCode, error=$error}"
    }
}
