package com.bravirex.example

import android.Manifest
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The biometry jobs (liveness video, video KYC), each run from the example host's start against
 * the verification backend stand-in.
 *
 * The video screens stop at the camera: the build has no CameraX implementation (no
 * camera-camera2), so the camera cannot be opened; the tests leave the camera permission
 * unanswered and end at the capture screen's permission request. Flows with a selfie or a
 * document step stop where the screens build the capture SDK (`IncodeWelcome.Builder.build()`,
 * whose `FaceRecogModule` static initialiser throws); the README says so.
 */
@RunWith(RobolectricTestRunner::class)
class BiometryJobsTest {

    @get:Rule
    internal val jobs = HostJobs()

    /**
     * The screen asks for [permissions] before it opens the camera.
     */
    private fun VerificationActivity.assertAskedFor(vararg permissions: String) {
        jobs.waitUntil("permission request") { shadowOf(this).lastRequestedPermission != null }
        assertEquals(permissions.toList(), shadowOf(this).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun livenessVideoOpensTheRecorder() {
        val activity = jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-flow")
        jobs.waitForScreen("VideoLivenessHintFragment")
        jobs.clickPrimary()
        jobs.waitForScreen("VideoLivenessFragment")
        activity.assertAskedFor(Manifest.permission.CAMERA)
    }

    @Test
    fun videoKycOpensTheRecorder() {
        val activity = jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-kyc-flow")
        jobs.waitForScreen("VideoKycFragment")
        activity.assertAskedFor(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
