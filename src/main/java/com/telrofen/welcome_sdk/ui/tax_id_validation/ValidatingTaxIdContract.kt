package com.telrofen.welcome_sdk.ui.tax_id_validation

import com.telrofen.welcome_sdk.ui.BaseView

/**
 * Holds only the view interface of the tax ID validation screen.
 */
class ValidatingTaxIdContract {

    interface ValidatingTaxIdView : BaseView {
        /** Shows whether the server found the tax ID valid. */
        fun updateUiState(success: Boolean)

        /** Lets the user type the tax ID again. */
        fun goBackToTaxInputFragment()
    }
}
