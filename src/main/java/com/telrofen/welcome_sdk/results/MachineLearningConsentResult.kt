package com.telrofen.welcome_sdk.results

/**
 * Result of the machine learning consent module: whether the consent was stored.
 */
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error) {
    /**
     * isSuccess defaults to false, so a code-only result reads as not stored.
     */
    override fun toString(): String {
        return "MachineLearningConsentResult{resultCode=$resultCode, isSuccess=$isSuccess, error=$error}"
    }
}
