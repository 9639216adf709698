/*
 * Presenter for the front-side tutorial screen, built by Dagger from the repository and the
 * tutorial view; it matches the back-side presenter except for the repository call and the bus.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import javax.inject.Inject

class TutorialFrontPresenter @Inject constructor(mIncodeWelcomeRepository: IncodeWelcomeRepository,
                                                 view: TutorialContract.View):
        BaseModulePresenter(view), TutorialContract.Presenter {

    private val repository = mIncodeWelcomeRepository
    private val view = view

    /**
     * Builds a result with status -2, saves it as the front-side result, then passes it to
     * publishIdScanResult with the front-side bus from the IncodeWelcome singleton, after it has
     * been stored.
     */
    override fun submitCancelledResult() {
        val result = IdScanResult(status = -2)
        repository.persistIdFrontResult(result)
        publishIdScanResult(IncodeWelcome.getInstance().frontIdScanBus, result)
    }

    override fun onDestroy() {
    }
}
