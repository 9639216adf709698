package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * Holds the view and presenter contracts of the consent screen.
 */
class MachineLearningConsentContract {

    interface View : BaseView {
        fun showConsent(title: String, consent: String)
    }

    interface Presenter : BasePresenter {
        /** Fetches the consent text of the regulation, in the language, of the consent type. */
        fun getConsent(regulationType: String, language: String, type: String)
        /**
         * isSigned carries whether the user signed the consent.
         */
        fun submitConsent(isSigned: Boolean)
        /**
         * Hands the result to whoever waits for the consent step's outcome.
         */
        fun publishResult(machineLearningConsentResult: MachineLearningConsentResult)
    }
}
