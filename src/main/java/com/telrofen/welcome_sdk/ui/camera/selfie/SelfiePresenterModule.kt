package com.telrofen.welcome_sdk.ui.camera.selfie

import dagger.Module
import dagger.Provides

/**
 * This is a Dagger module. We use this to pass in the View
 * dependency.
 */
@Module
class SelfiePresenterModule(private val mView: SelfieContract.View) {
    /**
     * Returns the view given to the constructor, so every injection gets that same instance.
     */
    @Provides
    fun provideSelfieView(): SelfieContract.View {
        return mView
    }
}
