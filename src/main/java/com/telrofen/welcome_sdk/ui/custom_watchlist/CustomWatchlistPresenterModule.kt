/*
 * Dagger module that supplies the view given to its constructor wherever
 * CustomWatchlistContract.View is injected, including the presenter.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import dagger.Module
import dagger.Provides

@Module
class CustomWatchlistPresenterModule {
    val view: CustomWatchlistContract.View

    constructor(view: CustomWatchlistContract.View) {
        this.view = view
    }

    @Provides
    fun provideCustomWatchlistView(): CustomWatchlistContract.View {
        return view
    }
}
