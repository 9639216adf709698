/*
 * Reports government validation as a ResultCode plus an optional error and a success flag.
 */
package com.telrofen.welcome_sdk.results

class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error) {
    override fun toString(): String {
        return ("GovernmentValidationResult{" +
                "success=" + isSuccess +
                ", resultCode=" + resultCode +
                '}')
    }
}
