package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.socket.response.join_room.JoinRoomResponse
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JoinRoomMappingTest {

    private val json = Json { ignoreUnknownKeys = true }

    private val payload = """
        {"data": {
          "sessionId": "session-1",
          "inputs": [
            {"id": "document-photo", "status": 200, "group": 0, "data": {"countryCode": "MX", "pages": {"front": true}}},
            {"id": "connection-data", "status": 200},
            {"id": "selfie-photo", "status": 100}
          ],
          "flow": {
            "id": "verification-1",
            "name": "flow-1",
            "verificationSteps": [["passport", "national-id"], ["proof-of-residency"]],
            "tags": ["can-skip-document-verification"],
            "supportedCountries": ["MX", "BR"],
            "ipValidation": {"allowedRegions": [{"country": "MX"}]},
            "verificationPatterns": {
              "biometrics": "voice+liveness",
              "phoneOwnershipValidation": "sms+optional",
              "emailOwnershipValidation": "none",
              "brazilCreditCheck": true
            }
          },
          "webContainerConfig": [],
          "sdkConfig": {"privacyPolicyUri": "privacy.html"}
        }}
    """.trimIndent()

    /**
     * Only passed through; no assertion here depends on these values.
     */
    private val appearance = AppearanceData(
        false, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, true
    )

    @Test
    fun joinRoomPayloadMapsToFlowStepsInputsAndSdkConfig() {
        // Decoded as the socket's "joinRoom.completed" handler does: the "data" object only.
        val data = JSONObject(payload).optJSONObject("data")!!.toString()
        // Only the inner "data" object is decoded; decoding the outer wrapper would not match
        // JoinRoomResponse.
        val response = json.decodeFromString(JoinRoomResponse.serializer(), data)

        val flow = response.verificationFlowResponse.toVerificationFlow(json, appearance)
        assertEquals("verification-1", flow.verificationId)
        assertEquals("flow-1", flow.flowId)
        // allowedRegions is mapped to a flat list of country codes.
        assertEquals(listOf("MX"), flow.ipValidation?.allowedRegions)
        assertEquals(true, flow.verificationPatterns.brazilCreditCheck)

        val steps = flow.verificationSteps
        // Six steps: two document groups, two biometry steps for voice liveness, one SMS step and
        // one consent step. Email "none" adds nothing.
        assertEquals(6, steps.size)
        // Documents first, one step per group, skippable through the tag.
        val firstDocs = steps[0] as DocumentVerificationStep
        assertEquals(0, firstDocs.group)
        // Omitable through the "can-skip-document-verification" tag.
        assertTrue(firstDocs.isMeritBlockOmitable)
        assertTrue(firstDocs.acceptableDocuments[0] is Passport)
        assertTrue(firstDocs.acceptableDocuments[1] is NationalId)
        val secondDocs = steps[1] as DocumentVerificationStep
        assertEquals(1, secondDocs.group)
        assertTrue(secondDocs.acceptableDocuments.single() is ProofOfResidency)
        // Both document groups share the document-photo input id; group is what tells them apart.
        assertEquals(InputIdType.DOCUMENT_PHOTO.inputId, secondDocs.inputId)
        // Voice liveness: voice first, then a selfie video.
        assertEquals(BiometryType.VOICE_LIVENESS, (steps[2] as BiometryUpload).biometryType)
        assertEquals(InputIdType.SELFIE_VIDEO.inputId, (steps[3] as BiometryUpload).inputId)
        // "sms+optional" gives optional = true, and skipOTPSMS stays false.
        assertEquals(SmsUpload(optional = true, skipOTPSMS = false), steps[4])
        // Email "none" adds no step; the Brazil credit check adds the consent step.
        assertTrue((steps[5] as ConsentVerificationStep).isBrazilianCreditCheck)

        // The successful connection-data input is dropped.
        val inputs = response.inputs!!.toInputList()
        // Only connection-data is dropped. selfie-photo stays because its status is 100, in
        // progress.
        assertEquals(listOf("document-photo", "selfie-photo"), inputs.map { it.id })
        assertEquals(InputStatus.SUCCESS, inputs[0].status)
        assertEquals("MX", inputs[0].inputData?.countryCode)
        assertEquals(true, inputs[0].inputData?.inputDataPages?.front)
        assertEquals(InputStatus.IN_PROGRESS, inputs[1].status)

        assertEquals("privacy.html", toSdkConfig(response.sdkConfigResponse!!).privacyPolicyUri)
        assertEquals("session-1", response.sessionId)
    }
}
