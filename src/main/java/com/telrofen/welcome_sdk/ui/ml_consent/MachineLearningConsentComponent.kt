package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope
import dagger.Component

/**
 * Component instances live for one activity; the repository comes from the repository component
 * it depends on, the view from the module built with the activity.
 */
@ActivityScope
@Component(
    dependencies = [IncodeWelcomeRepositoryComponent::class],
    modules = [MachineLearningConsentPresenterModule::class]
)
/**
 * One inject call per activity; the presenter it gets is built over the view module that activity
 * supplied.
 */
interface MachineLearningConsentComponent {
    fun inject(machineLearningConsentActivity: MachineLearningConsentActivity)
}
