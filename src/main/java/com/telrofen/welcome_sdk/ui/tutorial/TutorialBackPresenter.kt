/*
 * Presenter for the back-side tutorial screen, built by Dagger from the repository and the
 * tutorial view; its one action stores and broadcasts a result for the back of the ID.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import javax.inject.Inject

class TutorialBackPresenter @Inject constructor(mIncodeWelcomeRepository: IncodeWelcomeRepository,
                                                view: TutorialContract.View):
        BaseModulePresenter(view), TutorialContract.Presenter {

    private val repository = mIncodeWelcomeRepository
    private val view = view

    /**
     * Builds a result with status -2, saves it as the back-side result, then passes it to
     * publishIdScanResult with the back-side bus from the IncodeWelcome singleton, so the result
     * is stored before it is sent.
     */
    override fun submitCancelledResult() {
        val result = IdScanResult(status = -2)
        repository.persistIdBackResult(result)
        publishIdScanResult(IncodeWelcome.getInstance().backIdScanBus, result)
    }

    override fun onDestroy() {
    }

}
