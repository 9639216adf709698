package com.bravirex.sdk_components.core

import com.bravirex.metamap_sdk.Metadata
import com.bravirex.sdk_components.analytics.AnalyticsRegistry
import com.bravirex.sdk_components.analytics.events.process.ProcessEvent
import com.bravirex.sdk_components.analytics.events.process.Stopped
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.verification.VerificationServer

/**
 * The SDK's analytics against the verification backend stand-in: once the socket is connected
 * for a verification, an event reaches /sdk-stats wrapped with that verification. (The token, the
 * verification and the joined room are every job's start; the flow mapping is JoinRoomMappingTest's.)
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
    fun anAnalyticsEventReachesTheStatsNamespaceWithItsVerification() {
        // Initialised before anything reads the modules.
        DependencyProvider.init(RuntimeEnvironment.getApplication())
        val config = Metadata.Builder()
            .additionalData(Metadata.ENV_KEY, server.url())
            .build()
            .config
        val holder = DependencyProvider.toolsModule.prefetchDataHolder
        // The config is held before the token request, in the order the test relies on.
        holder.holdConfig(config)
        val state = runBlocking {
            DependencyProvider.repoModule.dataPrefetchRepo.createAuthTokenIfNeeded(
                CLIENT_ID, FLOW_ID, null, config, null, null
            )
        }
        // The cast fails with ClassCastException if the server answered with anything but a
        // created verification.
        val prefetched = (state as DataPrefetchState.VerificationCreateSuccess).prefetchedData
        // Held so the socket and the analytics have the verification the event is wrapped with.
        holder.holdPrefetchData(prefetched)
        val socketManager = DependencyProvider.appModule.socketManager
        socketManager.connect()
        // The socket is up once the verification's room is joined.
        runBlocking { withTimeout(TIMEOUT) { socketManager.joinRoomData.filterNotNull().first() } }

        AnalyticsRegistry(socketManager, holder, DependencyProvider.toolsModule.parser)
            .track(ProcessEvent(Stopped(), "stand-in check"))
        val deadline = System.currentTimeMillis() + TIMEOUT
        // The event travels over the socket asynchronously, so the test polls every 50 ms for up
        // to 20 s. single() then fails if none or more than one arrived.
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
