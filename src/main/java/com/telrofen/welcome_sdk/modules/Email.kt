package com.telrofen.welcome_sdk.modules

/**
 * The e-mail module: the user enters an e-mail address, optionally confirmed with a one-time code.
 * Build it with [Builder].
 */
class Email private constructor(val isOtpVerificationEnabled: Boolean) : BaseModule(Modules.EMAIL) {

    class Builder {
        /**
         * One-time code confirmation stays off unless setOtpVerificationEnabled(true) is called.
         */
        private var otpVerificationEnabled = false

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun build() = Email(otpVerificationEnabled)
    }
}
