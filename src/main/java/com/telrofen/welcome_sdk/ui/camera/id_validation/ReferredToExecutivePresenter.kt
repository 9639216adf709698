package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import javax.inject.Inject

/**
 * Presenter of the screen shown when the ID could not be validated and was referred to an
 * executive; it holds no work of its own.
 */
class ReferredToExecutivePresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val mView: ReferredToExecutiveContract.View
) : ReferredToExecutiveContract.Presenter {

    /**
     * Nothing to release: this presenter starts no work and holds no subscriptions.
     */
    override fun onDestroy() {
    }
}
