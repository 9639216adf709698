package com.telrofen.welcome_sdk

import android.os.Looper
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeTest {

    @Test
    fun idScanSectionInCaptureOnlyModeStartsTheIdCaptureAndReportsTheFrontSide() {
        val app = RuntimeEnvironment.getApplication()
        IncodeWelcome.Builder(app)
            .setSdkMode(SdkMode.CAPTURE_ONLY)
            .build()
        assertTrue(IncodeWelcome.isInitialized())
        assertTrue(IncodeWelcome.getInstance().isCaptureOnlyMode)

        val idScan = IdScan.Builder()
            .setShowIdTutorials(false)
            .setIdType(IdScan.IdType.ID)
            .setScanStep(IdScan.ScanStep.FRONT)
            .build()
        val flowConfig = FlowConfig.Builder()
            .addID(idScan)
            .build()
        val frontResults = mutableListOf<IdScanResult>()
        var completedFlowTag: String? = null
        val listener = object : IncodeWelcome.OnboardingListener() {
            override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
                frontResults.add(frontIdScanResult)
            }

            override fun onOnboardingSectionCompleted(flowTag: String) {
                completedFlowTag = flowTag
            }
        }

        IncodeWelcome.getInstance().startOnboardingSection(app, flowConfig, listener)

        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(ValidationActivity::class.java.name, started.component?.className)
        assertTrue(started.getSerializableExtra(Modules.ID.name) is IdScan)

        // The capture screen publishes the front side; only the front was asked for, so the
        // section ends with it.
        val front = IdScanResult()
        front.idImagePath = "front.jpg"
        IncodeWelcome.getInstance().frontIdScanBus.onNext(front)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(front), frontResults)
        assertEquals(Modules.ID.name, completedFlowTag)
    }
}
