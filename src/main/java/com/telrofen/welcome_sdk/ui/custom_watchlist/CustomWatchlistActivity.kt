package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.os.Bundle
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Shows a progress screen while the server checks the user against the custom watchlist, then
 * hands the outcome to the module's bus.
 */
class CustomWatchlistActivity : BaseActivity(), CustomWatchlistContract.View {

    /**
     * Set by inject in safeOnCreate.
     */
    @Inject
    lateinit var presenter: CustomWatchlistPresenter

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.INCODE_WATCHLIST

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_custom_watchlist)

        // The presenter exists only after this, so processCustomWatchlist must come after it.
        DaggerCustomWatchlistComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .customWatchlistPresenterModule(CustomWatchlistPresenterModule(this))
            .build()
            .inject(this)

        presenter.processCustomWatchlist()
    }

    override fun onCustomWatchlistProcessed(result: CustomWatchlistResult) {
        // The result is only forwarded; the presenter decides what is published.
        presenter.publishResult(result)
    }

    override fun onBackPressed() {
        // Backing out, once confirmed, publishes a USER_CANCELLED result.
        handleExit { _, _ -> presenter.publishResult(CustomWatchlistResult(ResultCode.USER_CANCELLED)) }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        // If safeOnCreate stopped before injection, touching presenter would throw
        // UninitializedPropertyAccessException.
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }
}
