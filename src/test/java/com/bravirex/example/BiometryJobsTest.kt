package com.bravirex.example

import android.Manifest
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The recorder jobs (liveness video, voice liveness, video KYC), each run from the example host's
 * start against the verification backend stand-in, with the camera and the microphone allowed.
 *
 * CameraX starts with its camera2 implementation; Robolectric's device has no camera, so each
 * recorder takes its camera-absent path to its error screen. Flows with a selfie or a document
 * step stop where the screens build the capture SDK (`IncodeWelcome.Builder.build()`, whose
 * `FaceRecogModule` static initialiser throws); the README says so.
 */
@RunWith(RobolectricTestRunner::class)
class BiometryJobsTest {

    @get:Rule
    internal val jobs = HostJobs()

    @Before
    fun allowCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * What an app's manifest merger takes from camera-camera2's manifest: the entry through which
     * CameraX finds its implementation. The build links the SDK's own manifest alone.
     */
    @Before
    fun declareCameraXImplementation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateService(
            ServiceInfo().apply {
                packageName = app.packageName
                name = "androidx.camera.core.impl.MetadataHolderService"
                applicationInfo = app.applicationInfo
                enabled = false
                metaData = bundleOf(
                    "androidx.camera.core.impl.MetadataHolderService.DEFAULT_CONFIG_PROVIDER" to
                        "androidx.camera.camera2.Camera2Config\$DefaultProvider"
                )
            }
        )
    }

    /** The recorder on screen found no camera and put up its error screen, titled [title]. */
    private fun assertCameraIsAbsent(title: Int) {
        jobs.waitForScreen("BaseErrorFragment")
        assertEquals(
            RuntimeEnvironment.getApplication().getString(title),
            jobs.view<TextView>(R.id.tvErrorTitle).text.toString()
        )
    }

    @Test
    fun livenessVideoFindsNoCamera() {
        jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-flow")
        jobs.waitForScreen("VideoLivenessHintFragment")
        jobs.clickPrimary()
        assertCameraIsAbsent(R.string.metamap_hardware_error_heading)
    }

    @Test
    fun voiceLivenessFindsNoCamera() {
        jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-voice-flow")
        assertCameraIsAbsent(R.string.metamap_label_something_went_wrong)
    }

    @Test
    fun videoKycFindsNoCamera() {
        jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-kyc-flow")
        assertCameraIsAbsent(R.string.metamap_label_something_went_wrong)
    }

    /**
     * A front camera that CameraX binds but cannot record with (Robolectric's codec list holds no
     * encoder): the failed bind shows the error screen. CameraX keeps its instance between tests,
     * so the test starts and ends with it shut down.
     */
    @Test
    fun livenessVideoCameraThatCannotRecordShowsTheHardwareError() {
        val app = RuntimeEnvironment.getApplication()
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            )
            set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480)).build()
            )
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", front)
        try {
            jobs.startFirstStep(ExampleHostActivity.CLIENT_ID, "jobbio-flow")
            jobs.waitForScreen("VideoLivenessHintFragment")
            jobs.clickPrimary()
            assertCameraIsAbsent(R.string.metamap_hardware_error_heading)
        } finally {
            ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
        }
    }
}
