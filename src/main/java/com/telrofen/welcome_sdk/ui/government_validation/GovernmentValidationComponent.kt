/*
 * Dagger component, limited to one activity's scope, that injects GovernmentValidationActivity
 * from the presenter module and the repository component it depends on.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(
        dependencies = [(IncodeWelcomeRepositoryComponent::class)],
        modules = [(GovernmentValidationPresenterModule::class)]
)
interface GovernmentValidationComponent {
    fun inject(activity: GovernmentValidationActivity)
}
