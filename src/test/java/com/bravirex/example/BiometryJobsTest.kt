package com.bravirex.example

import android.Manifest
import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.verification.VerificationServer

/**
 * The biometry jobs (selfie, liveness video, voice liveness, video KYC), each run from the
 * example host's start against the verification backend stand-in.
 *
 * The video screens stop at the camera: the build has no CameraX implementation (no
 * camera-camera2), so the camera cannot be opened; the tests leave the camera permission
 * unanswered and end at the capture screen's permission request. Flows with a selfie or a
 * document step stop where the screens build the capture SDK (`IncodeWelcome.Builder.build()`,
 * whose `FaceRecogModule` static initialiser throws).
 */
@RunWith(RobolectricTestRunner::class)
class BiometryJobsTest {

    private lateinit var server: VerificationServer

    /**
     * What reached the default uncaught exception handler, as an app's own handler would see it;
     * with it in place, the SDK's crash reporter hands crashes on instead of ending the process.
     */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> crashes += throwable }
        server = VerificationServer.start()
        System.setProperty("metamap.server.url", server.url())
        SdkStartUpProvider().attachInfo(
            RuntimeEnvironment.getApplication(),
            ProviderInfo().apply { authority = "com.bravirex.metamap_sdk.metamap.startup" }
        )
    }

    @After
    fun tearDown() {
        DependencyProvider.clear()
        server.stop()
        System.clearProperty("metamap.server.url")
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /**
     * Starts [flowId] from the host's button and returns the verification screen it opened.
     */
    private fun startFromHost(flowId: String): VerificationActivity {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val button = host.findViewById<MetamapButton>(R.id.metamapButton)
        if (flowId != ExampleHostActivity.FLOW_ID) {
            val metadata = Metadata.Builder().additionalData(Metadata.ENV_KEY, "local").build()
            button.setParams(host, ExampleHostActivity.CLIENT_ID, flowId, metadata)
        }
        click(button)
        val started = shadowOf(host).nextStartedActivityForResult
        return Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup().get()
    }

    /**
     * Clicks [view] once the SDK's single-click interval has passed on the device clock.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("clicked", view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("waited for $what", condition())
    }

    private fun VerificationActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun VerificationActivity.screenName(): String? = screen()?.javaClass?.simpleName

    private fun VerificationActivity.clickPrimary() =
        click(screen()!!.requireView().findViewById(R.id.btnActionPrimary))

    /**
     * Opens the start screen of [flowId] and starts the verification.
     */
    private fun startVerification(flowId: String): VerificationActivity {
        val activity = startFromHost(flowId)
        waitFor("start screen") { activity.screen() is StartVerificationFragment }
        activity.clickPrimary()
        return activity
    }

    /**
     * The screen asks for [permissions] before it opens the camera.
     */
    private fun VerificationActivity.assertAskedFor(vararg permissions: String) {
        waitFor("permission request") { shadowOf(this).lastRequestedPermission != null }
        assertEquals(permissions.toList(), shadowOf(this).lastRequestedPermission.requestedPermissions.toList())
    }

    /**
     * The first screen of [flowId] builds the capture SDK, which throws.
     */
    private fun assertStopsWhereTheCaptureSdkIsBuilt(flowId: String) {
        val failure = runCatching {
            val activity = startFromHost(flowId)
            waitFor("start screen") { activity.screen() is StartVerificationFragment }
            waitFor("the capture SDK is built") { crashes.isNotEmpty() }
        }.exceptionOrNull() ?: crashes.firstOrNull()
        assertNotNull("the capture SDK is built", failure)
        assertTrue(
            failure.toString(),
            generateSequence(failure) { it.cause }.any { it is ExceptionInInitializerError }
        )
    }

    @Test
    fun selfieStopsWhereTheCaptureSdkIsBuilt() {
        assertStopsWhereTheCaptureSdkIsBuilt(ExampleHostActivity.FLOW_ID)
    }

    @Test
    fun voiceLivenessStopsWhereTheCaptureSdkIsBuilt() {
        assertStopsWhereTheCaptureSdkIsBuilt("standin-voice-flow")
    }

    @Test
    fun livenessVideoOpensTheRecorder() {
        val activity = startVerification("jobbio-flow")
        waitFor("liveness hint") { activity.screenName() == "VideoLivenessHintFragment" }
        activity.clickPrimary()
        waitFor("liveness recorder") { activity.screenName() == "VideoLivenessFragment" }
        activity.assertAskedFor(Manifest.permission.CAMERA)
    }

    @Test
    fun videoKycOpensTheRecorder() {
        val activity = startVerification("jobbio-kyc-flow")
        waitFor("video KYC recorder") { activity.screenName() == "VideoKycFragment" }
        activity.assertAskedFor(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
