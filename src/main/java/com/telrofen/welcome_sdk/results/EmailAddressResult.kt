package com.telrofen.welcome_sdk.results

/**
 * Result of the e-mail module: the address the user entered.
 */
class EmailAddressResult @JvmOverloads constructor(
    result: ResultCode,
    throwable: Throwable? = null,
    @JvmField val emailAddress: String? = null
) : BaseResult(result, throwable) {
    /**
     * The error is not printed; read it from the error field.
     */
    override fun toString(): String {
        return "EmailAddressResult{resultCode=$resultCode, emailAddress=$emailAddress}"
    }
}
