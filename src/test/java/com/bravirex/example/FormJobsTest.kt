package com.bravirex.example

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapCountDownTimer
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.feature.email.EmailVerificationFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment
import com.bravirex.sdk_components.widget.PassCodeView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.verification.VerificationServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The form jobs (phone, e-mail, location, web step), each started from the example
 * host against the verification backend stand-in, with a flow of the stand-in that holds only the
 * job's step (`jobforms-*` flows of client `jobforms-client`), and driven to the success screen
 * that follows the step.
 */
@RunWith(RobolectricTestRunner::class)
class FormJobsTest {

    @get:Rule
    internal val jobs = HostJobs()

    @Test
    fun phoneWithSmsCodeAWrongCodeThenTheRightOne() {
        val smsView = phoneNumberEntered()
        val sent = jobs.server.outbox().last { it.getString("channel") == "sms" }
        val code = sent.getString("code")
        assertTrue(sent.getString("to").endsWith("5512345678"))

        val passCode = smsView.findViewById<PassCodeView>(R.id.pcvPassCode)
        type(passCode, if (code == "0000") "1111" else "0000")
        jobs.waitUntil("the wrong code's error") { smsView.findViewById<View>(R.id.tvErrorHint).visibility == View.VISIBLE }
        assertEquals(
            "phoneNumberWithConfirmationCode.wrongConfirmationCode",
            lastProcessed("phone-number-with-confirmation-code").getJSONObject("error").getString("code")
        )

        // Tapping the errored code clears it; the right code is typed then.
        jobs.click(passCode)
        jobs.idle()
        type(passCode, code)
        jobs.waitForScreen<VerificationSuccessFragment>()
        val phone = jobs.serverInput("phone-number-with-confirmation-code")
        assertTrue(phone.getBoolean("completed"))
        assertEquals(sent.getString("to"), phone.getJSONObject("data").getString("phoneNumber"))
    }

    @Test
    fun phoneRightCodeOnTheLastAttemptIsVerified() {
        val smsView = phoneNumberEntered()
        val code = jobs.server.outbox().last { it.getString("channel") == "sms" }.getString("code")
        val passCode = smsView.findViewById<PassCodeView>(R.id.pcvPassCode)
        repeat(4) { wrong ->
            type(passCode, if (code == "0000") "1111" else "0000")
            jobs.waitUntil("wrong code ${wrong + 1} refused") {
                smsView.findViewById<View>(R.id.tvErrorHint).visibility == View.VISIBLE &&
                    jobs.server.emittedEvents().count {
                        it.getString("event") == VerificationServer.EVENT_INPUT_PROCESSED &&
                            it.getJSONObject("payload").has("error")
                    } == wrong + 1
            }
            jobs.click(passCode)
            jobs.idle()
        }
        // The fifth and last attempt: the backend takes the right code, and so does the screen.
        type(passCode, code)
        jobs.waitForScreen<VerificationSuccessFragment>()
        assertTrue(jobs.serverInput("phone-number-with-confirmation-code").getBoolean("completed"))
    }

    @Test
    fun emailWithCode() {
        jobs.startFirstStep(CLIENT_ID, "jobforms-email")
        val screen = jobs.waitForScreen<EmailVerificationFragment>()
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.etEmail).setText("jobforms@example.com")
        jobs.click(view.findViewById<View>(R.id.btnActionPrimary))

        val passCode = view.findViewById<PassCodeView>(R.id.pcvCode)
        jobs.waitUntil("the code field") { passCode.visibility == View.VISIBLE }
        val code = jobs.server.lastCodeSentTo("jobforms@example.com")
        assertNotNull(code)
        type(passCode, code!!)

        jobs.waitForScreen<VerificationSuccessFragment>()
        val email = jobs.serverInput("email-address-with-confirmation-code")
        assertTrue(email.getBoolean("completed"))
        assertEquals("jobforms@example.com", email.getJSONObject("data").getString("emailAddress"))
    }

    @Test
    fun locationFromTheDevice() {
        val locationManager = locationStepStarted()
        continueOnTheLocationScreen()

        shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 19.4326
            longitude = -99.1332
            accuracy = 12f
            time = System.currentTimeMillis()
        })

        jobs.waitForScreen<VerificationSuccessFragment>()
        val location = jobs.serverInput("geolocation-data")
        assertTrue(location.getBoolean("completed"))
        assertEquals(19.4326, location.getJSONObject("data").getDouble("lat"), 1e-6)
        assertEquals(-99.1332, location.getJSONObject("data").getDouble("long"), 1e-6)
    }

    @Test
    fun locationTimeOutThenRetryWithTheProviderOffAsksForTheLocationSettings() {
        val locationManager = locationStepStarted()
        continueOnTheLocationScreen()
        // No fix comes within the step's 30 s: the time-out screen; its retry returns to the step.
        // (Robolectric's CountDownTimer never runs out by itself, so its callback is called.)
        val viewModel = ViewModelProvider(jobs.waitForScreen<VerifyLocationFragment>())[LocationViewModel::class.java]
        val timer = LocationViewModel::class.java.getDeclaredField("countDownTimer").apply { isAccessible = true }
        assertEquals(30_000L, (timer.get(viewModel) as MetaMapCountDownTimer).millisInFuture)
        viewModel.onCountDownFinished()
        jobs.waitForScreen("BaseErrorFragment")
        jobs.clickPrimary()

        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        continueOnTheLocationScreen()
        // The dialog that leads to the location settings (under the loading one).
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btnActionPrimary) != null })
    }

    @Test
    fun webVerificationPageFillsTheStepAndReportsSuccess() {
        jobs.startFirstStep(CLIENT_ID, "jobforms-web")
        val screen = jobs.waitForScreen<WebVerificationFragment>()
        val webView = screen.requireView().findViewById<WebView>(R.id.wvWebVerification)
        val shadowWebView = shadowOf(webView)
        assertTrue(shadowWebView.lastLoadedUrl.startsWith("web/standin-web-check?language="))
        val bridge = shadowWebView.getJavascriptInterface("AndroidBridge")
        assertNotNull(bridge)

        // The page: it says it is ready, fills its input at the backend, and reports success.
        bridge.javaClass.getMethod("onReady").invoke(bridge)
        jobs.idle()
        pageFillsItsInputAndReportsSuccess(bridge)
    }

    @Test
    fun webPageErrorThenTryAgainReturnsToThePage() {
        jobs.startFirstStep(CLIENT_ID, "jobforms-web")
        val screen = jobs.waitForScreen<WebVerificationFragment>()
        val webView = screen.requireView().findViewById<WebView>(R.id.wvWebVerification)
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod("onReady").invoke(bridge)
        jobs.idle()
        bridge.javaClass.getMethod("onError", String::class.java).invoke(bridge, "the page could not read the card")

        jobs.waitForScreen("BaseErrorFragment")
        jobs.clickPrimary()
        jobs.waitForScreen<WebVerificationFragment>()
        jobs.idle()
        assertTrue(jobs.screen() is WebVerificationFragment)
        pageFillsItsInputAndReportsSuccess(bridge)
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Starts the phone step, enters a number and sends it; the code screen's view once the SMS is
     * sent.
     */
    private fun phoneNumberEntered(): View {
        jobs.startFirstStep(CLIENT_ID, "jobforms-phone")
        val phoneScreen = jobs.waitForScreen<PhoneInputFragment>()
        val phoneView = phoneScreen.requireView()
        jobs.waitUntil("the country code shown") {
            phoneView.findViewById<android.widget.TextView>(R.id.tvCountryCode).text.isNotBlank()
        }
        phoneView.findViewById<EditText>(R.id.etPhone).setText("5512345678")
        jobs.idle()
        jobs.click(phoneView.findViewById<View>(R.id.btnActionPrimary))
        return jobs.waitForScreen<SmsInputFragment>().requireView()
    }

    /**
     * Starts the location step with the permission granted and the network provider on; the
     * device's location manager.
     */
    private fun locationStepStarted(): LocationManager {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        jobs.startFirstStep(CLIENT_ID, "jobforms-location")
        return locationManager
    }

    /**
     * The permission is there and the step is optional: the location screen asks to continue, and
     * the user does.
     */
    private fun continueOnTheLocationScreen() {
        val screen = jobs.waitForScreen<VerifyLocationFragment>()
        val button = screen.requireView().findViewById<android.widget.TextView>(R.id.btnPrimaryAction)
        jobs.waitUntil("the continue button") {
            button.text.toString() == screen.getString(R.string.metamap_label_continue)
        }
        jobs.click(button)
        jobs.idle()
    }

    /**
     * Types [code] on the code view, one digit at a time (as its key listener appends them; the
     * test's key map has no digits for key events).
     */
    private fun type(passCode: PassCodeView, code: String) {
        code.forEach { digit -> passCode.enteredCode = passCode.enteredCode + digit }
        jobs.idle()
    }

    /**
     * The web step's page goes on: it fills its input at the backend and reports success through
     * [bridge]; the success screen follows.
     */
    private fun pageFillsItsInputAndReportsSuccess(bridge: Any) {
        val verificationId = jobs.server.verifications().single().id
        post("verifications/$verificationId/inputs/standin-web-check", JSONObject().put("data", JSONObject().put("checked", true)))
        jobs.waitUntil("the web input processed") { jobs.serverInput("standin-web-check").optBoolean("completed") }
        bridge.javaClass.getMethod("onSuccess").invoke(bridge)
        jobs.waitForScreen<VerificationSuccessFragment>()
    }

    /**
     * The last "verification.input.processed" of [inputId] with its outcome (status 200).
     */
    private fun lastProcessed(inputId: String): JSONObject =
        jobs.server.emittedEvents()
            .filter { it.getString("event") == VerificationServer.EVENT_INPUT_PROCESSED }
            .map { it.getJSONObject("payload") }
            .last { it.getString("id") == inputId && it.getInt("status") == 200 }

    /**
     * A JSON POST with the verification's access token, as the web step's page makes it.
     */
    private fun post(path: String, body: JSONObject) {
        val token = DependencyProvider.toolsModule.prefetchDataHolder.prefetchedData.accessToken
        val connection = URL("${jobs.server.url()}/$path").openConnection() as HttpURLConnection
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
