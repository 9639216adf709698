package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

/**
 * Injects the user consent screen; the repository comes from the [IncodeWelcomeRepositoryComponent].
 */
@ActivityScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [UserConsentPresenterModule::class])
interface UserConsentComponent {
    /**
     * The activity gets its presenter through this call; the builder needs both the module and the
     * repository component.
     */
    fun inject(activity: UserConsentActivity)
}
