package com.telrofen.welcome_sdk.commons.ui.otp

/**
 * Told about typing in an [OtpTextView].
 */
interface OTPListener {
    /** The code changed. */
    fun onInteractionListener()

    /** Every box is filled; [otp] is the whole code. */
    fun onOTPComplete(otp: String)
}
