/*
 * Hands Dagger the view given to the constructor, so any code in this graph that asks for
 * VideoUploadContract.View gets that same object.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import dagger.Module
import dagger.Provides

@Module
class VideoUploadPresenterModule(val mView: VideoUploadContract.View) {

    @Provides
    fun provideVideoUploadView(): VideoUploadContract.View {
        return mView
    }
}
