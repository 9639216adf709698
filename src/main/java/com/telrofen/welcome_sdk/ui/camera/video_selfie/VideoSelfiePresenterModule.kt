/*
 * Supplies the view given at construction to Dagger for the presenter's constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import dagger.Module
import dagger.Provides

@Module
internal class VideoSelfiePresenterModule(val view: VideoSelfieContract.View) {
    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View = view
}
