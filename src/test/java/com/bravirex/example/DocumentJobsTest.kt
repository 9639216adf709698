package com.bravirex.example

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.Metadata
import com.bravirex.metamap_sdk.MetamapButton
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.verification.VerificationServer

/**
 * The document jobs, each run from the example host's button against the verification backend
 * stand-in: the document step (type and country, a gallery image, a PDF, a refused upload and its
 * retry, skip), proof of residency, the dynamic input review and the document consent.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: VerificationServer
    private lateinit var activity: VerificationActivity

    /**
     * A failure on one of the SDK's worker threads: kept here and raised in the test (with no
     * handler before it, the SDK's crash reporter would end the process).
     */
    @Volatile
    private var uncaught: Throwable? = null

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
    }

    @Test
    fun documentTypeAndCountryAreChosenBeforeTheHint() {
        startDocumentStep(FLOW)

        // The picker lists the flow's supported countries; Brazil is chosen.
        click(R.id.tvSelectedCountry)
        awaitScreen("CountryPickFragment")
        clickItem(R.id.rvCountries, "Brazil")
        awaitScreen("SelectDocumentFragment")
        assertEquals("Brazil", view<TextView>(R.id.tvSelectedCountry).text.toString())

        clickItem(R.id.rvDocuments, activity.getString(R.string.metamap_label_passport))
        click(R.id.btnActionPrimary)
        awaitScreen("DocumentHintFragment")
        assertEquals("Brazil", view<TextView>(R.id.tvTitleCountryDocumentHint).text.toString())
        assertEquals(
            activity.getString(R.string.metamap_label_gallery).lowercase(),
            view<TextView>(R.id.btnActionSecondary).text.toString().lowercase()
        )
    }

    @Test
    fun aGalleryImageIsUploadedAndTheNextStepOpens() {
        startDocumentStep(FLOW)
        chooseDocument("Mexico", activity.getString(R.string.metamap_label_passport))

        pickFromGallery(R.id.btnActionSecondary, picture("passport", 1000, 700, Color.ORANGE))
        awaitScreen("DocumentPreviewFragment")
        click(R.id.btnActionPrimary)

        // The upload's processed answer opens the next step: the proof of residency's selection.
        awaitNextDocumentStep(1)
        val input = documentInput(0)
        assertTrue(input.toString(), input.getBoolean("completed"))
        assertEquals("passport", input.getString("documentType"))
        assertEquals("MX", input.getString("country"))
    }

    @Test
    fun aPdfFromTheGalleryOpensItsPagesForPicking() {
        startDocumentStep(FLOW)
        chooseDocument("Mexico", activity.getString(R.string.metamap_label_passport))

        pickFromGallery(R.id.btnActionSecondary, pdf("statement", pages = 2))
        await("the PDF's pages or an error (now ${screen()?.javaClass?.simpleName})") {
            screen()?.javaClass?.simpleName in setOf("PdfPreviewFragment", "BaseErrorFragment")
        }
        assertEquals("PdfPreviewFragment", screen()?.javaClass?.simpleName)
    }

    @Test
    fun aRefusedUploadShowsTheErrorAndTheRetryIsTaken() {
        startDocumentStep(FLOW)
        chooseDocument("Brazil", activity.getString(R.string.metamap_label_national_id))
        val front = picture("front", 1000, 700, Color.CYAN)
        uploadFromGallery(front)
        awaitScreen("DocumentHintFragment")

        // The back page is the front page again: the server refuses it.
        uploadFromGallery(front)
        awaitScreen("BaseErrorFragment")
        val refused = documentInput(0)
        assertTrue(refused.toString(), refused.has("error"))
        click(R.id.btnActionPrimary)

        // Retry: back to the page's screen, another picture is taken.
        awaitScreen("DocumentPreviewFragment")
        click(R.id.btnActionSecondary)
        awaitScreen("DocumentHintFragment")
        uploadFromGallery(picture("back", 1000, 700, Color.MAGENTA))
        awaitScreen("DynamicInputFragment")
        assertTrue(documentInput(0).getBoolean("completed"))
    }

    @Test
    fun theDynamicInputReviewIsSentAndTheNextStepOpens() {
        startDocumentStep(FLOW)
        chooseDocument("Brazil", activity.getString(R.string.metamap_label_national_id))
        uploadFromGallery(picture("front", 1000, 700, Color.CYAN))
        awaitScreen("DocumentHintFragment")
        uploadFromGallery(picture("back", 1000, 700, Color.MAGENTA))
        awaitScreen("DynamicInputFragment")

        val list = view<RecyclerView>(R.id.rvDynamicInput)
        await("the field rows") { layOut(list); rowWithView(list, R.id.etDynamicInput) != null }
        rowWithView(list, R.id.etDynamicInput)!!.findViewById<EditText>(R.id.etDynamicInput).setText("Ana Souza")
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btnActionPrimary)

        awaitNextDocumentStep(1)
        val review = documentInput(0).getJSONObject("dynamicInput").toString()
        assertTrue(review, review.contains("Ana Souza"))
    }

    @Test
    fun aDocumentIsSkippedAndTheNextStepOpens() {
        startDocumentStep(FLOW)
        chooseDocument("Mexico", activity.getString(R.string.metamap_label_passport))

        click(R.id.utvOmit)

        awaitNextDocumentStep(1)
        assertTrue(documentInput(0).toString(), documentInput(0).getBoolean("skipped"))
    }

    @Test
    fun aProofOfResidencyIsUploadedAndTheVerificationEnds() {
        startDocumentStep(FLOW)
        chooseDocument("Mexico", activity.getString(R.string.metamap_label_passport))
        click(R.id.utvOmit)
        awaitNextDocumentStep(1)

        chooseDocument("Mexico", activity.getString(R.string.metamap_label_por_title))
        awaitScreen("SelectPorTypeFragment")
        click(R.id.btnActionPrimary)
        awaitScreen("ProofOfResidenceHintFragment")
        uploadFromGallery(picture("bill", 1200, 900, Color.YELLOW))

        awaitScreen("VerificationSuccessFragment")
        val input = documentInput(1)
        assertTrue(input.toString(), input.getBoolean("completed"))
        assertEquals("proof-of-residency", input.getString("documentType"))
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
     * From the host's button to the first document step: the host starts the SDK, whose start
     * screen opens the verification's first step.
     */
    private fun startDocumentStep(flowId: String) {
        startFirstStep(flowId)
        awaitScreen("SelectDocumentFragment")
    }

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


    /**
     * On the document selection: the country from the picker, then the document.
     */
    private fun chooseDocument(country: String, document: String) {
        awaitScreen("SelectDocumentFragment")
        click(R.id.tvSelectedCountry)
        awaitScreen("CountryPickFragment")
        clickItem(R.id.rvCountries, country)
        awaitScreen("SelectDocumentFragment")
        clickItem(R.id.rvDocuments, document)
        click(R.id.btnActionPrimary)
        if (document != activity.getString(R.string.metamap_label_por_title)) {
            awaitScreen("DocumentHintFragment")
        }
    }

    /**
     * Clicks [buttonId], which opens the system picker, and answers the picker with [file].
     */
    private fun pickFromGallery(buttonId: Int, file: File) {
        click(buttonId)
        val request = shadowOf(activity).peekNextStartedActivityForResult()
            ?: throw AssertionError("no picker was started")
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(activity).nextStartedActivityForResult
    }

    /**
     * A page from the gallery, confirmed on its preview and uploaded.
     */
    private fun uploadFromGallery(file: File) {
        pickFromGallery(R.id.btnActionSecondary, file)
        awaitScreen("DocumentPreviewFragment")
        click(R.id.btnActionPrimary)
        await("the upload's answer") { screen()?.javaClass?.simpleName != "DocumentUploadFragment" && screen()?.javaClass?.simpleName != "DocumentPreviewFragment" }
    }

    /**
     * The document step of [group] opened (the document selection of the next group).
     */
    private fun awaitNextDocumentStep(group: Int) {
        awaitScreen("SelectDocumentFragment")
        assertEquals(group, documentStepGroup())
    }

    private fun documentStepGroup(): Int {
        val fragment = screen()!!
        val args = fragment.requireArguments()
        @Suppress("DEPRECATION")
        val step = args.get("ARG_DOCUMENT_VERIFICATION_STEP")
        return step!!.javaClass.getMethod("getGroup").invoke(step) as Int
    }

    /**
     * How the server holds the document input of [group].
     */
    private fun documentInput(group: Int): JSONObject {
        val inputs = verificationSnapshot().getJSONArray("inputs")
        for (i in 0 until inputs.length()) {
            val input = inputs.getJSONObject(i)
            if (input.getString("id") == "document-photo" && input.optInt("group", -1) == group) return input
        }
        throw AssertionError("no document input of group $group: $inputs")
    }

    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    private fun rowWithView(list: RecyclerView, id: Int): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(id) != null }

    /**
     * A PDF of [pages] blank pages, as a gallery app would hand over.
     */
    private fun pdf(name: String, pages: Int): File {
        val objects = mutableListOf<String>()
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        objects += "<< /Type /Pages /Kids [${(0 until pages).joinToString(" ") { "${3 + it} 0 R" }}] /Count $pages >>"
        repeat(pages) { objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >>" }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            val offset = out.length
            out.append("${index + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return folder.newFile("$name.pdf").also { it.writeText(out.toString(), Charsets.US_ASCII) }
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

    /**
     * Clicks the row of the list [listId] that shows [text].
     */
    private fun clickItem(listId: Int, text: String) {
        val list = view<RecyclerView>(listId)
        await("a row '$text' in ${activity.resources.getResourceEntryName(listId)}") {
            layOut(list)
            rowShowing(list, text) != null
        }
        pastDoubleClickGuard()
        rowShowing(list, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowShowing(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.equals(text, true) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A PNG of [width] x [height] in one colour, as a gallery app would hand over.
     */
    private fun picture(name: String, width: Int, height: Int, color: Color): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = color
        graphics.fillRect(0, 0, width, height)
        graphics.color = Color.BLACK
        graphics.drawString(name, 10, 20)
        graphics.dispose()
        return folder.newFile("$name.png").also { ImageIO.write(image, "png", it) }
    }

    private fun verificationSnapshot(): JSONObject = server.verifications().single().snapshot()

    private companion object {
        const val CLIENT = "jobdoc-client"
        const val FLOW = "jobdoc-flow"
        const val CONSENT_FLOW = "jobdoc-consent-flow"
    }
}
