package com.bravirex.example

import android.widget.CheckBox
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The document jobs run from the example host's button against the verification backend
 * stand-in. Only the document consent is here: a flow with a document step builds the capture SDK
 * as soon as its start screen is resumed (BaseVerificationFragment), and that build stops on
 * FaceRecogModule's static initialiser, so the document, proof of residency and dynamic input
 * jobs cannot get past the start screen under test.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    @get:Rule
    internal val jobs = HostJobs()

    @Test
    fun theDocumentConsentIsSignedAndTheVerificationEnds() {
        jobs.startFirstStep(CLIENT, CONSENT_FLOW)
        jobs.waitForScreen("DocumentConsentFragment")
        jobs.view<CheckBox>(R.id.cbUserConsent).isChecked = true
        jobs.clickPrimary()

        jobs.waitForScreen<VerificationSuccessFragment>()
        val sent = jobs.server.verifications().single().snapshot().getJSONArray("received").toString()
        assertTrue(sent, sent.contains("additional-consents") && sent.contains("brazil-credit-check"))
    }

    private companion object {
        const val CLIENT = "jobdoc-client"
        const val CONSENT_FLOW = "jobdoc-consent-flow"
    }
}
