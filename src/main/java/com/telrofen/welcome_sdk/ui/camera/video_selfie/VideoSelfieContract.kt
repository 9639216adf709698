/*
 * Pairs the video selfie view and presenter; only the presenter adds a member, for sending a
 * result.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

internal interface VideoSelfieContract {

    interface View : BaseView

    interface Presenter : BasePresenter {

        fun publishResult(result: VideoSelfieResult)
    }
}
