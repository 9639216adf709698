package com.telrofen.welcome_sdk.results

/**
 * Result of the approval module: whether the customer was approved and, if so, the identifiers
 * the approval returned.
 */
class ApproveResult(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean,
    @JvmField val id: String?,
    @JvmField val customerToken: String?
) : BaseResult(resultCode) {
    /**
     * Leaves out customerToken, so printing the result never shows the token.
     */
    override fun toString(): String {
        return "ApproveResult{resultCode=$resultCode, isSuccess=$isSuccess, id=$id}"
    }
}
