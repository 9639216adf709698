/*
 * Pairs a view that can only show an error with a presenter that takes IdInfoModel OCR data and
 * publishes an IdInfoResult.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * The outer class has no members and only groups the two contract interfaces.
 */
internal class IdInfoContract {
    internal interface View: BaseView {
        fun showError()
    }

    internal interface Presenter: BasePresenter {
        fun addOcrData(idInfoModel: IdInfoModel, isSecondId: Boolean)
        fun publishResult(idInfoResult: IdInfoResult)
    }
}
