package com.bravirex.example

import android.Manifest
import android.content.Context
import android.content.pm.ProviderInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.email.EmailVerificationFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment
import com.bravirex.sdk_components.widget.PassCodeView
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The form jobs (phone, e-mail, location, web step), each started from the example
 * host against the verification backend stand-in, with a flow of the stand-in that holds only the
 * job's step (`jobforms-*` flows of client `jobforms-client`), and driven to the success screen
 * that follows the step.
 */
@RunWith(RobolectricTestRunner::class)
class FormJobsTest {

    private lateinit var server: VerificationServer

    /**
     * What threads threw: the SDK's crash reporter hands an uncaught exception to the handler
     * that was there before it (as an app's own), instead of ending the process.
     */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            System.err.println("uncaught in ${thread.name}: ${throwable.stackTraceToString()}")
            uncaught.add(throwable)
        }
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
        System.clearProperty("metamap.server.url")
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    @Test
    fun phoneWithSmsCodeAWrongCodeThenTheRightOne() {
        val activity = startFlow("jobforms-phone")
        val phoneScreen = waitForScreen<PhoneInputFragment>(activity)
        val phoneView = phoneScreen.requireView()
        waitUntil("the country code shown") {
            phoneView.findViewById<android.widget.TextView>(R.id.tvCountryCode).text.isNotBlank()
        }
        phoneView.findViewById<EditText>(R.id.etPhone).setText("5512345678")
        idle()
        click(phoneView.findViewById<View>(R.id.btnActionPrimary))

        val smsScreen = waitForScreen<SmsInputFragment>(activity)
        val sent = server.outbox().last { it.getString("channel") == "sms" }
        val code = sent.getString("code")
        assertTrue(sent.getString("to").endsWith("5512345678"))

        val smsView = smsScreen.requireView()
        val passCode = smsView.findViewById<PassCodeView>(R.id.pcvPassCode)
        type(passCode, if (code == "0000") "1111" else "0000")
        waitUntil("the wrong code's error") { smsView.findViewById<View>(R.id.tvErrorHint).visibility == View.VISIBLE }
        assertEquals(
            "phoneNumberWithConfirmationCode.wrongConfirmationCode",
            lastProcessed("phone-number-with-confirmation-code").getJSONObject("error").getString("code")
        )

        // Tapping the errored code clears it; the right code is typed then.
        click(passCode)
        idle()
        type(passCode, code)
        waitForScreen<VerificationSuccessFragment>(activity)
        val phone = serverInput("phone-number-with-confirmation-code")
        assertTrue(phone.getBoolean("completed"))
        assertEquals(sent.getString("to"), phone.getJSONObject("data").getString("phoneNumber"))
    }

    @Test
    fun emailWithCode() {
        val activity = startFlow("jobforms-email")
        val screen = waitForScreen<EmailVerificationFragment>(activity)
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.etEmail).setText("jobforms@example.com")
        click(view.findViewById<View>(R.id.btnActionPrimary))

        val passCode = view.findViewById<PassCodeView>(R.id.pcvCode)
        waitUntil("the code field") { passCode.visibility == View.VISIBLE }
        val code = server.lastCodeSentTo("jobforms@example.com")
        assertNotNull(code)
        type(passCode, code!!)

        waitForScreen<VerificationSuccessFragment>(activity)
        val email = serverInput("email-address-with-confirmation-code")
        assertTrue(email.getBoolean("completed"))
        assertEquals("jobforms@example.com", email.getJSONObject("data").getString("emailAddress"))
    }

    @Test
    fun locationFromTheDevice() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        val activity = startFlow("jobforms-location")
        val screen = waitForScreen<VerifyLocationFragment>(activity)
        val button = screen.requireView().findViewById<android.widget.TextView>(R.id.btnPrimaryAction)
        // The permission is there and the step is optional: the screen asks to continue.
        waitUntil("the continue button") {
            button.text.toString() == activity.getString(R.string.metamap_label_continue)
        }
        click(button)
        idle()

        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 19.4326
            longitude = -99.1332
            accuracy = 12f
            time = System.currentTimeMillis()
        })

        waitForScreen<VerificationSuccessFragment>(activity)
        val location = serverInput("geolocation-data")
        assertTrue(location.getBoolean("completed"))
        assertEquals(19.4326, location.getJSONObject("data").getDouble("lat"), 1e-6)
        assertEquals(-99.1332, location.getJSONObject("data").getDouble("long"), 1e-6)
    }

    @Test
    fun webVerificationPageFillsTheStepAndReportsSuccess() {
        val activity = startFlow("jobforms-web")
        val screen = waitForScreen<WebVerificationFragment>(activity)
        val webView = screen.requireView().findViewById<WebView>(R.id.wvWebVerification)
        val shadowWebView = shadowOf(webView)
        assertTrue(shadowWebView.lastLoadedUrl.startsWith("web/standin-web-check?language="))
        val bridge = shadowWebView.getJavascriptInterface("AndroidBridge")
        assertNotNull(bridge)

        // The page: it says it is ready, fills its input at the backend, and reports success.
        bridge.javaClass.getMethod("onReady").invoke(bridge)
        idle()
        val verificationId = server.verifications().single().id
        post("verifications/$verificationId/inputs/standin-web-check", JSONObject().put("data", JSONObject().put("checked", true)))
        waitUntil("the web input processed") { serverInput("standin-web-check").optBoolean("completed") }
        bridge.javaClass.getMethod("onSuccess").invoke(bridge)

        waitForScreen<VerificationSuccessFragment>(activity)
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Starts [flowId] from the host's button and passes the start screen.
     */
    private fun startFlow(flowId: String): VerificationActivity {
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup().get()
        val button = host.findViewById<MetamapButton>(R.id.metamapButton)
        button.setParams(host, CLIENT_ID, flowId, Metadata.Builder().additionalData(Metadata.ENV_KEY, "local").build())
        click(button)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val start = waitForScreen<StartVerificationFragment>(activity)
        click(start.requireView().findViewById<View>(R.id.btnActionPrimary))
        idle()
        return activity
    }

    private inline fun <reified T : Fragment> waitForScreen(activity: VerificationActivity): T =
        waitFor("screen ${T::class.java.simpleName}") {
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? T)
                ?.takeIf { it.isResumed && it.view != null }
        }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        waitFor(what) { if (condition()) true else null }
    }

    private fun <T> waitFor(what: String, probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // The clock moves a little each round, so delayed main-thread work comes due too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            probe()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("waited in vain for $what; requests: ${server.requests()}; uncaught: $uncaught")
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks [view] a while after anything before, as a user does: the SDK's single-click guard
     * ignores a click within its interval of the clock's start or of the last click, and the
     * paused main looper's clock only moves when a test moves it.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        view.performClick()
        idle()
    }

    /**
     * Types [code] on the code view, one digit at a time (as its key listener appends them; the
     * test's key map has no digits for key events).
     */
    private fun type(passCode: PassCodeView, code: String) {
        code.forEach { digit -> passCode.enteredCode = passCode.enteredCode + digit }
        idle()
    }

    /**
     * The state of [inputId] at the stand-in (of the only verification).
     */
    private fun serverInput(inputId: String): JSONObject {
        val inputs = server.verifications().single().snapshot().getJSONArray("inputs")
        for (i in 0 until inputs.length()) {
            if (inputs.getJSONObject(i).getString("id") == inputId) return inputs.getJSONObject(i)
        }
        return JSONObject()
    }

    /**
     * The last "verification.input.processed" of [inputId] with its outcome (status 200).
     */
    private fun lastProcessed(inputId: String): JSONObject =
        server.emittedEvents()
            .filter { it.getString("event") == VerificationServer.EVENT_INPUT_PROCESSED }
            .map { it.getJSONObject("payload") }
            .last { it.getString("id") == inputId && it.getInt("status") == 200 }

    /**
     * A JSON POST with the verification's access token, as the web step's page makes it.
     */
    private fun post(path: String, body: JSONObject) {
        val token = DependencyProvider.toolsModule.prefetchDataHolder.prefetchedData.accessToken
        val connection = URL("${server.url()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(202, connection.responseCode)
        connection.disconnect()
    }

    private companion object {
        const val CLIENT_ID = "jobforms-client"
    }
}
