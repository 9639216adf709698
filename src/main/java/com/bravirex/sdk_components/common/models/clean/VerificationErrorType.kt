/*
 * Sealed verification errors: the singleton ScreenName, or Common holding an error string.
 */
package com.bravirex.sdk_components.common.models.clean

sealed class VerificationErrorType {
    object ScreenName : VerificationErrorType()

    class Common(val commonError: String = "commonError") : VerificationErrorType()
}
