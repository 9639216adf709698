/*
 * Builds a Dagger graph for the video upload screen from the objects that the repository component
 * exposes and the bindings in the presenter module, then fills in the fragment's injected fields.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope
import dagger.Component

@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [VideoUploadPresenterModule::class])
@ActivityScope
interface VideoUploadComponent {
    fun inject(target: VideoUploadFragment)
}
