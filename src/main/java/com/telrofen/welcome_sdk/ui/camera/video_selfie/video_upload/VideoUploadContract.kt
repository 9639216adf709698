package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter

/**
 * What the video upload screen and its presenter do for each other.
 */
interface VideoUploadContract {

    /**
     * VideoUploadFragment finishes its activity in startNextStep, so that call ends the screen.
     */
    interface View {
        /** The upload is over ([success] tells whether the video reached the server). */
        fun startNextStep(success: Boolean)

        /** The upload failed; with [isRetry] the user can try again. */
        fun showError(isRetry: Boolean = true)

        /** The device has no connection. */
        fun showNetworkError()
    }

    /**
     * uploadVideo may be called again after a failure; it resumes at the failed VideoUploadStep.
     */
    interface Presenter : BasePresenter {
        /** Runs the upload from the step it stopped at. */
        fun uploadVideo()

        /** Hands the module's result to the SDK. */
        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }
}
