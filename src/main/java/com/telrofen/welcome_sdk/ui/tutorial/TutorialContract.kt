/*
 * Groups the view and presenter interfaces shared by the tutorial screens; the presenter adds only
 * submitCancelledResult.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class TutorialContract {
    interface View : BaseView
    interface Presenter : BasePresenter {
        fun submitCancelledResult()
    }
}
