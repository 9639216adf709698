/*
 * Dagger component for the passport tutorial screen, built like the front and back ones from the
 * repository component and TutorialPresenterModule, and injecting TutorialPassportActivity.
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
interface TutorialPassportComponent {

    fun inject(activity: TutorialPassportActivity)
}
