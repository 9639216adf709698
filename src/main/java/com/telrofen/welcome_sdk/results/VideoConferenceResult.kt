package com.telrofen.welcome_sdk.results

/**
 * Result of the video conference module.
 */
class VideoConferenceResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {
    /**
     * Carries only a code; error stays null unless passed.
     */
    override fun toString(): String {
        return "VideoConferenceResult{resultCode=$resultCode, error=$error}"
    }
}
