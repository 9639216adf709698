package com.telrofen.welcome_sdk.results

/**
 * Result of the biometric consent module: whether the user gave the consent.
 */
class BiometricConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    err: Throwable? = null,
    @JvmField val isApproved: Boolean = false
) : BaseResult(resultCode, err) {
    /**
     * The error is printed too; it stays null unless the caller passes one.
     */
    override fun toString(): String {
        return "BiometricConsentResult{resultCode=$resultCode, isApproved=$isApproved, error=$error}"
    }
}
