/*
 * Base fragment for a CameraX video-recording screen: it gathers camera and audio permissions,
 * binds a preview and a VideoCapture recorder, and records to an .mp4 file in the app data
 * directory. Progress is published through the state flow, which subclasses observe. State moves
 * from Initial through Preview to Recording, then to Recorded or MaxDurationReached, with
 * CameraIsAbsent set when no camera matches or binding fails. onResume reruns the permission check
 * and binding, and onPause unbinds and drops the provider. The recorder's event listener and a
 * per-recording timer job drive the end of a recording, while subclasses supply the lens, preview
 * view, audio flag and duration limit.
 */
package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.hasAudioPermission
import com.bravirex.sdk_components.core.utils.hasCameraPermission
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binding and recording read the abstract members declared below, so every subclass must supply
 * them; videoQualityPreference may also be overridden to change the quality order.
 */
internal abstract class VideoCameraFragment(@LayoutRes layoutRes: Int) :
    BaseVerificationFragment(layoutRes), CameraPermissionFragment {

    /**
     * Returns to Preview without touching the camera binding, for example once a Recorded result
     * has been handled.
     */
    protected fun dropState() {
        _state.value = State.Preview
    }

    /**
     * Any value other than LENS_FACING_FRONT, including back, becomes front. State goes to Initial
     * while the camera is rebound with the new lens.
     */
    protected fun flipCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        _state.value = State.Initial
        checkPermissionAndOpenCamera()
    }

    /**
     * Only permissions still missing are requested, and RECORD_AUDIO only when audioEnabled. With
     * none missing, binding starts at once; otherwise the launcher's callback decides whether to
     * bind.
     */
    override fun checkPermissionAndOpenCamera() {
        val context = requireContext()
        val permissions =
            buildList {
                if (!hasCameraPermission(context)) {
                    add(Manifest.permission.CAMERA)
                }
                if (audioEnabled) {
                    if (!hasAudioPermission(context)) {
                        add(Manifest.permission.RECORD_AUDIO)
                    }
                }
            }
        if (permissions.isEmpty()) {
            bindCaptureUsecase()
        } else {
            cameraPermissionResult.launch(permissions.toTypedArray())
        }
    }

    /**
     * Binds camera to lifecycle, camera and creates [VideoCapture] use case.
     */
    private fun bindCaptureUsecase() {
        // Runs in the view's lifecycle scope, so the work stops when the view is destroyed.
        // getInstance(...).get() blocks, so it runs on Dispatchers.IO, and the result is assigned
        // back on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            cameraProvider = withContext(Dispatchers.IO) {
                ProcessCameraProvider.getInstance(requireContext()).get()
            }
            // defineLens returns -1 when no camera with the requested facing exists
            val inputCameraLensFacing: Int = cameraProvider?.defineLens(lensFacing)
                ?.takeIf { it != -1 } ?: run {
                // With no matching camera nothing is bound, and the coroutine ends after the state
                // passes through CameraIsAbsent back to Initial.
                _state.value = State.CameraIsAbsent
                cameraProvider?.unbindAll()
                _state.value = State.Initial
                return@launch
            }
            val selectedCameraSelector =
                CameraSelector.Builder().requireLensFacing(inputCameraLensFacing).build()

            // Kept only when none of the listed qualities is supported by the chosen camera.
            var selectedCameraQuality = defaultCameraQuality

            try {
                // This first bind has no use cases and only yields the Camera, so its cameraInfo
                // can be asked for supported qualities; the real bind follows below.
                cameraProvider?.unbindAll()
                val map =
                    cameraProvider?.bindToLifecycle(requireActivity(), selectedCameraSelector)
                        ?: error("Camera provider must not be null")
                val cameraInfo = map.cameraInfo
                val supportedCameraQualities = QualitySelector.getSupportedQualities(cameraInfo)
                // Picks the first supported entry in preference order. For a camera supporting HD
                // and FHD, LOW_TO_HIGH walks SD, HD and stops at HD, while HIGH_TO_LOW walks UHD,
                // FHD and stops at FHD.
                selectedCameraQuality =
                    supportedCameraResolutionList.firstOrNull(supportedCameraQualities::contains)
                        ?: selectedCameraQuality
            } catch (e: Exception) {
                LoggerFactory.logError("Use case binding failed: ${e.message}")
                // A bind failure shows the camera error screen, as a missing camera does; its
                // retry comes back here and binds again from Initial.
                _state.value = State.CameraIsAbsent
                _state.value = State.Initial
                return@launch
            }
            val qualitySelector = QualitySelector.from(selectedCameraQuality)
            val previewBuilder = Preview.Builder()
            // The preview's target aspect ratio comes from the chosen quality through
            // getAspectRatio.
            val aspectRatio = selectedCameraQuality.getAspectRatio()
            previewBuilder.setTargetAspectRatio(aspectRatio)
            val preview = previewBuilder.build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val recorder =
                Recorder.Builder().setQualitySelector(qualitySelector).build()
            // videoCapture is lateinit and set only here, so startRecording must not run before a
            // bind has reached this line.
            videoCapture = VideoCapture.withOutput(recorder)


            try {
                // Unbinding first clears the probe bind, and then preview and capture are bound
                // together to the parent fragment's lifecycle. If onPause has already cleared
                // cameraProvider, the apply block throws and the catch reports the camera as
                // absent.
                cameraProvider?.unbindAll()
                cameraProvider
                    ?.bindToLifecycle(
                        this@VideoCameraFragment.requireParentFragment(),
                        selectedCameraSelector,
                        videoCapture,
                        preview
                    )
                    .apply { this ?: error("Camera provider must not be null") }

                // Only a successful bind of both use cases reaches Preview.
                _state.value = State.Preview
            } catch (e: Exception) {
                LoggerFactory.logError("Use case binding failed: ${e.message}")
                _state.value = State.CameraIsAbsent
                _state.value = State.Initial
            }
        }
    }

    /**
     * Fallback quality: LOWEST for LOW_TO_HIGH, HIGHEST otherwise.
     */
    private val defaultCameraQuality: Quality
        get() =
            if (videoQualityPreference == VideoQualityPreference.LOW_TO_HIGH) Quality.LOWEST else Quality.HIGHEST

    /**
     * Preference order is SD to UHD for LOW_TO_HIGH and UHD to SD otherwise; a new reversed list
     * is built on each read.
     */
    private val supportedCameraResolutionList: List<Quality>
        get() = if (videoQualityPreference == VideoQualityPreference.LOW_TO_HIGH) qualitiesAscending else qualitiesAscending.reversed()

    private fun startRecording(fileName: String) {
        val context = requireContext()
        // A fileName of clip1 writes clip1.mp4 directly inside the app data directory.
        val fileOutputOptions = AppFileManager.getDataDir(context)
            .let { dir ->
                val destination = "$dir/$fileName.mp4"
                FileOutputOptions.Builder(File(destination)).build()
            }

        // Any recording still held is stopped first, so only one Recording is kept.
        currentRecording?.stop()
        // Audio is added only when audioEnabled. Events arrive on the main executor in
        // captureListener, which tracks recordingState and ends the timer.
        currentRecording = videoCapture.output
            .prepareRecording(requireActivity(), fileOutputOptions)
            .run {
                if (audioEnabled) {
                    withAudioEnabled()
                } else {
                    this
                }
            }
            .start(mainThreadExecutor, captureListener)

        // maxDuration counts from here, and the state becomes Recording before the recorder's
        // first event arrives.
        setUpTimer()
        _state.value = State.Recording
        LoggerFactory.logInfo("Recording started")
    }

    /**
     * Starts video recording. Should not be called if recording is running.
     */
    fun startRec(fileName: String) {
        // Starts only when nothing has been recorded yet or the last recording has finalized;
        // calls made during a running recording are ignored.
        if (recordingState == null || recordingState is VideoRecordEvent.Finalize) {
            startRecording(fileName)
        }
    }

    /**
     * Stops the recording. It is safe to call while no recording running.
     */
    protected fun stopRec() {
        // Stops only a recording that has produced events and has not finalized. currentRecording
        // is cleared at once, while recordingState changes only when the Finalize event reaches
        // captureListener.
        if (currentRecording != null && recordingState != null && recordingState !is VideoRecordEvent.Finalize) {
            currentRecording?.stop()
            currentRecording = null
        }
    }

    /**
     * Catches [VideoRecordEvent] and updates state by those events.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status) {
            // Status events repeat throughout a recording and are left out, so recordingState
            // holds the last lifecycle event, such as Start or Finalize.
            recordingState = event
        }
        if (event is VideoRecordEvent.Finalize) {
            // ERROR_NO_VALID_DATA means no usable file was written, so no Recorded state is
            // emitted. Any other finalize, including ones carrying other errors, is passed on for
            // the subclass to inspect, and the timer is cancelled in both cases.
            if (event.error != VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA) {
                _state.value = State.Recorded(event)
            }
            cancelTimer()
        }
    }

    override fun onPermissionRationaleShown() {
        super<CameraPermissionFragment>.onPermissionRationaleShown()
    }

    /**
     * Runs action only when hasEnoughDiskSpace reports room for requiredBytes. The check runs on
     * Dispatchers.IO because it may free cache, and action then runs back on the main thread. When
     * space is short, nothing happens here.
     */
    protected fun handleFullDiskSpaceOrElse(
        requiredBytes: Long = MIN_REQUIRED_BYTES_FOR_VIDEO,
        action: () -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val enoughDiskSpace = withContext(Dispatchers.IO) {
                hasEnoughDiskSpace(requiredBytes)
            }
            if (enoughDiskSpace) {
                action()
            }
        }
    }

    /**
     * Each resume resets to Initial and reruns the permission check and binding, because onPause
     * unbinds and clears the provider.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope
            .launch(Dispatchers.Main) {
                enumerationDeferred?.let {
                    it.await()
                    enumerationDeferred = null
                }
                _state.value = State.Initial
                checkPermissionAndOpenCamera()
            }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while paused; clearing the provider makes the next
        // bindCaptureUsecase fetch it again.
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    var cameraProvider: ProcessCameraProvider? = null

    private var timerJob: Job? = null

    private fun setUpTimer() {
        // The job is tied to the view's lifecycle and runs only while it is started. After
        // maxDuration milliseconds it sets MaxDurationReached, and observers are left to stop the
        // recording.
        timerJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(maxDuration)
            _state.value = State.MaxDurationReached
        }
    }

    private fun cancelTimer() {

        // Called on Finalize, so a recording that ends early never later reports
        // MaxDurationReached.
        timerJob?.cancel()
        timerJob = null
    }

    enum class VideoQualityPreference {
        LOW_TO_HIGH,
        HIGH_TO_LOW
    }

    sealed class State {
        object Initial : State()
        object CameraIsAbsent : State()
        object Recording : State()
        /**
         * Carries the Finalize event, so observers can read its output and error code.
         */
        data class Recorded(val event: VideoRecordEvent.Finalize) : State()
        object MaxDurationReached : State()
        object Preview : State()
    }

    /**
     * Created on first use in startRecording, when the fragment is attached and requireContext
     * succeeds.
     */
    @delegate:SuppressLint("RestrictedApi")
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /**
     * Starts at Initial. Only this class writes it; subclasses read it through state.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Initial)

    protected val state: StateFlow<State> = _state

    /**
     * Ordered from low to high, and this one order drives both quality preferences.
     */
    private val qualitiesAscending = listOf(
        Quality.SD,
        Quality.HD,
        Quality.FHD,
        Quality.UHD
    )

    private var currentRecording: Recording? = null
    /**
     * Null until the first recording event. startRec and stopRec compare it with Finalize to tell
     * whether a recording is running.
     */
    private var recordingState: VideoRecordEvent? = null

    /**
     * Holds a CameraSelector LENS_FACING constant. flipCamera writes to it, so subclasses need a
     * settable property.
     */
    protected abstract var lensFacing: Int

    protected abstract val previewView: PreviewView

    protected abstract val audioEnabled: Boolean

    /**
     * In milliseconds, as passed to delay.
     */
    protected abstract val maxDuration: Long

    protected open val videoQualityPreference =
        VideoQualityPreference.LOW_TO_HIGH

    private lateinit var videoCapture: VideoCapture<Recorder>

    private var enumerationDeferred: Deferred<Unit>? = null

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val cameraPermissionResult: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val deniedPermissions = result.filterValues { !it }.keys
        if (deniedPermissions.isEmpty()) {
            if (!hasCameraPermission(requireContext()) || audioEnabled) {
                if (!hasAudioPermission(requireContext())) return@registerForActivityResult
            }
            bindCaptureUsecase()
        } else {
            // If any denied permission can no longer show a rationale, only that one is reported
            // as permanently denied. Otherwise all denied permissions go to onPermissionDenied
            // together.
            for (permission in deniedPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                    onPermissionPermanentlyDenied(permission)
                    return@registerForActivityResult
                }
            }
            onPermissionDenied(*deniedPermissions.toTypedArray())
        }
    }

    companion object {
        /**
         * 150 MiB, that is 157,286,400 bytes: the default space demanded by
         * handleFullDiskSpaceOrElse.
         */
        private const val MIN_REQUIRED_BYTES_FOR_VIDEO = 150L * 1024 * 1024
    }
}
