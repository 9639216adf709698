package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * Groups the view and presenter sides of the CURP screen.
 */
class CurpValidationContract {

    interface View : BaseView {
        /** The CURP typed is not a well-formed CURP; the user is asked to correct it. */
        fun showInvalidCurp()

        /** The CURP is being checked by the server. */
        fun showValidating()

        /** The server's answer: whether the CURP belongs to a registered person. */
        fun showValidationResult(valid: Boolean)
    }

    interface Presenter : BasePresenter {
        /**
         * curp is the text as typed. The presenter trims and upper-cases it before any check.
         */
        fun validateCurp(curp: String)
    }
}
