package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.commons.components.BaseComponent
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope
import dagger.Component

/**
 * One instance per ID capture screen; building it needs the repository component, the SDK's base
 * component (application, preferences, download progress), a BaseValidationPresenterModule and an
 * IdDetectorModule.
 */
@ActivityScope
@Component(
    modules = [
        (BaseValidationPresenterModule::class),
        (IdDetectorModule::class)
    ],
    dependencies = [
        (IncodeWelcomeRepositoryComponent::class),
        (BaseComponent::class)
    ]
)
/**
 * Activity-scoped bindings are single within one component, and each safeOnCreate builds a new
 * component.
 */
interface BaseValidationComponent {
    fun inject(baseValidationActivity: BaseValidationActivity)
}
