package com.bravirex.example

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
 */
@RunWith(RobolectricTestRunner::class)
class BiometryJobsTest {

    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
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

    @Test
    fun livenessVideo() {
        val activity = startFromHost("jobbio-flow")
        waitFor("start screen") { activity.screen() is StartVerificationFragment }
        activity.screen()!!.requireView().findViewById<View>(R.id.btnActionPrimary).let(::click)
        waitFor("liveness hint") { activity.screen()?.javaClass?.simpleName == "VideoLivenessHintFragment" }
        activity.screen()!!.requireView().findViewById<View>(R.id.btnActionPrimary).let(::click)
        waitFor("liveness camera", 5000) { activity.screen()?.javaClass?.simpleName == "Nope" }
    }
}
