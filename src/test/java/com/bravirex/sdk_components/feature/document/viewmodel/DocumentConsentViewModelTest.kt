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
import org.junit.After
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
 * graph): a verification whose consents are all signed skips it, and an upload refused by a small
 * HTTP server on 127.0.0.1 is reported. (The consent asked and sent is DocumentJobsTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class DocumentConsentViewModelTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val response = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(500, response.size.toLong())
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
    fun consentIsNotAskedWhenEveryConsentIsSigned() {
        holdVerification(listOf(consent("step-1", signed = true)))
        assertFalse(createViewModel().shouldShowConsent())
    }

    @Test
    fun refusedUploadIsReportedAndTheConsentIsAskedAgain() {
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
