package com.telrofen.welcome_sdk.results

/**
 * Result of the business verification module, with the checks the server ran on the business.
 */
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val checks: Any? = null
) : BaseResult(resultCode) {
    /**
     * checks is untyped, so its own toString decides what is printed here.
     */
    override fun toString(): String {
        return "EKYBResult{resultCode=$resultCode, checks=$checks}"
    }
}
