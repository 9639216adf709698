package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.IScanStep
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the recording screen of the video selfie. It owns the camera and the recorder
 * (the video of each step is a part of the final video, joined before the upload) and runs the
 * scan steps one after the other on the camera frames.
 *
 * The [idCaptureKitObservable] gives the ID capture kit to steps that look for an ID; it is only
 * subscribed by such steps.
 */
class VideoRecordingPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val idCaptureKitObservable: Observable<IdCaptureKitAndroid>,
    private val selfieFaceDetector: IncodeSelfieFaceDetector,
    private val view: VideoRecordingContract.View,
    private val recogManager: RecogManager
) : CameraPresenter(view, incodeWelcomeRepository) {

    private var camera: Camera? = null
    private var cameraId: Int = Camera.CameraInfo.CAMERA_FACING_FRONT
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var savedVideoPath: String? = null
    /**
     * Counts the parts recorded so far and names the next file: part_0.mp4, then part_1.mp4. It
     * only grows, and only after a recorder started, so a new part never overwrites an older one.
     */
    private var partIndex = 0
    private var cameraCallback: BaseCameraVideoFragment? = null
    private var counterRunning = false
    private var interactionsDisabled = false

    private val scanSteps = mutableListOf<IScanStep<*>>()
    /**
     * -1 means no step has started. startNextStep raises it before reading it, so the first step
     * is index 0.
     */
    private var currentStepIndex = -1

    /** True while the recorder records the current step. */
    val isRecording: Boolean
        get() = recorder != null

    /** True once the video selfie has started recording: a step is recorded or was recorded. */
    val isVideoBeingRecorded: Boolean
        get() = isRecording || partIndex > 0

    /** True once the camera of the step is open. */
    val isCameraOpen: Boolean
        get() = camera != null

    /** True while the user is not to touch the screen (a dialog asks them something). */
    val areInteractionsDisabled: Boolean
        get() = interactionsDisabled

    /** The step that runs now, or null before the first and after the last. */
    val currentStep: IScanStep<*>?
        get() = scanSteps.getOrNull(currentStepIndex)

    /**
     * Builds the scan steps the module asks for. The face is captured by the [Selfie] step; the
     * face detector gives its landmarks, the recognition kit its template.
     */
    fun configure(videoSelfie: VideoSelfie) {
        // configure may run again; the list is cleared so that steps of an earlier call never run.
        scanSteps.clear()
        currentStepIndex = -1
        // scanSteps.size is read before the add, so the step gets its own index, 0 here.
        scanSteps.add(
            Selfie(
                view, this, incodeWelcomeRepository, selfieFaceDetector,
                videoSelfie.isLivenessEnabled,
                videoSelfie.isEyesClosedCheckEnabled,
                videoSelfie.isLensesCheckEnabled,
                videoSelfie.isMaskCheckEnabled,
                RecogKitUtils.isFullRecogKitAvailable(),
                videoSelfie.selfieMode,
                scanSteps.size,
                recogManager
            )
        )
        finishInitialization()
    }

    /** Starts the next scan step; returns false when every step has run. */
    fun startNextStep(): Boolean {
        // The index grows even past the end. Once this returns false it keeps returning false
        // until configure resets it.
        currentStepIndex++
        val step = currentStep ?: return false
        step.start()
        return true
    }

    /** The countdown before the recording is (or is no longer) running. */
    @JvmOverloads
    fun setCounterRunning(running: Boolean = true) {
        counterRunning = running
        if (running) {
            // The countdown was accepted: the step's recording can start.
            cameraCallback?.recordVideo()
        }
    }

    /** Ends the countdown once the recording started. */
    fun stopCounterIfRunning() {
        if (counterRunning) {
            counterRunning = false
        }
    }

    fun disableInteractions(disabled: Boolean) {
        interactionsDisabled = disabled
    }

    /** The screen that shows the preview and hears when a recording is over. */
    fun setCameraCallback(callback: BaseCameraVideoFragment) {
        cameraCallback = callback
    }

    /**
     * Opens the camera [cameraId] with the preview size nearest to [width] x [height] and shows
     * the preview on the screen's texture, once it is there.
     */
    fun openCamera(cameraId: Int, width: Int, height: Int) {
        // The old camera and any recorder on it are released first; a camera still held open would
        // make Camera.open fail.
        releaseCamera()
        this.cameraId = cameraId
        val opened = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            // No camera, or no permission yet: it is opened again when the step is recorded.
            Timber.e(e)
            return
        } ?: return
        camera = opened
        val parameters = opened.parameters
        // Only the area is compared, not the orientation; on a tie the first size wins. For a 1080
        // x 1920 texture (2,073,600 px), 1920 x 1080 wins with a difference of 0 over 1280 x 720
        // (1,152,000). With no list the camera keeps its default size.
        parameters.supportedPreviewSizes
            ?.minByOrNull { Math.abs(it.width * it.height - width * height) }
            ?.let { parameters.setPreviewSize(it.width, it.height) }
        // The parameters are a copy, so the size counts only once they are set back.
        opened.parameters = parameters
        // Without a texture yet, the camera stays open but its preview does not start here.
        cameraCallback?.binding?.textureView?.surfaceTexture?.let { texture ->
            opened.setPreviewTexture(texture)
            opened.startPreview()
        }
    }

    /**
     * Checks the microphone permission before a step is recorded: without it the user is asked
     * ([showPermissionRequest]); with it the countdown is shown first ([audioPermissionGranted]),
     * and once the countdown ran the step is recorded ([recordCurrentStepVideo]).
     */
    fun checkAudioPermissions(
        activity: Activity,
        showPermissionRequest: () -> Unit,
        audioPermissionGranted: () -> Unit,
        recordCurrentStepVideo: () -> Unit
    ) {
        val audioGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        when {
            // The rationale comes first, so a user who denied before sees the explanation.
            !audioGranted && ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.RECORD_AUDIO
            ) -> showPermissionRequest()
            // This covers no permission and no rationale to show, or a granted permission while
            // the countdown is not running. Only a granted permission with a running countdown
            // records.
            !audioGranted || !counterRunning -> audioPermissionGranted()
            else -> recordCurrentStepVideo()
        }
    }

    /**
     * Records the current step into a new part of the video, for at most [seconds]; the screen
     * hears when the time is up.
     */
    fun startRecording(seconds: Int) {
        // With no camera, or with a recording already running, nothing happens. A second call
        // therefore never puts a second recorder on the camera.
        val activeCamera = camera ?: return
        if (isRecording) {
            return
        }
        val partsDirectory = File(incodeWelcomeRepository.videoSelfieTempPath)
        partsDirectory.mkdirs()
        // partIndex grows only after a successful start, so after a failed start the next try
        // reuses this name.
        val file = File(partsDirectory, "part_$partIndex.mp4")
        // The camera must be unlocked before MediaRecorder.setCamera, and it is locked again once
        // the recorder is released.
        activeCamera.unlock()
        val mediaRecorder = MediaRecorder()
        try {
            // MediaRecorder needs this order: camera and sources, then the profile, output file,
            // prepare and start.
            mediaRecorder.setCamera(activeCamera)
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P))
            mediaRecorder.setOutputFile(file.path)
            // A second more than the step's timer, so the timer has run out when the recorder stops.
            mediaRecorder.setMaxDuration((seconds + 1) * 1000)
            mediaRecorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // Running out of time counts as success, but only if the recorder then stops
                    // cleanly.
                    finishRecording(true)
                }
            }
            mediaRecorder.setOnErrorListener { _, _, _ -> finishRecording(false) }
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            Timber.e(e)
            mediaRecorder.release()
            activeCamera.lock()
            cameraCallback?.onVideoRecordFinished(file, false, false)
            return
        }
        // Set only after start succeeded, so isRecording never reports a recorder that failed to
        // start.
        recorder = mediaRecorder
        recordingFile = file
        partIndex++
        (cameraCallback as? VideoRecordingFragment)?.startRecording(seconds)
    }

    /** Stops the recorder and tells the screen the step's video is over. */
    private fun finishRecording(resultOk: Boolean) {
        // Once stopSavingVideo has cleared the file, a late info or error callback does nothing.
        val file = recordingFile ?: return
        // stopRecorder is evaluated first, so the recorder is released even when resultOk is
        // false.
        val ok = stopRecorder() && resultOk
        // recordingFile stays set, so stopSavingVideo can still return or delete this part.
        savedVideoPath = if (ok) file.path else null
        cameraCallback?.onVideoRecordFinished(file, false, ok)
    }

    /**
     * Stops the recording. With [save] the part is kept and its path returned; without it the
     * part is deleted and null returned.
     */
    @JvmOverloads
    fun stopSavingVideo(save: Boolean = true): String? {
        val file = recordingFile
        // If finishRecording already stopped the recorder, the path it saved is kept.
        if (isRecording) {
            savedVideoPath = if (stopRecorder()) file?.path else null
        }
        recordingFile = null
        // Without save the part is deleted even if it was recorded fine.
        if (!save) {
            file?.delete()
            savedVideoPath = null
            return null
        }
        return savedVideoPath
    }

    private fun stopRecorder(): Boolean {
        val mediaRecorder = recorder ?: return false
        // Cleared before stop, so a second call returns false and cannot stop or release the same
        // recorder twice.
        recorder = null
        val stopped = try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            // Stopped right after the start: the recorder wrote no usable video.
            Timber.e(e)
            false
        }
        mediaRecorder.release()
        // Locked again so the presenter can drive the camera after the recorder.
        camera?.lock()
        return stopped
    }

    /**
     * Runs the current scan step on the frames: a passed step shows its win state and the next
     * step starts, a failed step shows its error and the next step starts as well.
     */
    override fun processPreviewFrame(frames: Observable<Bitmap>, task: Runnable): Observable<Any> {
        // Frames are dropped while one is in progress or when the step takes no frames. concatMap
        // handles the rest one at a time, in order.
        return frames
            .observeOn(detectionScheduler)
            .filter { !skipProcessingFrame() && currentStep?.processesFrames() == true }
            .concatMap { frame ->
                setProcessingInProgress(true)
                currentStep!!.findAndProcess(frame, cameraCallback?.positionConstraint) {
                    setProcessingInProgress(false)
                    task.run()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                setProcessingInProgress(false)
                onStepResult(result)
                result as Any
            }
    }

    private fun onStepResult(result: ScanResult) {
        val step = currentStep ?: return
        when (result) {
            ScanResult.SUCCESS -> {
                step.showWinState()
                // Only a passed step logs its event to the server.
                step.logServerEvent(incodeWelcomeRepository)
                // The next step starts when cleanup is done, not at once.
                step.cleanup { startNextStep() }
            }
            ScanResult.FAILED -> {
                step.showDoneStateWithError()
                step.cleanup { startNextStep() }
            }
            else -> Unit
        }
    }

    /** The video selfie has no manual capture: the steps capture by themselves. */
    override fun takePicture() = Unit

    override fun isManualCaptureMode(): Boolean = false

    private fun releaseCamera() {
        // The recorder holds the camera, so it is stopped before the camera is released.
        stopRecorder()
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun onDestroy() {
        // The camera is released before the callback is dropped; the base class is torn down last.
        releaseCamera()
        cameraCallback = null
        super.onDestroy()
    }
}
