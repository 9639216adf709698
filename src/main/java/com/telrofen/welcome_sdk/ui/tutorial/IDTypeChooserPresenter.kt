package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdResults
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/**
 * Passes the user's choices to the repository and reports a cancel on the front ID scan bus.
 */
class IDTypeChooserPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    view: IDTypeChooserContract.View
) : BaseModulePresenter(view), IDTypeChooserContract.Presenter {

    override fun persistIdType(idType: IdScan.IdType, idCategory: IdCategory) {
        mIncodeWelcomeRepository.persistIdType(idType, idCategory)
    }

    override fun persistNfcIdType(idType: IdScan.IdType) {
        mIncodeWelcomeRepository.persistNfcIdType(idType)
    }

    override fun submitCancelledResult() {
        // The cancel goes out as an IdScanResult with RESULT_USER_CANCELLED, on the front ID scan
        // bus whichever type the user was about to choose.
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, IdScanResult(IdResults.RESULT_USER_CANCELLED))
    }

    override fun onDestroy() {
    }
}
