package com.bravirex.sdk_components.core

import android.app.Application
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DependencyProviderTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        DependencyProvider.clear()
    }

    @Test
    fun initBuildsTheWholeGraphWithoutTouchingTheNetwork() {
        DependencyProvider.init(application)

        val tools = DependencyProvider.toolsModule
        val holder = tools.prefetchDataHolder
        // The crash reporter reads the prefetched data, and the phone repository starts on the
        // device's country from the held list.
        holder.holdPrefetchData(prefetchedData())
        holder.setCountries(listOf(Country("US", "United States", 1, unSupported = false)))
        assertNotNull(tools.countriesRepo)
        assertEquals("https://api.socket.example/", tools.urlManager.baseUrl)
        assertNotNull(tools.commonInfo)
        assertNotNull(tools.parser)

        val app = DependencyProvider.appModule
        assertSame(app, DependencyProvider.getAppModule())
        assertNotNull(app.socketManager)
        assertNotNull(app.netManager)
        assertNotNull(app.appearanceManager)
        assertNotNull(app.cameraFaceDetector)
        assertNotNull(app.documentSmartProcessor)
        assertNotNull(app.smartCaptureManager)
        assertNotNull(app.crashReporter)

        val api = DependencyProvider.apiModule
        assertSame(api.apiRequestManager.client, api.client)
        listOf(
            api.initializationApi, api.translationsApi, api.phoneInputApi, api.skipApi,
            api.emailProcessApi, api.eSignApi, api.eSignatureTouchSignImageUploadApi,
            api.connectionApi, api.documentUploadApi, api.selfieUploadApi,
            api.videoLivenessUploadApi, api.errorApi, api.voiceLivenessUploadApi,
            api.customDocUploadApi, api.mediaDownloadApi, api.uploadDocumentConsentApi,
            api.locationUploadApi, api.videoKYCUploadApi, api.userConsentApi, api.dynamicInputApi
        ).forEach { assertNotNull(it) }

        val repos = DependencyProvider.repoModule
        listOf(
            repos.translationsRepo, repos.phoneVerificationRepo, repos.docHintRepository,
            repos.docUploadRepository, repos.defaultEmailVerificationRepository, repos.eSignRepo,
            repos.videoLivenessRepo, repos.errorMessageRepo, repos.voiceLivenessRepo,
            repos.biometricRuntimeRepo, repos.dataPrefetchRepo, repos.selfieRepo,
            repos.documentConsentRuntimeRepo, repos.locationUploadRepository,
            repos.locationUpdateRuntimeRepo, repos.videoKYCRepo,
            repos.eSignSignatureTouchSignUploadRepo, repos.dynamicInputRepo,
            repos.getLocalizedLabelsUseCase, repos.userConsentRepo
        ).forEach { assertNotNull(it) }
        assertEquals("US", repos.phoneVerificationRepo.countrySelectionFlow.value.code)

        assertNotNull(DependencyProvider.viewModelModule.documentConsentViewModelFactory)

        // Building the graph opened no socket.
        assertFalse(app.socketManager.connected())
    }

    @Test
    fun initAgainKeepsTheGraphAndClearDropsIt() {
        val listener: (String, String) -> Unit = { _, _ -> }
        DependencyProvider.setVerificationStartListener(listener)
        DependencyProvider.init(application)
        val holder = DependencyProvider.toolsModule.prefetchDataHolder

        // A configuration change creates the activity again: the session's data stays.
        DependencyProvider.init(application)
        assertSame(holder, DependencyProvider.toolsModule.prefetchDataHolder)
        assertSame(listener, DependencyProvider.verificationStartedListener)

        DependencyProvider.clear()
        assertNull(DependencyProvider.verificationStartedListener)
        assertNotSame(holder, DependencyProvider.toolsModule.prefetchDataHolder)
    }

    private fun prefetchedData() = PrefetchedData(
        clientId = "client",
        flowId = "flow",
        accessToken = "token",
        verificationId = "verification",
        identityId = "identity",
        config = Config(),
        consentData = emptyList(),
        tokenData = TokenData("Business", "merchant", emptyList())
    )
}
