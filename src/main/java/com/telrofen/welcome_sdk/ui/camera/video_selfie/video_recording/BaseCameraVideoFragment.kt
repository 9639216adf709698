package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentCameraVideoBinding
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.views.IncodeTextView
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * Base of the screens that record the video selfie with the camera. It shows the camera preview
 * on a texture, records the steps of [getVideoStep] through the [presenter], hands the frames to
 * the presenter's scan steps and shows their state (the views of [binding]'s recording layout).
 *
 * A subclass tells what happens at each point of a step: the warm-up, the countdown, the end of a
 * recording ([onVideoRecordFinished]) and the errors of a step ([errorCodeFlow]).
 */
abstract class BaseCameraVideoFragment : Fragment(), VideoRecordingContract.View {

    /** Set by the members injector before the fragment is shown. */
    lateinit var presenter: VideoRecordingPresenter

    /**
     * Set in onCreateView; reading it, or [tvTimer], before then throws.
     */
    lateinit var binding: OnboardSdkFragmentCameraVideoBinding

    /** The views that show the state of the scan steps, over the preview. */
    lateinit var recordingBinding: OnboardSdkFragmentVideoRecordingBinding

    /** The preview of a camera screen that lays the camera out, when there is one. */
    var mPreview: CameraPreview? = null

    /** The timer of the step. */
    val tvTimer: IncodeTextView
        get() = binding.tvTimer

    /** Where the preview starts in the layout, and how much larger the layout is than the preview. */
    var previewOffsetX: Float = 0f
    var previewOffsetY: Float = 0f
    var previewToLayoutScale: Float = 1f

    /** Where the face (or the ID) has to be, in the frame's coordinates; null accepts any place. */
    var positionConstraint: FacePositionConstraint? = null

    /** How the steps are recorded. */
    var videoInfo: VideoInfo = VideoInfo(DEFAULT_SECONDS_FOR_VIDEO_STEP)

    /** How many times each remaining step still has to be watched through, in step order. */
    val timesFullyViewedList: ArrayList<Int> = arrayListOf(videoInfo.timesToView)

    /** Request code the retry message answers with. */
    val retryErrorCode: Int = RETRY_ERROR_REQUEST_CODE

    /**
     * The front camera with the selfie texts. [openCamera] and [configureTransform] both read it.
     */
    private var videoStep = VideoStep(
        CoreConstants.Camera.Direction.FRONT,
        R.string.onboard_sdk_video_selfie_step_title,
        R.string.onboard_sdk_video_selfie_step_description
    )
    /**
     * The frame stream of the current recording. Only one runs at a time, and it is disposed with
     * the view.
     */
    private var framesDisposable: Disposable? = null
    /**
     * Paths of the recorded steps, in recording order. It is only ever added to, so every step
     * recorded on this screen counts.
     */
    private val recordedParts = mutableListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentCameraVideoBinding.inflate(inflater, container, false)
        // The recording views go into the camera layout's container so that they lie over the
        // preview.
        recordingBinding = OnboardSdkFragmentVideoRecordingBinding.inflate(inflater, binding.recordingContainer)
        binding.recordingContainer.addView(recordingBinding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), getBackgroundState().colorRes))
        // Returning true consumes the touch, so the view does not scroll while the presenter has
        // interactions off.
        getScrollView().setOnTouchListener { _, _ -> presenter.areInteractionsDisabled }
        setupViews()
        setupAccessibility()
        setupCameraCallback()
        // Collected in the view's scope: it stops when the view is destroyed and starts again with
        // a new view.
        errorCodeFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        onLayoutViewCreated(savedInstanceState)
        // After a configuration change the loading state comes back. A stored error is shown again
        // only if its processing has not started.
        if (isLoading) {
            setLoading()
        }
        error?.takeIf { !isProcessActionStarted }?.let { onProcessStepError(it, retryErrorCode) }
    }

    override fun onResume() {
        super.onResume()
        // Without a context there is no manager, and the flag becomes false.
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        CurrentAccessibility.isScreenReaderActive = accessibilityManager?.isTouchExplorationEnabled == true
    }

    override fun onPause() {
        // Only a running recording is told of the pause, and never silently.
        if (presenter.isRecording) {
            notifyOnPause(false)
        }
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onRotate()
    }

    override fun onDestroyView() {
        // Otherwise the interval would go on reading the texture of a view that is gone.
        framesDisposable?.dispose()
        super.onDestroyView()
    }

    /** Once the layout is there: the step starts or the state before a configuration change is shown again. */
    abstract fun onLayoutViewCreated(savedInstanceState: Bundle?)

    /** Hands this screen to the presenter, which tells it when a recording is over. */
    open fun setupCameraCallback() {
        presenter.setCameraCallback(this)
    }

    /** The device lost its connection during a step. */
    abstract fun showNetworkConnectionError()

    /** Sets what a screen reader reads; by default the step's texts are read. */
    open fun setupAccessibility() {
        binding.tvStepTitle.changeAccessibility(false)
        binding.tvDescription.changeAccessibility(false)
    }

    abstract fun getBackgroundState(): Background

    /** The view in which the touch events are detected; touches are dropped while interactions are off. */
    abstract fun getScrollView(): View

    /** The screen turned; the preview is fitted again. */
    open fun onRotate() {
        // The texture's size as it is after the turn.
        configureTransform(binding.textureView.width, binding.textureView.height)
    }

    abstract fun getTransactionId(): String

    /** Shows that the step is being processed. */
    open fun setLoading() {
        recordingBinding.selfieProgressBar.visibility = View.VISIBLE
    }

    /** Shows why the step could not be processed. */
    open fun showErrorMessage(processMessages: ArrayList<ProcessMessage>) {
        recordingBinding.selfieProgressBar.visibility = View.GONE
        // One message per line.
        recordingBinding.tvFeedbackCenter.text = processMessages.joinToString("\n") { it.message }
        recordingBinding.tvFeedbackCenter.visibility = View.VISIBLE
    }

    /** Fills the views before the step starts. */
    open fun setupViews() {
        binding.title.setText(R.string.onboard_sdk_video_selfie_title)
        binding.textureView.surfaceTextureListener =
            binding.textureView.SurfaceTextureListener(::openCamera, ::configureTransform, ::setupCameraCallback)
    }

    /** Records the current step and hands the camera frames to the presenter's scan steps. */
    open fun recordVideo() {
        // A closed camera is opened before the recording starts.
        if (!presenter.isCameraOpen) {
            openCamera(binding.textureView.width, binding.textureView.height)
        }
        presenter.startRecording(videoInfo.secondsForVideoStep)
        // A step is started only when none is current, so a retry records the same step again.
        if (presenter.currentStep == null) {
            presenter.startNextStep()
        }
        // A new recording replaces the old frame stream instead of adding a second one.
        framesDisposable?.dispose()
        // One frame every 300 ms, about three per second. TextureView bitmaps are read on the main
        // thread.
        val frames = Observable.interval(FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { currentFrame() ?: EMPTY_FRAME }
            .filter { it !== EMPTY_FRAME }
        // Emitted items are ignored; only a failure goes to [onError].
        framesDisposable = presenter.processPreviewFrame(frames) { }.subscribe({ }, ::onError)
    }

    /**
     * Null until the texture's surface is available.
     */
    private fun currentFrame(): Bitmap? = binding.textureView.takeIf { it.isAvailable }?.bitmap

    /** The times a step was watched through changed. */
    abstract fun updateTimes()

    abstract fun onWarmupFinish()

    abstract fun onCountDownFinish()

    /** The screen goes to the background while a step is recorded. */
    abstract fun notifyOnPause(silentOnPause: Boolean)

    /** The recording of a step is over; with [resultOk] its video is in [videoPath]. */
    abstract fun onVideoRecordFinished(videoPath: File, silentOnPause: Boolean, resultOk: Boolean)

    /** Error codes of the steps; the screen follows it while its view is there. */
    abstract val errorCodeFlow: Flow<String?>

    abstract val photoBytes: ByteArray?
    abstract val error: ApiException?
    abstract val isLoading: Boolean
    /**
     * When true, a stored [error] is not shown again when the view is created.
     */
    abstract val isProcessActionStarted: Boolean

    /** A step failed on the server's side. */
    open fun onProcessStepError(error: ApiException, tag: Int) {
        // An error without a message shows the generic unknown-error text.
        showErrorMessage(arrayListOf(buildProcessMessage(error.message ?: getString(R.string.onboard_sdk_video_selfie_unknown_error))))
    }

    fun buildProcessMessage(message: String): ProcessMessage = ProcessMessage(message)

    fun getVideoStep(): VideoStep = videoStep

    /** Seconds as minutes and seconds, e.g. 0:07. */
    fun getFormattedTimer(seconds: Int): String =
        String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    /** Shows the card of the step with its title. */
    fun showCardAndManageTitle() {
        binding.tvStepTitle.visibility = View.VISIBLE
        binding.tvDescription.visibility = View.VISIBLE
        binding.tvTimer.visibility = View.GONE
    }

    /** The step was watched through once more ([completed] false: the count is only shown). */
    fun setViewedStepsData(step: VideoStep, times: ArrayList<Int>, completed: Boolean) {
        // Only a completed viewing removes the first count, the one for the step just watched. An
        // empty list is left as it is.
        if (completed && times.isNotEmpty()) {
            times.removeAt(0)
        }
        binding.tvStepTitle.setText(step.title)
    }

    /**
     * The video of the step is in [videoPath]. When no step is left to watch the video selfie is
     * recorded and the upload starts.
     */
    fun setViewedStepsData(step: VideoStep, times: ArrayList<Int>, videoPath: String) {
        // An empty path adds no part.
        if (videoPath.isNotEmpty()) {
            recordedParts.add(videoPath)
        }
        setViewedStepsData(step, times, false)
        // The activity is told only once no count is left. It gets false when no part was ever
        // recorded.
        if (times.isEmpty()) {
            (activity as? VideoSelfieActivity)?.onVideoRecorded(recordedParts.isNotEmpty())
        }
    }

    /** Shows the preview and the step again as before the recording. */
    fun reloadUI() {
        showCardAndManageTitle()
        recordingBinding.tvFeedbackCenter.visibility = View.GONE
    }

    @JvmOverloads
    fun showUnknownError(errorCode: String? = null) {
        val message = getString(R.string.onboard_sdk_video_selfie_unknown_error)
        // With a code such as "update", the text ends in " (update)".
        showErrorMessage(arrayListOf(buildProcessMessage(if (errorCode == null) message else "$message ($errorCode)")))
    }

    /** Records the current step again ([retry]: after an error). */
    fun createRecordService(retry: Boolean) {
        // A retry drops what the failed attempt recorded before recording again.
        if (retry) {
            presenter.stopSavingVideo(false)
        }
        recordVideo()
    }

    /** Deletes what was recorded of the current step. */
    fun dropVideo() {
        presenter.stopSavingVideo(false)
    }

    /** Opens the settings of the host app, where the user can allow the camera and the microphone. */
    fun launchApplicationSettingsScreen() {
        // Without a context nothing is opened.
        val context = context ?: return
        // NEW_TASK opens the settings in a task of their own.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** A permission was refused: what was recorded of the step ([video]) is deleted. */
    fun revokePermission(video: Boolean) {
        // The partial recording is deleted only when [video] is true; the counter stops either
        // way.
        if (video) {
            dropVideo()
        }
        presenter.setCounterRunning(false)
    }

    /** Asks for the camera and the microphone again; with them the step is recorded. */
    fun askForPermissions() {
        (activity as? PermissionActivity)?.checkPermissions(IntentExtensions.arrayOfPermissions(isVideoRecording = true))
            ?.alreadyAllow(::recordVideo)
            ?.deny { _, _ -> onError(MicrophonePermissionDeniedException()) }
            ?.invoke()
    }

    /** Opens the camera of the step for a preview of [width] x [height]. */
    fun openCamera(width: Int, height: Int) {
        // The camera comes from the current step, so the step decides front or back.
        presenter.openCamera(getVideoStep().cameraId, width, height)
    }

    /** Fits the preview into the texture: it is mirrored for the front camera. */
    fun configureTransform(width: Int, height: Int) {
        val matrix = Matrix()
        // setScale(-1, 1) about the centre maps x to width - x: on a texture 1080 wide, 0 becomes
        // 1080.
        if (getVideoStep().cameraFacing == CoreConstants.Camera.Direction.FRONT) {
            matrix.setScale(-1f, 1f, width / 2f, height / 2f)
        }
        // For the back camera the identity matrix is set, which undoes an earlier mirror.
        binding.textureView.setTransform(matrix)
    }

    /** Hides the custom texts and logo where they would lie over [idFrameView]. */
    fun showCustomUiElementsThatDoNotOverlap(recording: OnboardSdkFragmentVideoRecordingBinding, idFrameView: View) {
        // Both rects are in screen coordinates, so views in different parents can be compared.
        val frame = Rect().also { idFrameView.getGlobalVisibleRect(it) }
        listOf(recording.tvCustom, recording.ivVSLogoTop).forEach { element ->
            val bounds = Rect().also { element.getGlobalVisibleRect(it) }
            // INVISIBLE rather than GONE keeps the element's space, so the layout does not shift.
            element.visibility = if (Rect.intersects(frame, bounds)) View.INVISIBLE else View.VISIBLE
        }
    }

    // VideoRecordingContract.View

    override fun startVideoSelfieProgressStep(scanState: VideoSelfieScanState) {
        recordingBinding.selfieProgressBar.visibility = View.VISIBLE
    }

    override fun finishVideoSelfieProgressStep(scanState: VideoSelfieScanState) {
        recordingBinding.selfieProgressBar.visibility = View.GONE
    }

    override fun setFeedbackBottomVisible(visible: Boolean) {
        recordingBinding.tvFeedbackBottom.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setFeedbackTopVisible(lensesVisible: Boolean, maskVisible: Boolean) {
        recordingBinding.layoutFeedbackTopLenses.visibility = if (lensesVisible) View.VISIBLE else View.GONE
        recordingBinding.layoutFeedbackTopMask.visibility = if (maskVisible) View.VISIBLE else View.GONE
    }

    override fun setSelfieUIState(uiState: UiState, messageRes: Int) {
        val recording = recordingBinding
        recording.tvFeedbackBottom.setText(messageRes)
        // At most one outline shows per state. ALERT and ERROR share one, and unlisted states show
        // none.
        recording.ivGrayCircleCameraOutline.visibility = if (uiState == UiState.FEEDBACK) View.VISIBLE else View.GONE
        recording.ivDashedCircleCameraOutline.visibility = if (uiState == UiState.PROCESSING) View.VISIBLE else View.GONE
        recording.ivSuccessCameraOutline.visibility = if (uiState == UiState.SUCCESS) View.VISIBLE else View.GONE
        recording.ivFailCircleCameraOutline.visibility =
            if (uiState == UiState.ALERT || uiState == UiState.ERROR) View.VISIBLE else View.GONE
        recording.ivFailContinueCircleCameraOutline.visibility = if (uiState == UiState.DONE_ERROR) View.VISIBLE else View.GONE
    }

    override fun setSelfieUIVisible(visible: Boolean, onDone: Runnable?) {
        val recording = recordingBinding
        val visibility = if (visible) View.VISIBLE else View.GONE
        recording.ivBaseGrayCircleCameraOutline.visibility = visibility
        recording.placeholderFace.visibility = visibility
        // Runs straight away, after the visibility is set.
        onDone?.run()
    }

    override fun hideCircleCameraOutline() {
        val recording = recordingBinding
        // Every outline, the base one included.
        listOf(
            recording.ivBaseGrayCircleCameraOutline, recording.ivGrayCircleCameraOutline,
            recording.ivDashedCircleCameraOutline, recording.ivSuccessCameraOutline,
            recording.ivFailCircleCameraOutline, recording.ivFailContinueCircleCameraOutline
        ).forEach { it.visibility = View.GONE }
    }

    override fun showNoNetworkMessage(scanState: VideoSelfieScanState) {
        showNetworkConnectionError()
    }

    /**
     * Errors reach only a VideoSelfieActivity; under any other activity they are dropped.
     */
    override fun onError(throwable: Throwable) {
        (activity as? VideoSelfieActivity)?.onScanError(throwable)
    }

    // CameraContract.View

    override fun getCameraPreview(): CameraPreview? = mPreview

    /**
     * The flag that [onResume] sets.
     */
    override fun isVoiceOverActive(): Boolean = CurrentAccessibility.isScreenReaderActive

    override fun enteredManualCaptureMode() = Unit

    // BaseView

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showNoNetworkMessage() {
        showNetworkConnectionError()
    }

    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        showNetworkConnectionError()
    }

    override fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    override fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    override fun getScreenDensity(): Float = resources.displayMetrics.density

    companion object {
        /**
         * Seconds per step until [videoInfo] is replaced.
         */
        private const val DEFAULT_SECONDS_FOR_VIDEO_STEP = 10
        /**
         * The tag passed to onProcessStepError when a stored error is shown again.
         */
        private const val RETRY_ERROR_REQUEST_CODE = 7001
        private const val FRAME_INTERVAL_MS = 300L
        /**
         * A sentinel compared by identity; the filter drops it before it reaches the presenter.
         */
        private val EMPTY_FRAME: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    }
}
