package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.capture.CaptureServer

/**
 * The capture SDK's [NetworkService] and [VideoConferenceService] against the capture backend
 * stand-in, found through the API URL setting (the system property
 * `com.telrofen.welcome_sdk.apiUrl` that `Constants.apiUrl` starts from): an onboarding session is
 * started and resumed, a document is uploaded to the address the server gave and read back from
 * the list of documents to sign, signing is refused without a signature, and sessions queue for a
 * video conference.
 *
 * The Retrofit instance is built as `NetworkModule.createRetrofit` and
 * `NetworkServiceProvider.networkService` build it (base URL with a trailing slash, RxJava 2 call
 * adapter); those classes, `Constants` and `SmileToOnboardService` are not in the build list. Its
 * client is a plain OkHttp client, as `ApiManager` builds its own: the client NetworkModule builds
 * goes through `getDefaultOkHttpBuilder`, and both it and `NetworkServiceProvider` add the SDK's
 * `AuthenticationInterceptor`, which decode hidden strings that throw before any request is made.
 * Answers whose SDK parser reads hidden keys (`ResponseDocuments`, `ResponseAddToQueue`,
 * `ResponseGetCustomerQueuePosition`) are read as JSON here.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureServerTest {

    private lateinit var server: CaptureServer
    private lateinit var client: OkHttpClient
    private lateinit var service: NetworkService
    private lateinit var conference: VideoConferenceService

    @Before
    fun setUp() {
        server = CaptureServer.start()
        System.setProperty(API_URL_PROPERTY, server.apiUrl())
        client = OkHttpClient.Builder().build()
        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(System.getProperty(API_URL_PROPERTY)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
        service = retrofit.create(NetworkService::class.java)
        conference = retrofit.create(VideoConferenceService::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(API_URL_PROPERTY)
    }

    @Test
    fun sessionStartsWithTheGivenIdsAndResumesUnderANewToken() = runBlocking<Unit> {
        val start = ResponseOnboardingStart.map(
            service.startOnboarding(body("externalId" to "customer-7", "metadata" to mapOf("channel" to "test")))
        )
        val token = start.token
        assertNotNull(token)
        val session = server.session(token)
        assertNotNull(session)
        assertEquals(start.onboardingId, session.interviewId)
        assertEquals("customer-7", session.externalId)
        assertEquals("test", session.toJson().getJSONObject("metadata").getString("channel"))

        val resumed = ResponseOnboardingStart.map(service.startOnboarding(body("interviewId" to start.onboardingId)))
        assertNotEquals(token, resumed.token)
        assertSame(session, server.session(resumed.token))

        val unknown = assertThrows(HttpException::class.java) {
            runBlocking { service.startOnboarding(body("interviewId" to "no-such-session")) }
        }
        assertEquals(404, unknown.code())
    }

    @Test
    fun uploadedDocumentIsListedForSigningAndSigningNeedsASignature() = runBlocking<Unit> {
        val token = ResponseOnboardingStart.map(service.startOnboarding(body())).token!!

        val uploadUrl = ResponseDocumentUploadUrl.map(service.generateDocumentUploadUrl(token)).url
        assertTrue(uploadUrl.startsWith(server.apiUrl()))
        val document = "%PDF-1.4 contract to sign".toByteArray()
        client.newCall(
            Request.Builder().url(uploadUrl).put(document.toRequestBody("application/pdf".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        val unsigned = json(service.getUnsignedDocuments(token)).getJSONArray("documents")
        assertEquals(1, unsigned.length())
        val listed = unsigned.getJSONObject(0)
        val downloaded = client.newCall(Request.Builder().url(listed.getString("url")).build()).execute()
            .use { it.body!!.bytes() }
        assertArrayEquals(document, downloaded)

        val refused = assertThrows(HttpException::class.java) {
            runBlocking { service.signDocument(token, body()) }
        }
        assertEquals(400, refused.code())
        assertEquals(0, json(service.getSignedDocuments(token)).getJSONArray("documents").length())
        assertEquals(1, server.session(token).files.size)
    }

    @Test
    fun sessionsQueueForAConferenceInTurn() = runBlocking<Unit> {
        val first = ResponseOnboardingStart.map(service.startOnboarding(body())).token!!
        val second = ResponseOnboardingStart.map(service.startOnboarding(body())).token!!

        assertEquals(1, json(conference.addToQueue("call-1", first, body()).blockingFirst()).getInt("queuePosition"))
        assertEquals(2, json(conference.addToQueue("call-2", second, body()).blockingFirst()).getInt("queuePosition"))
        // Queuing again keeps the place.
        assertEquals(1, json(conference.addToQueue("call-1", first, body()).blockingFirst()).getInt("queuePosition"))
        assertEquals(2, json(conference.getQueueIndex("call-2", second).blockingFirst()).getInt("queuePosition"))

        val noInterviewer = assertThrows(HttpException::class.java) {
            conference.getInterviewerInfo("call-1").blockingFirst()
        }
        assertEquals(404, noInterviewer.code())
    }

    private fun body(vararg pairs: Pair<String, Any?>): RequestBody =
        JSONObject(mapOf(*pairs)).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun json(response: ResponseBody): JSONObject = response.use { JSONObject(it.string()) }

    private companion object {
        /** The system property `Constants.apiUrl` is read from. */
        const val API_URL_PROPERTY = "com.telrofen.welcome_sdk.apiUrl"
    }
}
