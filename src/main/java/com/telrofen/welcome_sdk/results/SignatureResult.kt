package com.telrofen.welcome_sdk.results

/**
 * Result of the signature module: whether the user's signature was taken and stored.
 */
class SignatureResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    /**
     * Carries only a code; error stays null unless passed.
     */
    override fun toString(): String {
        return "SignatureResult{resultCode=$resultCode, error=$error}"
    }
}
