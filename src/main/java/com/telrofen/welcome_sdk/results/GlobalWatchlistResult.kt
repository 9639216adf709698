/*
 * Reports a global watchlist step's outcome with a ResultCode only and no error.
 */
package com.telrofen.welcome_sdk.results

class GlobalWatchlistResult(resultCode: ResultCode) : BaseResult(resultCode) {
    override fun toString(): String {
        return "GlobalWatchlistResult{ resultCode =$resultCode}"
    }
}
