package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class CustomWatchlistContract {

    interface View : BaseView {
        /** The server checked the user against the custom watchlist, or the check failed. */
        fun onCustomWatchlistProcessed(result: CustomWatchlistResult)
    }

    interface Presenter : BasePresenter {
        /**
         * Starts the server check; the outcome comes back through onCustomWatchlistProcessed.
         */
        fun processCustomWatchlist()
        /**
         * Hands a result, including a cancellation, to the module's bus.
         */
        fun publishResult(result: CustomWatchlistResult)
    }
}
