package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.capture.CaptureServer

/**
 * The capture SDK's [NetworkService] and [VideoConferenceService] meet the capture backend
 * stand-in, found through the API URL setting (the system property
 * `com.telrofen.welcome_sdk.apiUrl` that `Constants.apiUrl` starts from): their paths, methods and
 * the fields their beans read.
 *
 * The Retrofit instance is built as `NetworkModule.createRetrofit` and
 * `NetworkServiceProvider.networkService` build it (base URL with a trailing slash, RxJava 2 call
 * adapter), but with a plain OkHttp client, as `ApiManager` builds its own: both of them add the
 * SDK's `AuthenticationInterceptor`, which decodes hidden strings that throw before any request is
 * made. `ResponseAddToQueue` reads hidden keys, so the queue's answer is read as JSON here.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureServerTest {

    private lateinit var server: CaptureServer

    @Before
    fun setUp() {
        server = CaptureServer.start()
        System.setProperty(API_URL_PROPERTY, server.apiUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(API_URL_PROPERTY)
    }

    @Test
    fun servicesMeetTheCaptureBackend() = runBlocking<Unit> {
        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(System.getProperty(API_URL_PROPERTY)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
        val service = retrofit.create(NetworkService::class.java)
        val conference = retrofit.create(VideoConferenceService::class.java)
        val body = "{}".toRequestBody("application/json; charset=utf-8".toMediaType())

        val start = ResponseOnboardingStart.map(service.startOnboarding(body))
        val token = start.token!!
        assertEquals(start.onboardingId, server.session(token).interviewId)
        val uploadUrl = ResponseDocumentUploadUrl.map(service.generateDocumentUploadUrl(token)).url
        assertTrue(uploadUrl.startsWith(server.apiUrl()))
        val queued = conference.addToQueue("call-1", token, body).blockingFirst().use { JSONObject(it.string()) }
        assertEquals(1, queued.getInt("queuePosition"))
    }

    private companion object {
        /** The system property `Constants.apiUrl` is read from. */
        const val API_URL_PROPERTY = "com.telrofen.welcome_sdk.apiUrl"
    }
}
