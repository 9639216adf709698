package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.ui.camera.CameraContract
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState

/**
 * What the recording screen of the video selfie does for its scan steps.
 */
interface VideoRecordingContract {

    /**
     * The Selfie step gets this view as well as the presenter (see
     * VideoRecordingPresenter.configure), so calls reach it from both. It extends
     * CameraContract.View, so the camera calls of the base presenter reach the same screen.
     */
    interface View : CameraContract.View {
        /** Marks the step as running in the progress bar. */
        fun startVideoSelfieProgressStep(scanState: VideoSelfieScanState)

        /** Marks the step as done in the progress bar. */
        fun finishVideoSelfieProgressStep(scanState: VideoSelfieScanState)

        /** Shows or hides the hint under the camera outline. */
        fun setFeedbackBottomVisible(visible: Boolean)

        /** Shows or hides the warnings on top: lenses found, mask found. */
        fun setFeedbackTopVisible(lensesVisible: Boolean, maskVisible: Boolean)

        /** Shows the state of the selfie step with its message. */
        fun setSelfieUIState(uiState: UiState, @StringRes messageRes: Int)

        /** Shows or hides the selfie step's UI; [onDone] runs once that is done. */
        fun setSelfieUIVisible(visible: Boolean, onDone: Runnable?)

        /** Hides the outline the face is placed in. */
        fun hideCircleCameraOutline()

        /** Tells the user the step cannot go on without a connection. */
        fun showNoNetworkMessage(scanState: VideoSelfieScanState)

        /** A step ended with an error. */
        fun onError(throwable: Throwable)
    }
}
