package com.bravirex.sdk_components.common.mappers

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InputProcessedErrorMappingTest {

    /**
     * ignoreUnknownKeys, so keys the payload carries and the model does not declare cannot fail
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun inputProcessedErrorMapsToItsErrorScreen() {
        // A "verification.input.processed" payload for a document whose two pages are the same.
        val payload = """
            {"id": "document-photo", "status": 200, "group": 0,
             "error": {"code": "documentPhoto.identicalImages", "optional": false,
                       "details": {"text": "same image twice", "attemptsLeft": 2}}}
        """.trimIndent()
        val response = json.decodeFromString(InputProcessedResponse.serializer(), payload)
        val context = RuntimeEnvironment.getApplication()

        // toVerificationError() is nullable; the !! fails here if this error code maps to nothing.
        val error = response.toVerificationError()!!
        assertEquals(MediaVerificationError.DOCUMENT_IDENTICAL_IMAGES, error.type)

        // The mapping goes from the error type to the screen data, so any input with this code
        // gets the same screen.
        val screen = error.type.toErrorScreenData(context)
        assertEquals(R.drawable.metamap_ic_same_side, screen.drawableResource)
        assertEquals(context.getString(R.string.metamap_baseErrorScreen_fileMatchError_title), screen.heading)
        assertEquals(context.getString(R.string.metamap_baseErrorScreen_fileMatchError_description), screen.subHeading)
        assertEquals(context.getString(R.string.metamap_label_retry), screen.primaryButtonName)
        // The screen keeps the server's error code string exactly as received.
        assertEquals("documentPhoto.identicalImages", screen.mediaVerificationId)
        assertEquals(MediaVerificationError.DOCUMENT_IDENTICAL_IMAGES, screen.verificationError)
    }
}
