package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.content.Context
import android.graphics.Rect
import org.robolectric.RuntimeEnvironment
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The selfie step of the video selfie: what it shows when it starts, and how it judges where a
 * face is against the box the recording screen made from its frame view (no camera, no server).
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
    fun selfieStepShowsItsUiThenAcceptsOnlyFacesInsideTheFrameBox() {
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

        // A frame view at (100, 100)-(300, 400) on the screen, a camera shown at its own size, the
        // preview starting at (100, 100) of the layout and half as large as the layout.
        val constraint = FacePositionConstraint(100, 100, 300, 400).apply {
            scaleWithVerticalBias(1f, .5f)
            offsetBy(-100f, -100f)
            scaleFromOrigin(.5f)
        }
        assertEquals(0f, constraint.minX)
        assertEquals(0f, constraint.minY)
        assertEquals(100f, constraint.maxX)
        assertEquals(150f, constraint.maxY)

        assertTrue(selfie.isWithinConstraints(Rect(10, 10, 90, 140), constraint))
        assertTrue(selfie.isWithinConstraints(Rect(0, 0, 100, 150), constraint))
        assertFalse(selfie.isWithinConstraints(Rect(10, 10, 110, 140), constraint))
        assertFalse(selfie.isWithinConstraints(Rect(10, -1, 90, 140), constraint))
        assertTrue(selfie.isWithinConstraints(Rect(-500, -500, 5000, 5000), null))

        // A camera that zooms in twice: the box halves around its centre, its vertical middle kept.
        val zoomed = FacePositionConstraint(0, 0, 100, 200).apply { scaleWithVerticalBias(.5f, .5f) }
        assertEquals(25f, zoomed.minX)
        assertEquals(50f, zoomed.minY)
        assertEquals(75f, zoomed.maxX)
        assertEquals(150f, zoomed.maxY)
    }
}
