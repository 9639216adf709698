package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selfie step of the video selfie: what it shows when it starts (no camera, no server).
 */
@RunWith(RobolectricTestRunner::class)
class SelfieScanStepTest {

    /** Writes down what the step asks of the recording screen. */
    private class RecordingView : VideoRecordingContract.View {
        val calls = mutableListOf<String>()

        override fun startVideoSelfieProgressStep(scanState: VideoSelfieScanState) {
            calls += "progress started $scanState"
        }

        override fun finishVideoSelfieProgressStep(scanState: VideoSelfieScanState) {
            calls += "progress finished $scanState"
        }

        override fun setFeedbackBottomVisible(visible: Boolean) {
            calls += "bottom feedback $visible"
        }

        override fun setFeedbackTopVisible(lensesVisible: Boolean, maskVisible: Boolean) {
            calls += "top feedback $lensesVisible $maskVisible"
        }

        override fun setSelfieUIState(uiState: UiState, messageRes: Int) {
            calls += "state $uiState $messageRes"
        }

        override fun setSelfieUIVisible(visible: Boolean, onDone: Runnable?) {
            calls += "selfie ui $visible"
            onDone?.run()
        }

        override fun hideCircleCameraOutline() = Unit
        override fun showNoNetworkMessage(scanState: VideoSelfieScanState) = Unit
        override fun onError(throwable: Throwable) = Unit
        override fun getCameraPreview(): CameraPreview? = null
        override fun isVoiceOverActive(): Boolean = false
        override fun enteredManualCaptureMode() = Unit
        override fun closeScreen() = Unit
        override fun showNoNetworkMessage() = Unit
        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) = Unit
        override fun getScreenWidth(): Int = 1080
        override fun getScreenHeight(): Int = 1920
        override fun getScreenDensity(): Float = 1f
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun selfieStepShowsItsUiWhenItStarts() {
        val view = RecordingView()
        val selfie = Selfie(
            view, null, null, null, false, false, false, false, false,
            VideoSelfie.SelfieMode.SELFIE_MATCH, 0, null
        )

        selfie.start()
        assertEquals(
            listOf(
                "progress started SELFIE_SCAN",
                "bottom feedback true",
                "state FEEDBACK ${R.string.onboard_sdk_video_selfie_feedback_selfie}",
                "selfie ui true"
            ),
            view.calls
        )
    }
}
