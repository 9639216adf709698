package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the one-time code screen and its presenter offer each other.
 */
internal interface OtpContract {

    /**
     * Screen side of the one-time code step; the presenter calls it on the main thread.
     */
    interface View : BaseView {
        /** Shows or hides the progress while a code is sent or checked. */
        fun showProgress(show: Boolean)

        /** The code the user entered does not match the one sent. */
        fun showWrongOtp()

        /** The code matched: the module can go on. */
        fun onOtpVerified()
    }

    /**
     * [sendOtp] uses the channel fixed when the presenter was built, while [compareOtp] takes it
     * on each call.
     */
    interface Presenter : BasePresenter {
        /** Sends a new code through the presenter's channel. */
        fun sendOtp()

        /** Checks [otp] against the code sent through [channel]. */
        fun compareOtp(otp: String, channel: OtpCommunicationChannel)
    }
}
