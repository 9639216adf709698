package com.telrofen.welcome_sdk.results

/**
 * Result of the custom watchlist check: whether the check passed.
 */
class CustomWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode) {
    /**
     * isSuccess defaults to false, so a code-only result reads as not passed.
     */
    override fun toString(): String {
        return "CustomWatchlistResult{resultCode=$resultCode, isSuccess=$isSuccess}"
    }
}
