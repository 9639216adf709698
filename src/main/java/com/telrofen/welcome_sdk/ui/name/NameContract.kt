package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the name screen and its presenter offer each other.
 */
interface NameContract {

    /**
     * Screen side of the name step; the continue button is its only addition to [BaseView].
     */
    interface View : BaseView {
        /** Lets the user send the name, or stops it while a name is being sent. */
        fun enableContinueButton(enabled: Boolean)
    }

    /**
     * Submitting and publishing are separate calls, so a result can be published without a
     * submitted name.
     */
    interface Presenter : BasePresenter {
        /** Sends the name the user entered and publishes the module's result. */
        fun submitName(name: String)

        /** Hands the result to the name bus and closes the screen. */
        fun publishResult(result: NameResult)
    }
}
