package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the screen that lets the user choose between an ID and a passport and its presenter do for
 * each other.
 */
class IDTypeChooserContract {
    /**
     * The screen needs nothing beyond BaseView from its presenter.
     */
    interface View : BaseView

    /**
     * What the screen asks of its presenter; each call stands for one user action.
     */
    interface Presenter : BasePresenter {
        /** Keeps the chosen document type for the ID of the given category. */
        fun persistIdType(idType: IdScan.IdType, idCategory: IdCategory)

        /** Keeps the chosen document type for the NFC scan. */
        fun persistNfcIdType(idType: IdScan.IdType)

        /** The user left without choosing: the ID capture ends as cancelled. */
        fun submitCancelledResult()
    }
}
