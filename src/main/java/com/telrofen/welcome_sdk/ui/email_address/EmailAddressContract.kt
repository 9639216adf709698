package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.ui.BaseView

/**
 * Declares the email-address view callback that turns the continue button on or off.
 */
class EmailAddressContract {
    interface View : BaseView {
        fun enableContinueButton(enabled: Boolean)
    }

}
