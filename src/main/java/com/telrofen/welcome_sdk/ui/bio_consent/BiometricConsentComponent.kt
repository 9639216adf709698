/*
 * Activity-scoped Dagger component that joins the presenter module with objects exposed by the
 * repository component.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [BiometricConsentPresenterModule::class])
interface BiometricConsentComponent {
    /**
     * Fills the activity's injected fields, so call it before those fields are used.
     */
    fun inject(biometricConsentActivity: BiometricConsentActivity)
}
