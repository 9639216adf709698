package com.telrofen.welcome_sdk.results

/**
 * Result of the video selfie module.
 */
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    /**
     * Carries only a code; error stays null unless passed.
     */
    override fun toString(): String {
        return "VideoSelfieResult{resultCode=$resultCode, error=$error}"
    }
}
