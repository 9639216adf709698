package com.telrofen.welcome_sdk.results

/**
 * Result of the name module: the name the user entered.
 */
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val name: String? = null
) : BaseResult(resultCode, error) {
    /**
     * name stays null unless the caller passes one.
     */
    override fun toString(): String {
        return "NameResult{resultCode=$resultCode, name=$name, error=$error}"
    }
}
