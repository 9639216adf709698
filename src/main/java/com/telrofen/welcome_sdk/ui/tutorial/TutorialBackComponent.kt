/*
 * Dagger component for the back-side tutorial screen: takes the repository from
 * IncodeWelcomeRepositoryComponent, gets its view from TutorialPresenterModule and injects
 * TutorialBackActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(
        dependencies = [(IncodeWelcomeRepositoryComponent::class)],
        modules = [(TutorialPresenterModule::class)]
)
interface TutorialBackComponent {

    fun inject(activity: TutorialBackActivity)
}
