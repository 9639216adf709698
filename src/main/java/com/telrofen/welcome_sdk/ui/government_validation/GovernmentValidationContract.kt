/*
 * Defines how the presenter and its screen talk: the presenter reports validation outcomes through
 * View and publishes results through Presenter.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class GovernmentValidationContract {

    interface View : BaseView {
        fun onIdentityVerified()
        fun onIdentityNotVerified()
        /**
         * Receives every status code other than 0 or 1.
         */
        fun onGovernmentValidationError(statusCode: Int)
        fun onError(error: Throwable)
    }

    interface Presenter : BasePresenter {
        fun validate()
        fun publishResult(result: GovernmentValidationResult)
    }
}
