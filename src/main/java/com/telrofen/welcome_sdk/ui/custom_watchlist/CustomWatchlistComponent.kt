package com.telrofen.welcome_sdk.ui.custom_watchlist

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

/**
 * Injects the custom watchlist screen; the repository comes from the [IncodeWelcomeRepositoryComponent].
 */
@ActivityScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [CustomWatchlistPresenterModule::class])
interface CustomWatchlistComponent {
    /**
     * Fills the activity's presenter, built from the repository and the activity as view.
     */
    fun inject(activity: CustomWatchlistActivity)
}
