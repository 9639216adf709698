package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the screen that tells the user their ID was referred to an executive for review and its
 * presenter do for each other.
 */
class ReferredToExecutiveContract {
    /**
     * Adds nothing to BaseView; the screen needs only the base view's calls.
     */
    interface View : BaseView

    interface Presenter : BasePresenter
}
