package com.bravirex.example

import android.content.pm.ProviderInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import java.time.Duration
import java.util.Collections
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import standin.verification.VerificationServer

/**
 * The example host and the verification backend stand-in, as the job tests use them
 * (`@get:Rule internal val jobs = HostJobs()`): before each test the stand-in starts, the SDK is pointed at
 * it (the `local` environment), the manifest's start-up provider runs and the host's screen opens;
 * after it, all of that is undone and nothing may have escaped to a thread's top.
 */
internal class HostJobs : ExternalResource() {

    lateinit var server: VerificationServer
    lateinit var host: ExampleHostActivity

    /** The verification the host's button started last, with its request code. */
    lateinit var started: ShadowActivity.IntentForResult
    lateinit var controller: ActivityController<VerificationActivity>

    val activity: VerificationActivity
        get() = controller.get()

    /**
     * What escaped to a thread's top: the SDK's crash reporter hands it on to the handler it found
     * (with none it ends the process), so the test sees it and fails.
     */
    val uncaught: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    /**
     * Taken when the rule is built, and put back in after(), so the handler a test replaces is
     * always restored.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun before() {
        // Installed before the server and the SDK start, so a throw on their threads during set-up
        // is recorded too.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("uncaught on ${thread.name}: ${throwable.stackTraceToString()}")
            uncaught += throwable
        }
        server = VerificationServer.start()
        // Cleared in after(), so one test's server url never reaches the next test.
        System.setProperty(UrlManager.LOCAL_SERVER_PROPERTY, server.url())
        // As in an app: the manifest's start-up provider comes before any activity.
        SdkStartUpProvider().attachInfo(
            RuntimeEnvironment.getApplication(),
            ProviderInfo().apply { authority = "com.bravirex.metamap_sdk.metamap.startup" }
        )
        // setup() takes the host through create, start and resume, so its button is laid out and
        // clickable.
        host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        // The SDK's buttons take a click only a second after the last one (the first, too,
        // counts from time 0): the clock starts past that, as on a device.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    }

    override fun after() {
        // Kept in runCatching, so a failed disconnect cannot stop the rest of the teardown.
        runCatching { DependencyProvider.getAppModule().socketManager.disconnect() }
        DependencyProvider.clear()
        System.clearProperty(UrlManager.LOCAL_SERVER_PROPERTY)
        server.stop()
        // Restored before the assertion, so a failing check still leaves the runner's handler in
        // place.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        // A copy of the synchronized list is compared. Anything recorded fails the test, but only
        // after all cleanup has run.
        assertEquals(emptyList<Throwable>(), uncaught.toList())
    }

    fun localMetadata(): Metadata = Metadata.Builder().additionalData(Metadata.ENV_KEY, "local").build()

    /**
     * Points the host's button at [flowId] of [clientId] and clicks it; [started] is the
     * verification it asked for.
     */
    fun clickHostButton(clientId: String, flowId: String) {
        val button = host.findViewById<MetamapButton>(R.id.metamapButton)
        button.setParams(host, clientId, flowId, localMetadata())
        clickHostButton()
    }

    /** Clicks the host's button as it is set. */
    fun clickHostButton() {
        click(host.findViewById(R.id.metamapButton))
        started = shadowOf(host).nextStartedActivityForResult
        assertNotNull(started)
    }

    /** Opens the verification screen the host asked for. */
    fun startVerificationActivity(): VerificationActivity {
        // Each call builds a new controller, and [activity] then means the newest screen.
        controller = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup()
        return activity
    }

    /** From the host's button to the verification's start screen. */
    fun startFlow(clientId: String, flowId: String): VerificationActivity {
        clickHostButton(clientId, flowId)
        return startVerificationActivity()
    }

    /** From the host's button past the start screen, to the flow's first step. */
    fun startFirstStep(clientId: String, flowId: String): VerificationActivity {
        startFlow(clientId, flowId)
        waitForScreen<StartVerificationFragment>()
        val start = view<View>(R.id.btnActionPrimary)
        // The click waits for the button to be enabled, so it is not sent to a start button that
        // is not yet active.
        waitUntil("the start button enabled") { start.isEnabled }
        click(start)
        return activity
    }

    /** Hands the verification screen's result back to the host, as the system does. */
    fun returnResultToHost() {
        val result = shadowOf(activity)
        // started.intent identifies the request, so the host receives the result under the request
        // code it started with.
        shadowOf(host).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    /**
     * Null while the container holds no fragment.
     */
    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Waits until the screen on top is a [T] with its view, resumed. */
    inline fun <reified T : Fragment> waitForScreen(): T =
        waitFor("screen ${T::class.java.simpleName}") { (screen() as? T)?.takeIf { it.isResumed && it.view != null } }

    /** As [waitForScreen], by the screen's class name (for the SDK's internal screens). */
    fun waitForScreen(name: String): Fragment =
        waitFor("screen $name") { screen()?.takeIf { it.javaClass.simpleName == name && it.isResumed && it.view != null } }

    fun waitUntil(what: String, condition: () -> Boolean) {
        // A false condition becomes null, so waitFor keeps polling; true is the value returned.
        waitFor(what) { if (condition()) true else null }
    }

    /**
     * Idles the main looper (the server's answers come back to it), moving its clock a little each
     * round so delayed work comes due, until [probe] gives a value; fails at the deadline or once
     * something escaped to a thread's top.
     */
    fun <T> waitFor(what: String, probe: () -> T?): T {
        // The deadline is in wall-clock time, not looper time, because idleFor moves the paused
        // clock by 20 ms each round whatever the real time.
        val deadline = System.currentTimeMillis() + TIMEOUT_MILLIS
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Checked before the probe, so a crash shows up as the cause rather than as a timeout.
            uncaught.firstOrNull()?.let { throw AssertionError("failed on a thread while waiting for $what", it) }
            probe()?.let { return it }
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError(
                    "waited in vain for $what; on screen: ${screen()?.javaClass?.simpleName}; " +
                        "requests: ${server.requests()}"
                )
            }
            // The real sleep lets other threads post their answers. A round takes at least 20 ms,
            // so within 20 000 ms there are at most about 1000 rounds, and the looper clock moves
            // about 20 s at most.
            Thread.sleep(20)
        }
    }

    /**
     * Runs only what is due now; the clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The view [id] of the screen on top, or else of the verification screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(id: Int): T = (screen()?.view?.findViewById<View>(id) ?: activity.findViewById(id)) as T

    /**
     * Clicks [view] a while after anything before, as a user does: the SDK's single-click guard
     * ignores a click within its interval of the last one, and the paused main looper's clock only
     * moves when a test moves it.
     */
    fun click(view: View) {
        // 1.5 s is more than the 1 s guard, so two clicks in a row are always 1.5 s apart on the
        // looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        view.performClick()
        // Runs what the click posted.
        idle()
    }

    /** Clicks the primary button of the screen on top. */
    fun clickPrimary() = click(view(R.id.btnActionPrimary))

    /** The state of [inputId] at the stand-in (of the only verification). */
    fun serverInput(inputId: String): JSONObject {
        // single() throws unless the server holds exactly one verification.
        val inputs = server.verifications().single().snapshot().getJSONArray("inputs")
        for (i in 0 until inputs.length()) {
            if (inputs.getJSONObject(i).getString("id") == inputId) return inputs.getJSONObject(i)
        }
        // An absent input gives an empty object, so callers see missing keys rather than an
        // exception.
        return JSONObject()
    }

    companion object {
        /**
         * Real milliseconds, not looper time.
         */
        const val TIMEOUT_MILLIS = 20_000L
    }
}
