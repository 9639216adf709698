/*
 * Records the video for a video selfie step. On a first creation it sets up the animation, opens
 * the camera and runs the audio and permission check. That check either records at once or
 * launches a countdown screen whose result marks the counter as running. After a configuration
 * change it rebuilds the screen from the view model's flags instead; the view model holds timer,
 * warmup, recording and connection state, while the presenter owns the camera, recording and
 * saving. Finished recordings are handled on the UI thread, and error codes from errorCodeFlow
 * trigger a retry or an error screen unless they repeat the stored code.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.bravirex.metamap_sdk.R
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Fragment responsible for recording a video for the video_selfie scan.
 */
class VideoRecordingFragment : BaseCameraVideoFragment() {

    /**
     * Set to true only when the view is rebuilt from a saved state, and reported as
     * isProcessActionStarted.
     */
    private var configChange: Boolean = false

    // Permission check.
    private val permissionActivity: PermissionActivity?
        get() = activity as? PermissionActivity

    // Result launcher to start the countdown when the correct permissions have been allowed.
    private val countdownLauncher = registerForActivityResult(startActivityForResult()) {
        // Runs on any result from the countdown screen, because the result code is never checked.
        presenter.setCounterRunning()
    }

    /**
     * Scoped to this fragment, so its state outlives the view across configuration changes.
     */
    private val viewModel: VideoSelfieRecordViewModel by viewModels()

    override fun onLayoutViewCreated(savedInstanceState: Bundle?) {
        with(viewModel) {
            // Restores the timer text from the view model, so a recreated view shows the same
            // time.
            if (viewState().hasTime) {
                tvTimer.text = getFormattedTimer(viewState().time)
            }

            // Resumes the timer from the stored time if a countdown or recording was running when
            // the old view went away.
            if (viewState().isCounterRunning || viewState().isVideoPlaying) {
                viewModel.startTimer(viewState().time)
            }
        }

        // A null bundle means a first creation; on recreation the camera is not opened here and
        // the UI is rebuilt from view model state.
        if (savedInstanceState == null) {
            showCardAndManageTitle()

            // Without the permission flow the camera and the recording start right away.
            if (!getVideoStep().permissionFlow) {
                setupAnimation()
                presenter.openCamera(getVideoStep().cameraId, binding.textureView.width, binding.textureView.height)

                // Goes through the permission check in recordVideo, so recording may start only
                // after the countdown.
                recordVideo()
            }
        } else {
            updateUIAfterConfigChange()
        }

        // Registered with this fragment as lifecycle owner. It records the press time, blocks
        // interactions and asks for confirmation before the step is left.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.setBackPressedTime()
            presenter.disableInteractions(true)
            BrowseAway.showDeleteVideoSelfieStepMessage(childFragmentManager)
        }
    }

    private fun updateUIAfterConfigChange() {
        configChange = true

        with(viewModel) {
            // If the warmup is not playing it means that the countdown finished, so we should show the timer
            // and all the verifications in progress for this step.
            if (!viewState().isWarmupPlaying) {
                // Hides the step title, shows the timer and calls recordVideo unless the view
                // model says a recording is running.
                onCountDownFinish()
                // Clears the warmup animation so it is not shown again after the countdown has
                // ended.
                binding.animationView.setImageDrawable(null)
            }

            if (viewState().showNoConnectionMessage) {
                // The dialog is rebuilt after recreation, with any pending save stopped first.
                presenter.stopSavingVideo()

                HighEffortMessageFragment
                    .newInstance(
                        title = R.string.on_boarding_connection_failure_title,
                        message = R.string.on_boarding_connection_failure_message,
                        buttons = listOf(
                            ActionModel.PrimaryButton(
                                title = R.string.on_boarding_connection_failure_continue_button,
                                actionTag = R.string.tag_video_recording_retry_error_label,
                            ),
                        ),
                    )
                    .also {
                        // The dialog's result goes to the parent fragment under retryErrorCode.
                        it.setTargetFragment(parentFragment, retryErrorCode)
                        it.show(childFragmentManager, HighEffortMessageFragment.TAG)
                    }
            }
        }
    }

    override fun setupCameraCallback() {
        presenter.setCameraCallback(this)
    }

    override fun showNetworkConnectionError() {
        // Only stores the flag; it is read on recreation and when a recording finishes.
        viewModel.setShowNoConnectionMessage(true)
    }

    private fun setupAnimation() {
        with(getVideoStep()) {
            when {
                // The step's own animation wins; otherwise the facing picks one, and any other
                // facing leaves the view unchanged.
                animation != null -> binding.animationView.setImageResource(animation)
                cameraFacing == CoreConstants.Camera.Direction.FRONT -> {
                    binding.animationView.setImageResource(R.drawable.front_one_rep_video_selfie_animation)
                }
                cameraFacing == CoreConstants.Camera.Direction.BACK -> {
                    binding.animationView.setImageResource(R.drawable.back_one_rep_video_selfie_animation)
                }
            }
        }
    }

    override fun setupAccessibility() {
        with(binding) {
            title.changeAccessibility(true)
            tvStepTitle.changeAccessibility(true)
            tvDescription.changeAccessibility(true)
            tvTimer.changeAccessibility(true)
        }
    }

    override fun onDestroyView() {
        presenter.setCounterRunning(false)
        super.onDestroyView()
    }

    override fun getBackgroundState(): Background {
        return B.White
    }

    // The view in which the touch events are detected.
    override fun getScrollView(): TextureView = binding.textureView

    /**
     * Called on a change in the orientation.
     * The camera must be adjusted to stick to the proper orientation.
     */
    override fun onRotate() {

        // Stop and restart while a video is being recorded.
        if (presenter.isVideoBeingRecorded) {
            // Calls the lifecycle methods directly to reopen the camera in the new orientation.
            onStop()
            onStart()
        }

        reloadUI()
    }

    /**
     * Falls back to an empty string when the view model has no transaction id.
     */
    override fun getTransactionId(): String = viewModel.transactionId ?: ""

    override fun setLoading() {
        super.setLoading()
        // Hides the camera area's parent from accessibility while loading.
        binding.textureView.parent.changeAccessibility(disable = true)
    }

    override fun showErrorMessage(processMessages: ArrayList<ProcessMessage>) {
        super.showErrorMessage(processMessages)
        // Stops an active recording before the error is shown, then swaps the timer back to the
        // step title.
        if (presenter.isRecording) {
            presenter.stopSavingVideo(false)
        }

        with(binding) {
            tvTimer.visibility = View.INVISIBLE
            tvStepTitle.visibility = View.VISIBLE
        }
    }

    override fun setupViews() = with(binding) {
        super.setupViews()
        tvStepTitle.setText(getVideoStep().title)
        tvDescription.setText(getVideoStep().description)
    }

    /**
     * Shows the basic information during the warmup and the timer afterwards.
     */
    private fun manageTitle(isWarmupPlaying: Boolean) {
        if (isWarmupPlaying) {
            binding.tvStepTitle.visibility = View.VISIBLE
            binding.tvTimer.visibility = View.GONE
        } else {
            binding.tvStepTitle.visibility = View.GONE
            binding.tvTimer.visibility = View.VISIBLE
        }
    }

    /**
     * Called whenever the video starts recording.
     */
    fun startRecording(seconds: Int) {
        // Marks the video as playing on every call. Only the call whose seconds equal the full
        // step length stores viewed-step data and starts the timer; with a 5-second step,
        // startRecording(5) starts it and startRecording(4) returns early.
        with(viewModel) {
            setVideoPlaying(true)

            if (seconds != videoInfo.secondsForVideoStep) {
                return
            }

            setViewedStepsData(getVideoStep(), timesFullyViewedList, false)
            viewModel.startTimer(videoInfo.secondsForVideoStep)
        }
    }

    override fun recordVideo() {
        // Returns without doing anything when the fragment is detached. The presenter picks one of
        // three paths: request permissions, check the full permission set (granted leads to the
        // countdown, denied with rationale to a dialog), or record now.
        presenter.checkAudioPermissions(
            activity = activity ?: return,
            showPermissionRequest = { onPermissionNotGranted() },
            audioPermissionGranted = {
                permissionActivity?.checkPermissions(IntentExtensions.arrayOfPermissions(isVideoRecording = true))
                    ?.alreadyAllow(::onPermissionGranted)
                    ?.deny { _, showRationale -> if (showRationale) showAudioPermissionRationale() }
                    ?.invoke()
            },
            recordCurrentStepVideo = {
                super.recordVideo()
                manageTitle(false)
                if (!viewModel.viewState().isWarmupPlaying) {
                    // The timer starts here only once the warmup is over.
                    viewModel.startTimer(viewModel.viewState().time)
                }

                (binding.animationView.drawable as AnimatedVectorDrawable).start()

                presenter.stopCounterIfRunning()
            },
        )
    }

    private fun showAudioPermissionRationale() {
        AlertDialogFragment.Builder()
            .setMessage(StringKey.error_audio_permission_dialog_content)
            .setTitle(StringKey.error_audio_permission_dialog_title)
            .setPositiveButtonText(StringKey.text_button_settings)
            .setNegativeButtonText(getString(CoreStringKey.text_cancel))
            .setOnPositiveListener {
                // After opening settings it checks again at once, so the rationale keeps
                // reappearing while the permissions stay denied.
                launchApplicationSettingsScreen()
                // Checks the permissions again and shows this rationale while they are still denied.
                permissionActivity?.checkPermissions(IntentExtensions.arrayOfPermissions(isVideoRecording = true))
                    ?.alreadyAllow(::onPermissionGranted)
                    ?.deny(::showAudioPermissionRationale)
                    ?.invoke()
            }
            .setOnNegativeListener { onPermissionNotGranted() }
            .show(childFragmentManager, AlertDialogFragment.RATIONALE_CAMERA_AUDIO_TAG)
    }

    /**
     * At the moment that all the permissions have been granted, this method will ask the user to start recording.
     */
    private fun onPermissionGranted() {
        // The countdown is launched for a result, and its return sets the counter running through
        // countdownLauncher.
        PopupCountdownFragment.newInstance().also { countdownLauncher.launch(it) }
    }

    /**
     * Sets up the animation and the camera again and revokes the permission.
     */
    private fun onPermissionNotGranted(
        video: Boolean = true,
    ) {
        binding.apply {
            // The animation is skipped while a screen reader is active.
            if (CurrentAccessibility.isScreenReaderActive.not()) {
                setupAnimation()
            }
        }
        setupCameraCallback()
        presenter.openCamera(
            getVideoStep().cameraId,
            binding.textureView.currentSize.width,
            binding.textureView.currentSize.height,
        )

        // Re-registers the surface listener so the camera is reopened when the surface becomes
        // available again.
        binding.textureView.surfaceTextureListener =
            binding.textureView.SurfaceTextureListener(::openCamera, ::configureTransform, ::setupCameraCallback)

        revokePermission(video)
    }

    override fun updateTimes() {
        setViewedStepsData(getVideoStep(), timesFullyViewedList, false)
    }

    override fun onWarmupFinish() = Unit

    override fun onCountDownFinish() {
        manageTitle(false)

        if (viewModel.viewState().isRecordingVideo().not()) {
            recordVideo()
        }
    }

    /**
     * Pausing drops the current video whatever the value of silentOnPause.
     */
    override fun notifyOnPause(silentOnPause: Boolean) = dropVideo()

    private fun retry() {
        // Restarts recording by creating the record service again with true.
        createRecordService(true)
    }

    override fun onVideoRecordFinished(videoPath: File, silentOnPause: Boolean, resultOk: Boolean) {
        // The callback may arrive off the main thread, so all UI work is posted to it; nothing
        // runs if the activity is gone.
        activity?.runOnUiThread {
            if (viewModel.viewState().showNoConnectionMessage) {
                presenter.stopSavingVideo()
            } else {
                // A fully played video is submitted only if resultOk. Submitting removes the first
                // entry of timesFullyViewedList and passes the saved path, or an empty string if
                // there is none.
                if (viewModel.videoPlayedFully()) {
                    if (resultOk) {
                        setViewedStepsData(
                            getVideoStep(),
                            timesFullyViewedList.apply { removeAt(0) },
                            presenter.stopSavingVideo().orEmpty(),
                        )
                    } else {
                        showUnknownError()
                    }
                } else {
                    // A video not played fully is treated as a face-cropped failure, and the
                    // screen is reset before the error is shown.
                    reloadUI()
                    viewModel.setVideoPlaying(false)
                    activity?.changeAccessibility(disable = false)
                    showErrorMessage(
                        arrayListOf(
                            this@VideoRecordingFragment.buildProcessMessage(
                                getString(R.string.api_error_message_face_cropped_the_screen),
                            ),
                        ),
                    )
                }

                // Cleared after both outcomes above, but not in the no-connection branch.
                viewModel.setRecordingVideo(false)
            }
        }
    }

    override val errorCodeFlow: Flow<String?> get() = viewModel.errorCodeFlow
        .onEach { errorCode ->
            if (errorCode == viewModel.viewState().errorCode.orEmpty()) {
                // A code equal to the one already in the view state is ignored, so a repeated
                // emission does not retry twice. Unlisted codes also do nothing.
                return@onEach
            }

            when (errorCode) {
                ExceptionMessages.RETRY_ERROR_CODE -> {
                    retry()
                }
                ExceptionMessages.ERROR_UPDATE_CODE -> {
                    showUnknownError(ExceptionMessages.ERROR_UPDATE_CODE)
                }

                ExceptionMessages.ERROR_UNKNOWN_CODE -> {
                    showUnknownError(ExceptionMessages.ERROR_UNKNOWN_CODE)
                }
                else -> Unit
            }
        }

    /**
     * A video step has no photo.
     */
    override val photoBytes: ByteArray? get() = null
    override val error: ApiException? get() = viewModel.viewState().error
    override val isLoading: Boolean get() = viewModel.viewState().isLoading
    override val isProcessActionStarted: Boolean get() = configChange

    override fun onProcessStepError(error: ApiException, tag: Int) {
        // Emits the code before the base handling so collectors of errorCodeFlow react to it.
        // tryEmit does not suspend and returns false when the flow cannot take the value.
        viewModel.errorCodeFlow.tryEmit(error.errorCode)
        super.onProcessStepError(error, tag)
    }
}
