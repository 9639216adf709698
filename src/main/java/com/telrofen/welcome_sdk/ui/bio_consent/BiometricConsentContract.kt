/*
 * Declares the consent screen's view and presenter interfaces, and the view reports which module
 * and screen it belongs to.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class BiometricConsentContract {
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
    }

    interface Presenter : BasePresenter {
        /**
         * Takes the user's yes or no answer together with the consent's identifier.
         */
        fun submitConsent(isSigned: Boolean, consentId: String)
    }
}
