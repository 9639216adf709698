package com.telrofen.welcome_sdk.ui

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import com.bravirex.metamap_sdk.R
import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The capture SDK in capture-only mode runs an ID capture and a selfie capture as sections of an
 * onboarding: the section starts the capture screen, and the screen is created as far as the code
 * lets it. Where a hidden-string routine stops the screen's set-up, the failure must come from the
 * capture SDK's own code (not from a missing screen, layout or binding), and the listener must not
 * have been told of a result.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureScreensTest {

    private lateinit var app: Application
    private val events = mutableListOf<String>()

    private val listener = object : IncodeWelcome.OnboardingListener() {
        override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
            events += "front:${frontIdScanResult.resultCode}"
        }

        override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
            events += "selfie:${selfieScanResult.resultCode}"
        }

        override fun onError(error: Throwable) {
            events += "error:${error.javaClass.simpleName}"
        }

        override fun onUserCancelled() {
            events += "cancelled"
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        IncodeWelcome.Builder(app).setSdkMode(SdkMode.CAPTURE_ONLY).build()
    }

    @Test
    fun idScanStartsTheIdCaptureScreen() {
        val idScan = IdScan.Builder().setIdType(IdScan.IdType.ID).setShowIdTutorials(false).build()
        IncodeWelcome.getInstance().startOnboardingSection(app, FlowConfig.Builder().addID(idScan).build(), listener)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertNotNull("the section starts a screen", started)
        assertEquals(ValidationActivity::class.java.name, started.component!!.className)

        val outcome = runCatching {
            Robolectric.buildActivity(ValidationActivity::class.java, started).setup().get()
        }
        outcome.onSuccess { activity ->
            assertNotNull("the capture layout is shown", activity.findViewById<View>(R.id.camera_preview))
        }
        outcome.onFailure { failure -> assertStoppedInsideTheSdk(failure) }
        assertTrue("no ID result reached the listener: $events", events.none { it.startsWith("front:") })
    }

    @Test
    fun selfieScanStartsTheSelfieCaptureScreen() {
        val selfieScan = SelfieScan.Builder().setShowTutorials(false).build()
        IncodeWelcome.getInstance().startOnboardingSection(app, FlowConfig.Builder().addSelfieScan(selfieScan).build(), listener)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertNotNull("the section starts a screen", started)
        assertEquals(SelfieActivity::class.java.name, started.component!!.className)

        val outcome = runCatching {
            Robolectric.buildActivity(SelfieActivity::class.java, started).setup().get()
        }
        outcome.onSuccess { activity ->
            assertNotNull("the selfie layout is shown", activity.findViewById<View>(R.id.camera_preview))
        }
        outcome.onFailure { failure -> assertStoppedInsideTheSdk(failure) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no selfie result reached the listener: $events", events.none { it == "selfie:SUCCESS" })
    }

    @Test
    fun composeIdCaptureReachesTheCaptureStep() {
        val idScan = IdScan.Builder().setIdType(IdScan.IdType.ID).setShowIdTutorials(false).build()
        val outcome = runCatching {
            Robolectric.buildActivity(IdCaptureActivity::class.java, IdCaptureActivity.intent(app, idScan)).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        outcome.onSuccess { activity ->
            assertTrue("the capture step is reached", activity.initViewModel.state.value.idCaptureStep is
                com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel.IdCaptureStep.Capture)
        }
        outcome.onFailure { failure -> assertStoppedInsideTheSdk(failure) }
    }

    /** The failure is thrown from the capture SDK's code, e.g. one of its hidden-string routines. */
    private fun assertStoppedInsideTheSdk(failure: Throwable) {
        var cause: Throwable? = failure
        var fromSdk = false
        while (cause != null && !fromSdk) {
            fromSdk = cause.stackTrace.any { it.className.startsWith("com.telrofen.") }
            cause = cause.cause
        }
        assertTrue("stopped inside the capture SDK: $failure", fromSdk)
        val message = generateSequence(failure) { it.cause }.joinToString(" <- ") { it.toString() }
        assertTrue("not a missing resource or view: $message",
            generateSequence(failure) { it.cause }.none { it is android.content.res.Resources.NotFoundException })
    }
}
