package com.telrofen.welcome_sdk.modules

/**
 * The phone module: the user enters a phone number, optionally confirmed with a one-time code.
 * Build it with [Builder].
 */
class Phone private constructor(
    val isOtpVerificationEnabled: Boolean,
    /** Calling code shown first; -1 picks it from the device's region. */
    val defaultRegionPrefix: Int
) : BaseModule(Modules.PHONE) {

    class Builder {
        private var otpVerificationEnabled = false
        /**
         * -1 means the device's region picks the calling code. Any other value is stored as given.
         */
        private var defaultRegionPrefix = -1

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun setDefaultRegionPrefix(prefix: Int) = apply { this.defaultRegionPrefix = prefix }

        fun build() = Phone(otpVerificationEnabled, defaultRegionPrefix)
    }
}
