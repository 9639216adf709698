package com.telrofen.welcome_sdk.results

/**
 * Result of the user consent module: whether the user accepted the consent.
 */
class UserConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isAccepted: Boolean = false
) : BaseResult(resultCode, error) {
    /**
     * isAccepted defaults to false, so a code-only result reads as declined.
     */
    override fun toString(): String {
        return "UserConsentResult{resultCode=$resultCode, isAccepted=$isAccepted, error=$error}"
    }
}
