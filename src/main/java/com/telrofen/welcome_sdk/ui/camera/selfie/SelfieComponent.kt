/*
 * Dagger activity-scoped component for the selfie screen. SelfiePresenterModule supplies the view,
 * further dependencies come from IncodeWelcomeRepositoryComponent, and both are injected into
 * SelfieActivity.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope
import dagger.Component

@Component(
    modules = [
        (SelfiePresenterModule::class)
    ],
    dependencies = [
        (IncodeWelcomeRepositoryComponent::class)
    ]
)
@ActivityScope
interface SelfieComponent {
    fun inject(selfieActivity: SelfieActivity)
}
