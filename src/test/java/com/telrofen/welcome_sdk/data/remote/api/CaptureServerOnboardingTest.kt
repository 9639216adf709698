package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The capture SDK's [SmileToOnboardService] against the capture backend stand-in, found through the
 * API URL setting (the system property `com.telrofen.welcome_sdk.apiUrl` that `Constants.apiUrl`
 * starts from): a session is started, a name is added and kept, a phone code is sent and checked,
 * and a face match is refused until an ID and a selfie were received, then computed.
 *
 * The Retrofit instance is built as `NetworkModule.createRetrofit` builds it (base URL with a
 * trailing slash, RxJava 2 call adapter). Its client is a plain OkHttp client, as `ApiManager`
 * builds its own: the client NetworkModule builds goes through `getDefaultOkHttpBuilder`, and the
 * SDK's `AuthenticationInterceptor`, both of which decode hidden strings that throw before any
 * request is made. Request bodies carry the keys `RemoteDataSource` writes in plain text (its static
 * initialiser throws, so it can't be used itself); answers whose SDK parser reads hidden keys
 * (`ResponseSuccess`, `ResponseProcessFace`, `ResponseResults`) are read as JSON here.
 *
 * Not in the test list yet: it needs `SmileToOnboardService` and `ResponseIdScan` in the build list
 * (both compile against it as they are).
 */
@RunWith(RobolectricTestRunner::class)
class CaptureServerOnboardingTest {

    private lateinit var server: CaptureServer
    private lateinit var service: SmileToOnboardService

    @Before
    fun setUp() {
        server = CaptureServer.start()
        System.setProperty(API_URL_PROPERTY, server.apiUrl())
        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(System.getProperty(API_URL_PROPERTY)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
        service = retrofit.create(SmileToOnboardService::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(API_URL_PROPERTY)
    }

    @Test
    fun startedSessionKeepsTheNameAndResumesUnderANewToken() {
        val start = startSession("customer-7")
        val token = start.token!!
        val session = server.session(token)
        assertNotNull(session)
        assertEquals(start.onboardingId, session.interviewId)
        assertEquals("customer-7", session.externalId)

        val answer = json(service.addName(token, body("name" to "Ada Lovelace")).blockingFirst())
        assertTrue(answer.getBoolean("success"))
        assertEquals("Ada Lovelace", server.session(token).name)

        val resumed = ResponseOnboardingStart.map(
            service.startOnboarding(body("interviewId" to start.onboardingId)).blockingGet()
        )
        assertNotEquals(token, resumed.token)
        assertSame(session, server.session(resumed.token))
        assertEquals("Ada Lovelace", server.session(resumed.token).name)

        val unknown = assertThrows(HttpException::class.java) {
            service.addName("not-a-token", body("name" to "Eve")).blockingFirst()
        }
        assertEquals(401, unknown.code())
    }

    @Test
    fun phoneCodeIsCheckedAgainstTheCodeSent() {
        val token = startSession(null).token!!
        val added = service.addPhone(
            token, body("phone" to "+52 55 1234 5678", "sendOtp" to true, "isEditFlow" to false)
        ).blockingFirst()
        assertTrue(json(added).getBoolean("success"))
        assertEquals("+525512345678", server.session(token).phone)

        val sent = server.lastMessageTo("+525512345678")
        assertNotNull(sent)
        val channel = OtpCommunicationChannel.SMS.toString()
        val wrongCode = if (sent.code == "000000") "111111" else "000000"
        val miss = json(service.compareOtp(token, wrongCode, channel).blockingFirst())
        assertFalse(miss.getBoolean("success"))
        assertFalse(server.session(token).isPhoneVerified)

        val hit = json(service.compareOtp(token, sent.code, channel).blockingFirst())
        assertTrue(hit.getBoolean("success"))
        assertTrue(server.session(token).isPhoneVerified)

        // The code is used up: checking it again finds none sent.
        val again = assertThrows(HttpException::class.java) {
            service.compareOtp(token, sent.code, channel).blockingFirst()
        }
        assertEquals(400, again.code())

        // An email code needs an address first.
        val noEmail = assertThrows(HttpException::class.java) {
            service.sendOtp(token, OtpCommunicationChannel.EMAIL.toString()).blockingFirst()
        }
        assertEquals(400, noEmail.code())
    }

    @Test
    fun faceMatchNeedsAnIdAndASelfie() {
        val token = startSession(null).token!!

        val none = assertThrows(HttpException::class.java) {
            service.processFaceVideoSelfie(token, null).blockingFirst()
        }
        assertEquals(400, none.code())
        assertEquals("ID_AND_SELFIE_NOT_RECEIVED", server.session(token).faceMatchError)

        val face = Base64.getEncoder().encodeToString(selfieJpeg())
        service.addFace(token, body("jpegBase64" to face), CaptureType.AUTO).blockingFirst().close()
        val noId = assertThrows(HttpException::class.java) {
            service.processFaceVideoSelfie(token, null).blockingFirst()
        }
        assertEquals(400, noId.code())
        assertEquals("ID_NOT_RECEIVED", server.session(token).faceMatchError)

        // The ID side's path is hidden in the SDK; the stand-in serves it as omni/add/front-id.
        val blurred = ResponseIdScan.parse(
            service.sendFrontIdScan(
                "omni/add/front-id", token, 1, CaptureType.MANUAL, null,
                flatJpeg().toRequestBody("image/jpeg".toMediaType())
            ).blockingFirst()
        )
        assertFalse(blurred.isSuccess)
        assertFalse(blurred.isReadable)

        val front = ResponseIdScan.parse(
            service.sendFrontIdScan(
                "omni/add/front-id", token, 2, CaptureType.AUTO, null,
                idCardJpeg().toRequestBody("image/jpeg".toMediaType())
            ).blockingFirst()
        )
        assertTrue(front.isSuccess)
        assertNull(front.classification)

        val match = json(service.processFaceVideoSelfie(token, null).blockingFirst())
        val score = match.getDouble("confidence")
        assertTrue(score in 0.0..1.0)
        assertEquals(score, server.session(token).faceMatchScore!!, 0.0)
        assertNull(server.session(token).faceMatchError)

        val results = json(service.getResults(token).blockingFirst())
        assertTrue(results.has("idVerification"))
        assertTrue(results.has("liveness"))
        assertEquals(
            Math.round(score * 100).toString(),
            results.getJSONObject("facialRecognition").getJSONObject("overall").getString("value")
        )
    }

    private fun startSession(externalId: String?): ResponseOnboardingStart {
        val params = if (externalId != null) body("externalId" to externalId) else body()
        val start = ResponseOnboardingStart.map(service.startOnboarding(params).blockingGet())
        assertNotNull(start.token)
        return start
    }

    private fun body(vararg pairs: Pair<String, Any?>): RequestBody =
        JSONObject(mapOf(*pairs)).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun json(response: ResponseBody): JSONObject = response.use { JSONObject(it.string()) }

    private fun jpeg(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()

    /** A card: light background, dark bands and a photo box, all with sharp edges. */
    private fun idCardJpeg(): ByteArray {
        val image = BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(225, 232, 240)
        g.fillRect(0, 0, 428, 270)
        g.color = Color(30, 60, 120)
        g.fillRect(0, 0, 428, 40)
        g.color = Color(90, 70, 60)
        g.fillRect(20, 60, 110, 140)
        g.color = Color(20, 20, 20)
        for (row in 0 until 6) {
            g.fillRect(150, 70 + row * 24, 200 - row * 15, 8)
        }
        g.dispose()
        return jpeg(image)
    }

    /** A face-like oval on a plain backdrop. */
    private fun selfieJpeg(): ByteArray {
        val image = BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(200, 205, 210)
        g.fillRect(0, 0, 240, 320)
        g.color = Color(190, 150, 120)
        g.fillOval(50, 60, 140, 190)
        g.color = Color(40, 30, 30)
        g.stroke = BasicStroke(4f)
        g.fillOval(90, 130, 16, 10)
        g.fillOval(134, 130, 16, 10)
        g.drawArc(95, 190, 50, 20, 200, 140)
        g.dispose()
        return jpeg(image)
    }

    /** One grey tone: nothing to read. */
    private fun flatJpeg(): ByteArray {
        val image = BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(128, 128, 128)
        g.fillRect(0, 0, 428, 270)
        g.dispose()
        return jpeg(image)
    }

    private companion object {
        /** The system property `Constants.apiUrl` is read from. */
        const val API_URL_PROPERTY = "com.telrofen.welcome_sdk.apiUrl"
    }
}
