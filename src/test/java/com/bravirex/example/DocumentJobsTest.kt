package com.bravirex.example

import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.time.Duration
import org.json.JSONObject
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
 * The document jobs run from the example host's button against the verification backend
 * stand-in. Only the document consent is here: a flow with a document step builds the capture SDK
 * as soon as its start screen is resumed (BaseVerificationFragment), and that build stops on
 * FaceRecogModule's static initialiser, so the document, proof of residency and dynamic input
 * jobs cannot get past the start screen under test.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    private lateinit var server: VerificationServer
    private lateinit var activity: VerificationActivity

    /**
     * A failure on one of the SDK's worker threads: kept here and raised in the test (with no
     * handler before it, the SDK's crash reporter would end the process).
     */
    @Volatile
    private var uncaught: Throwable? = null
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> uncaught = throwable }
        server = VerificationServer.start()
        System.setProperty(UrlManager.LOCAL_SERVER_PROPERTY, server.url())
        SdkStartUpProvider().attachInfo(
            RuntimeEnvironment.getApplication(),
            ProviderInfo().apply { authority = "com.bravirex.metamap_sdk.metamap.startup" }
        )
    }

    @After
    fun tearDown() {
        DependencyProvider.clear()
        System.clearProperty(UrlManager.LOCAL_SERVER_PROPERTY)
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    @Test
    fun theDocumentConsentIsSignedAndTheVerificationEnds() {
        startFirstStep(CONSENT_FLOW)
        awaitScreen("DocumentConsentFragment")
        view<CheckBox>(R.id.cbUserConsent).isChecked = true
        click(R.id.btnActionPrimary)

        awaitScreen("VerificationSuccessFragment")
        val sent = verificationSnapshot().getJSONArray("received").toString()
        assertTrue(sent, sent.contains("additional-consents") && sent.contains("brazil-credit-check"))
    }

    // ------------------------------------------------------------------ helpers

    /**
     * From the host's button to the verification's first step: the host starts the SDK, whose
     * start screen opens it.
     */
    private fun startFirstStep(flowId: String) {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val metadata = Metadata.Builder().additionalData(Metadata.ENV_KEY, "local").build()
        host.findViewById<MetamapButton>(R.id.metamapButton).setParams(host, CLIENT, flowId, metadata)
        pastDoubleClickGuard()
        host.findViewById<MetamapButton>(R.id.metamapButton).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        activity = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup().get()
        awaitScreen("StartVerificationFragment")
        await("start button enabled") { view<View>(R.id.btnActionPrimary).isEnabled }
        click(R.id.btnActionPrimary)
    }


    private fun screen(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun awaitScreen(name: String) = await("screen $name (now ${screen()?.javaClass?.simpleName})") {
        screen()?.javaClass?.simpleName == name && screen()?.isResumed == true && screen()?.view != null
    }

    /**
     * Runs the main looper until [condition] holds: the server's answers come in on other
     * threads and are posted to it.
     */
    private fun await(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            uncaught?.let { throw AssertionError("failed on a worker thread", it) }
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; requests: ${server.requests()}")
    }

    /**
     * The SDK's buttons take one click a second, counted from the device's start; the clock of
     * the test device starts near zero, so it is moved on before each click.
     */
    private fun pastDoubleClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> view(id: Int): T =
        (screen()?.view?.findViewById<View>(id) ?: activity.findViewById(id)) as T

    private fun click(id: Int) {
        val target = view<View>(id)
        assertTrue("view ${activity.resources.getResourceEntryName(id)} enabled", target.isEnabled)
        pastDoubleClickGuard()
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun verificationSnapshot(): JSONObject = server.verifications().single().snapshot()

    private companion object {
        const val CLIENT = "jobdoc-client"
        const val CONSENT_FLOW = "jobdoc-consent-flow"
    }
}
