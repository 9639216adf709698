/*
 * Dagger module that provides the view passed to its constructor wherever
 * GovernmentValidationContract.View is needed.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import dagger.Module
import dagger.Provides

@Module
class GovernmentValidationPresenterModule(
        private val view: GovernmentValidationContract.View
) {
    @Provides
    fun provideLoginView(): GovernmentValidationContract.View {
        return view
    }
}
