/*
 * Presents the video selfie screen and forwards its result to the SDK-wide video selfie bus.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import javax.inject.Inject

/**
 * Receives the view that VideoSelfiePresenterModule provides.
 */
internal class VideoSelfiePresenter @Inject constructor(view: VideoSelfieContract.View) :
    BaseModulePresenter(view), VideoSelfieContract.Presenter {

    override fun onDestroy() {
    }

    override fun publishResult(result: VideoSelfieResult) {
        // The bus is read from the singleton on each call rather than stored, so the current
        // instance's bus is always used.
        val videoSelfieBus =
            IncodeWelcome.getInstance().videoSelfieBus

        super.publishResult(videoSelfieBus, result)
    }
}
