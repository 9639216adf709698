/*
 * Dagger component, scoped per activity, that combines the repository component with the view
 * module and injects the resulting graph into IDTypeChooserActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(
        dependencies = [(IncodeWelcomeRepositoryComponent::class)],
        modules = [(IDTypeChooserPresenterModule::class)]
)
interface IDTypeChooserComponent {
    fun inject(activity: IDTypeChooserActivity)
}
