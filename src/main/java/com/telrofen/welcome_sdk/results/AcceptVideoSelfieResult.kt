package com.telrofen.welcome_sdk.results

/**
 * Result of the screen where the user accepts the recorded video selfie.
 */
class AcceptVideoSelfieResult(resultCode: ResultCode) : BaseResult(resultCode) {
    /**
     * Only the result code is shown, as it is the class's only state.
     */
    override fun toString(): String {
        return "AcceptVideoSelfieResult{resultCode=$resultCode}"
    }
}
