/*
 * Wraps an OTP and its delivery channel as a no-argument callback that asks the presenter to
 * compare that code when invoked.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel

internal class CompareOtpAction(
    private val presenter: OtpPresenter,
    private val otp: String,
    private val channel: OtpCommunicationChannel
) : Function0<Unit> {
    override fun invoke() {
        runCompare()
    }

    private fun runCompare() {
        presenter.compareOtp(otp, channel)
    }
}
