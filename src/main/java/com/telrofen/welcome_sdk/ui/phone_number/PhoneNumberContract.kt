package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the phone number screen offers its presenter.
 */
internal interface PhoneNumberContract {

    /**
     * Phone screen side; the continue button is its only addition to [BaseView].
     */
    interface View : BaseView {
        /** Lets the user send the number, or stops it while a number is being sent. */
        fun enableContinueButton(enabled: Boolean)
    }
}
