package com.bravirex.sdk_components.feature.document.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.core.DependencyProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The document consent step as its screen builds it (the view model module of the dependency
 * graph): when the consent is asked for, and what is sent, to a small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentConsentViewModelTest {

    private class Request(val path: String, val authorization: String?, val body: String)

    private lateinit var server: HttpServer
    private val requests = mutableListOf<Request>()

    @Volatile
    private var responseStatus = 200

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) {
                requests += Request(
                    exchange.requestURI.path,
                    exchange.requestHeaders.getFirst("Authorization"),
                    body
                )
            }
            val response = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(responseStatus, response.size.toLong())
            exchange.responseBody.use { it.write(response) }
        }
        server.start()
        DependencyProvider.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        DependencyProvider.clear()
        server.stop(0)
    }

    @Test
    fun consentIsAskedOnlyWhileAConsentIsLeftToSign() {
        assertFalse("no verification yet", createViewModel().shouldShowConsent())

        holdVerification(listOf(consent("step-1", signed = true)))
        assertFalse("every consent signed", createViewModel().shouldShowConsent())

        holdVerification(listOf(consent("step-1", signed = true), consent("step-2", signed = false)))
        assertTrue(createViewModel().shouldShowConsent())
    }

    @Test
    fun uploadSendsThePendingConsentsAsSignedAndIsNotAskedAgain() {
        holdVerification(listOf(consent("step-1", signed = false), consent("step-2", signed = true)))
        val viewModel = createViewModel()

        viewModel.uploadConsent("2024-05-06T07:08:09.000Z")
        awaitEndOfLoading(viewModel)

        assertEquals(DocumentConsentViewModel.State.Success, viewModel.state.value)
        val request = synchronized(requests) { requests.single() }
        assertEquals("/verifications/verification-1/inputs/additional-consents", request.path)
        assertEquals("Bearer token-1", request.authorization)
        val body = Json.parseToJsonElement(request.body).jsonObject
        assertEquals("additional-consents", body.getValue("inputType").jsonPrimitive.content)
        val data = body.getValue("data").jsonObject
        assertEquals("step-1", data.getValue("stepId").jsonPrimitive.content)
        assertTrue(data.getValue("isConsentSigned").jsonPrimitive.boolean)
        assertEquals("2024-05-06T07:08:09.000Z", data.getValue("signedAt").jsonPrimitive.content)
        assertEquals("BR", data.getValue("selectedCountry").jsonPrimitive.content)
        assertEquals("national-id", data.getValue("documents").jsonArray.single().jsonPrimitive.content)

        assertFalse(viewModel.shouldShowConsent())
        assertFalse("remembered for the session", createViewModel().shouldShowConsent())
    }

    @Test
    fun refusedUploadIsReportedAndTheConsentIsAskedAgain() {
        responseStatus = 500
        holdVerification(listOf(consent("step-1", signed = false)))
        val viewModel = createViewModel()

        viewModel.uploadConsent("2024-05-06T07:08:09.000Z")
        awaitEndOfLoading(viewModel)

        val state = viewModel.state.value
        assertTrue(state.toString(), state is DocumentConsentViewModel.State.Error)
        val error = (state as DocumentConsentViewModel.State.Error).error.type
        assertNotEquals(MediaVerificationError.INPUT_LOCKED, error)
        assertTrue(viewModel.shouldShowConsent())
    }

    private fun createViewModel(): DocumentConsentViewModel =
        ViewModelProvider(
            ViewModelStore(),
            DependencyProvider.viewModelModule.documentConsentViewModelFactory
        )[DocumentConsentViewModel::class.java]

    private fun holdVerification(consents: List<ConsentData>) {
        val config = Config(environment = Environment.Devel("http://127.0.0.1:${server.address.port}"))
        DependencyProvider.toolsModule.prefetchDataHolder.holdPrefetchData(
            PrefetchedData(
                clientId = "client-1",
                flowId = "flow-1",
                accessToken = "token-1",
                verificationId = "verification-1",
                identityId = "identity-1",
                config = config,
                consentData = consents,
                tokenData = TokenData("Business", "merchant-1", emptyList())
            )
        )
    }

    private fun consent(stepId: String, signed: Boolean) =
        ConsentData(country = "BR", documents = listOf("national-id"), isConsentSigned = signed, stepId = stepId)

    /**
     * The request runs on the HTTP client's threads and the view model resumes on the main
     * looper, which Robolectric keeps paused: it is run until the state leaves Loading.
     */
    private fun awaitEndOfLoading(viewModel: DocumentConsentViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value !is DocumentConsentViewModel.State.Loading) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("upload still running: ${viewModel.state.value}")
    }
}
