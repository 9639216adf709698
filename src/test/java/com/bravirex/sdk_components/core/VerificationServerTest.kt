package com.bravirex.sdk_components.core

import com.bravirex.metamap_sdk.Metadata
import com.bravirex.sdk_components.analytics.AnalyticsRegistry
import com.bravirex.sdk_components.analytics.events.process.ProcessEvent
import com.bravirex.sdk_components.analytics.events.process.Stopped
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.verification.VerificationServer

/**
 * The SDK's own network layer against the verification backend stand-in: a token and a
 * verification through the prefetch repository, then the socket joins the verification's room and
 * the flow the server holds arrives as a VerificationFlow; an analytics event reaches /sdk-stats.
 */
@RunWith(RobolectricTestRunner::class)
class VerificationServerTest {

    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
        server = VerificationServer.start()
    }

    @After
    fun tearDown() {
        runCatching { DependencyProvider.getAppModule().socketManager.disconnect() }
        DependencyProvider.clear()
        server.stop()
    }

    @Test
    fun tokenVerificationAndJoinedRoomThroughTheSdkNetworkLayer() {
        val started = mutableListOf<Pair<String, String>>()
        DependencyProvider.setVerificationStartListener { identityId, verificationId ->
            started += identityId to verificationId
        }
        DependencyProvider.init(RuntimeEnvironment.getApplication())
        val config = Metadata.Builder()
            .additionalData(Metadata.ENV_KEY, server.url())
            .build()
            .config
        val holder = DependencyProvider.toolsModule.prefetchDataHolder
        holder.holdConfig(config)
        assertEquals(server.url() + "/", DependencyProvider.toolsModule.urlManager.baseUrl)

        val state = runBlocking {
            DependencyProvider.repoModule.dataPrefetchRepo.createAuthTokenIfNeeded(
                CLIENT_ID, FLOW_ID, null, config, null, null
            )
        }
        val prefetched = (state as DataPrefetchState.VerificationCreateSuccess).prefetchedData
        val verification = server.verification(prefetched.verificationId)
        assertNotNull(verification)
        assertEquals(verification.identityId, prefetched.identityId)
        assertEquals(FLOW_ID, verification.flowId())
        assertEquals("Stand-in Merchant", prefetched.tokenData.businessName)
        assertEquals("brazil-credit-check", prefetched.consentData.orEmpty().single().stepId)
        assertEquals(listOf(prefetched.identityId to prefetched.verificationId), started)

        holder.holdPrefetchData(prefetched)
        val socketManager = DependencyProvider.appModule.socketManager
        socketManager.connect()
        val room = runBlocking {
            withTimeout(TIMEOUT) { socketManager.joinRoomData.filterNotNull().first() }
        }

        val flow = room.verificationFlow
        assertEquals(prefetched.verificationId, flow.verificationId)
        assertEquals(FLOW_ID, flow.flowId)
        assertEquals(listOf("MX", "US", "BR", "CO"), flow.supportedCountries)
        val steps = flow.verificationSteps
        assertEquals(10, steps.size)
        assertTrue(steps[0] is LocationIntelligenceStep)
        val documents = steps[1] as DocumentVerificationStep
        assertEquals(0, documents.group)
        assertEquals(3, documents.acceptableDocuments.size)
        assertTrue(documents.isMeritBlockOmitable)
        assertEquals(1, (steps[2] as DocumentVerificationStep).group)
        assertEquals(BiometryType.SELFIE, (steps[3] as BiometryUpload).biometryType)
        assertEquals(SmsUpload(optional = true, skipOTPSMS = false), steps[4])
        assertTrue((steps[5] as EmailVerification).optional)
        assertEquals(1, (steps[6] as ESignVerificationStep).docsToSign.size)
        assertTrue((steps[7] as ConsentVerificationStep).isBrazilianCreditCheck)
        assertTrue(steps[8] is VideoKYCStep)
        // the web step comes after the flow's own steps, since the verification has its input
        assertEquals("standin-web-check", (steps[9] as WebVerificationStep).type)
        assertEquals("legal/privacy.html", room.sdkConfig?.privacyPolicyUri)
        assertEquals("consent-text-1", room.consentDetails?.consentTextId)
        assertNotNull(room.sessionId)
        val countries = runBlocking {
            withTimeout(TIMEOUT) { socketManager.countries.filterNotNull().first() }
        }
        assertEquals(listOf("MX", "US", "BR", "CO", "AR"), countries.map { it.code })

        // an analytics event goes over /sdk-stats, wrapped with the verification it belongs to
        AnalyticsRegistry(socketManager, holder, DependencyProvider.toolsModule.parser)
            .track(ProcessEvent(Stopped(), "stand-in check"))
        val deadline = System.currentTimeMillis() + TIMEOUT
        while (server.analyticsEvents().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val event = server.analyticsEvents().single()
        assertEquals("process", event.getString("eventName"))
        assertEquals(prefetched.verificationId, event.getString("verificationId"))
    }

    private companion object {
        const val CLIENT_ID = "standin-client"
        const val FLOW_ID = "standin-flow"
        const val TIMEOUT = 20_000L
    }
}
