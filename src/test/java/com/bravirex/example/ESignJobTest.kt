package com.bravirex.example

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.feature.esign.ESignFragment
import com.bravirex.sdk_components.feature.esign.SignDocFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The e-signature job, started from the example host against the verification backend stand-in
 * (flow `jobforms-esign` of client `jobforms-client`): the document is downloaded and shown page
 * by page (through the test-side [PdfRendererShadow]), signed with the typed full name, and the
 * success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererShadow::class, PdfRendererShadow.PageShadow::class])
class ESignJobTest {

    @get:Rule
    internal val jobs = HostJobs()

    @Test
    fun theDocumentShownIsSignedWithTheTypedName() {
        jobs.startFirstStep("jobforms-client", "jobforms-esign")
        val pager = jobs.waitForScreen<ESignFragment>()
        val page = jobs.waitFor("the document's screen") {
            pager.childFragmentManager.fragments.filterIsInstance<SignDocFragment>()
                .firstOrNull { it.isResumed && it.view != null }
        }
        val view = page.requireView()
        val pdf = view.findViewById<RecyclerView>(R.id.rvPdf)
        jobs.waitUntil("the document's page drawn") {
            pdf.childCount == 1 && pdf.getChildAt(0).findViewById<ImageView>(R.id.ivPdfPage).drawable != null
        }
        assertTrue(jobs.server.requests().any { it.startsWith("GET /esign/documents/terms.pdf 200") })

        // The sign button waits until the document is read to its end.
        pdf.scrollBy(0, pdf.computeVerticalScrollRange())
        view.findViewById<EditText>(R.id.etName).setText("Ana Lopez")
        val sign = view.findViewById<View>(R.id.btnSign)
        jobs.waitUntil("the sign button enabled") { sign.isEnabled }
        jobs.click(sign)

        jobs.waitForScreen<VerificationSuccessFragment>()
        val signature = jobs.serverInput("electronic-signature-with-full-name")
        assertTrue(signature.getBoolean("completed"))
        assertEquals("Ana Lopez", signature.getJSONObject("data").getString("fullName"))
    }
}
