/*
 * Pairs a view that can show the cancel dialog with a presenter that submits the consent title,
 * content and status.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class UserConsentContract {

    interface Presenter : BasePresenter {
        fun submitUserConsent(title: String, content: String, status: Boolean)
    }

    interface View : BaseView {
        fun showCancelDialog()
    }
}
