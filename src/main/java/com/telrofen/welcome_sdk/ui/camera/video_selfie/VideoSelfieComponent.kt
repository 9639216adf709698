/*
 * Defines the Dagger graph for the video selfie screen at activity scope. Bindings come from
 * VideoSelfiePresenterModule and from whatever IncodeWelcomeRepositoryComponent exposes, and the
 * result is injected into VideoSelfieActivity.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(
    modules = [VideoSelfiePresenterModule::class],
    dependencies = [IncodeWelcomeRepositoryComponent::class]
)
interface VideoSelfieComponent {

    fun inject(videoSelfieActivity: VideoSelfieActivity)
}
