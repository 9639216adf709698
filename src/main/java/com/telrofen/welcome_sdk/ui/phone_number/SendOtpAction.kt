/*
 * Callback that asks the presenter to send an OTP when invoked.
 */
package com.telrofen.welcome_sdk.ui.phone_number

internal class SendOtpAction(private val presenter: OtpPresenter) : Function0<Unit> {
    override fun invoke() {
        runSend()
    }

    private fun runSend() {
        presenter.sendOtp()
    }
}
