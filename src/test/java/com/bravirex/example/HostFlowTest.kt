package com.bravirex.example

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.email.EmailVerificationFragment
import com.bravirex.sdk_components.feature.start_verification.LanguageSelectFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The verification started from the example host's button against the verification backend
 * stand-in: the start screen and its consent, the language, the started listener, the exit,
 * attempts-exhausted and success screens, and the result the host gets back.
 */
@RunWith(RobolectricTestRunner::class)
class HostFlowTest {

    @get:Rule
    internal val jobs = HostJobs()

    private val server get() = jobs.server
    private val host get() = jobs.host
    private val activity get() = jobs.activity
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
    }

    /**
     * The host's own flow (`standin-flow`) has document and selfie steps: its start screen builds
     * the capture SDK, whose static initialiser throws, so the start is shown with a flow of the
     * host jobs' client that needs no capture.
     */
    @Test
    fun theHostButtonStartsTheFlowAndTheStartScreenShows() {
        jobs.clickHostButton(JOB_CLIENT, JOB_FLOW)

        assertEquals(MetamapSdk.DEFAULT_REQUEST_CODE, jobs.started.requestCode)
        assertEquals(VerificationActivity::class.java.name, jobs.started.intent.component?.className)
        jobs.startVerificationActivity()
        val start = jobs.waitForScreen<StartVerificationFragment>()

        // The prefetch made a verification of the flow on the server.
        val verification = server.verifications().single()
        assertEquals(JOB_FLOW, verification.flowId())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbProgress).visibility)
        assertTrue(start.binding.rvVerificationStep.adapter!!.itemCount > 0)
    }

    @Test
    fun acceptingTheConsentOnTheStartScreenMovesOnToTheFirstStep() {
        jobs.startFlow(JOB_CLIENT, JOB_FLOW)
        val start = jobs.waitForScreen<StartVerificationFragment>()
        val button = start.binding.btnActionPrimary
        assertEquals(
            "I consent to the processing of my data for this verification.",
            start.binding.tvTermAndCondition.text.toString()
        )
        assertEquals(View.VISIBLE, start.binding.checkBoxTermAndCondition.visibility)
        assertFalse(button.isEnabled)

        start.requireView().findViewById<CheckBox>(R.id.checkBoxTermAndCondition).isChecked = true
        assertTrue(button.isEnabled)
        button.performClick()

        jobs.waitForScreen<EmailVerificationFragment>()
        // The server took the consent to the flow's privacy policy and text.
        val consent = server.verifications().single().snapshot().getJSONObject("userConsent")
        assertEquals("consent-text-1", consent.getString("consentTextId"))
    }

    @Test
    fun theLanguageChosenOnTheLanguageScreenIsTheActivitysAfterItIsRecreated() {
        jobs.startFlow(JOB_CLIENT, JOB_FLOW)
        jobs.waitForScreen<StartVerificationFragment>()
        val languageIcon = activity.findViewById<View>(R.id.ivLanguage)
        assertEquals(View.VISIBLE, languageIcon.visibility)

        languageIcon.performClick()
        val select = jobs.waitForScreen<LanguageSelectFragment>()
        val list = select.requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        layOut(list)
        list.findViewWithTag<View>("es").performClick()
        select.requireView().findViewById<View>(R.id.btnActionPrimary).performClick()
        jobs.controller.recreate()

        assertEquals("es", LocaleManager.languageId)
        assertEquals(Locale("es").language, activity.resources.configuration.locales[0].language)
        // Back on the start screen of the same verification.
        jobs.waitForScreen<StartVerificationFragment>()
        assertEquals(1, server.verifications().size)
    }

    @Test
    fun theVerificationStartedListenerGetsTheIdentityAndVerificationIds() {
        val calls = mutableListOf<Pair<String, String>>()
        val launcher = host.activityResultRegistry.register(
            "jobhost", ActivityResultContracts.StartActivityForResult()
        ) { }
        host.findViewById<MetamapButton>(R.id.metamapButton).setParams(
            launcher, host, JOB_CLIENT, JOB_FLOW, jobs.localMetadata()
        ) { first, second -> calls += first to second }
        jobs.clickHostButton()
        jobs.startVerificationActivity()
        jobs.waitForScreen<StartVerificationFragment>()

        val verification = server.verifications().single()
        assertEquals(listOf(verification.identityId to verification.id), calls)
    }

    @Test
    fun cancellingOnTheExitScreenGivesTheHostResultCanceled() {
        jobs.startFlow(JOB_CLIENT, JOB_FLOW)
        jobs.waitForScreen<StartVerificationFragment>()

        activity.findViewById<View>(R.id.ivClose).performClick()
        val exit = jobs.waitForScreen<ExitFragment>()
        exit.requireView().findViewById<View>(R.id.btnActionPrimary).performClick()

        assertTrue(activity.isFinishing)
        val verification = server.verifications().single()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertEquals(verification.id, result.resultIntent.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID))
        jobs.returnResultToHost()
        assertEquals("Cancelled: ${verification.id}", host.findViewById<TextView>(R.id.tvResult).text.toString())
    }

    @Test
    fun aFlowWithoutStepsShowsTheAttemptsExhaustedScreenWhoseButtonCancels() {
        jobs.startFlow(JOB_CLIENT, JOB_EMPTY_FLOW)
        val exhausted = jobs.waitForScreen<AttemptsExhaustedFragment>()

        val errorView = exhausted.requireView().findViewById<View>(R.id.errorComponent)
        assertEquals(
            activity.getString(R.string.metamap_label_something_went_wrong),
            errorView.findViewById<TextView>(R.id.tvErrorTitle).text.toString()
        )
        errorView.findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theSuccessScreenHandsTheVerificationAndIdentityIdsBackToTheHost() {
        jobs.startFlow(JOB_CLIENT, JOB_FLOW)
        val start = jobs.waitForScreen<StartVerificationFragment>()
        start.requireView().findViewById<CheckBox>(R.id.checkBoxTermAndCondition).isChecked = true
        start.binding.btnActionPrimary.performClick()
        val email = jobs.waitForScreen<EmailVerificationFragment>()
        // The flow's only step is optional: skipping it leaves the flow with nothing to do.
        email.requireView().findViewById<View>(R.id.utvSkip).performClick()
        val success = jobs.waitForScreen<VerificationSuccessFragment>()
        val verification = server.verifications().single()
        assertTrue(verification.snapshot().toString().contains("\"skipped\":true"))

        success.requireView().findViewById<View>(R.id.btnActionPrimary).performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(verification.id, result.resultIntent.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID))
        assertEquals(verification.identityId, result.resultIntent.getStringExtra(MetamapSdk.ARG_IDENTITY_ID))
        jobs.returnResultToHost()
        assertEquals(
            "Verified: ${verification.id} (identity ${verification.identityId})",
            host.findViewById<TextView>(R.id.tvResult).text.toString()
        )
    }

    // ------------------------------------------------------------------ helpers

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
    }

    private companion object {
        const val JOB_CLIENT = "jobhost-client"
        const val JOB_FLOW = "jobhost-flow"
        const val JOB_EMPTY_FLOW = "jobhost-empty-flow"
    }
}
