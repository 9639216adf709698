package com.bravirex.sdk_components.feature.videokyc

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycCameraBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The video agreement (video KYC) step: the user records a video with sound, reading aloud the
 * consent text of the flow. The bar and the timer show the time left; the recording opens in the
 * preview.
 */
internal class VideoKycFragment :
    VideoCameraFragment(R.layout.metamap_fragment_videokyc_camera) {

    override val screenName: String = "videoKyc"

    private val binding by viewBinding(MetamapFragmentVideokycCameraBinding::bind)

    /**
     * Always present when the screen is opened through destination; otherwise it throws.
     */
    private val step: VideoKYCStep by lazy { requireArguments().getParcelable<VideoKYCStep>(ARG_STEP)!! }

    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    override val previewView: PreviewView
        get() = binding.previewView

    /**
     * Sound is recorded because the consent text is read aloud.
     */
    override val audioEnabled: Boolean = true

    override val maxDuration: Long = MAX_DURATION_MS

    private var progressJob: Job? = null

    override fun configureToolbar(toolbar: MetamapToolbar) {
        // The screen has its own close button.
        toolbar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A blank consent text keeps the layout's own text.
            step.videoKycFlowData.consentText.takeIf { it.isNotBlank() }?.let { tvConsentText.text = it }
            // The bar counts seconds: 60_000 / 1000 = 60, matching the one step per second in
            // startProgress.
            progressWithTime.pbRecordingProgress.max = (MAX_DURATION_MS / 1000).toInt()
            ivCancel.setSingleClickListener { navigation.navigateTo(ExitFragment.destination()) }
            ivActionPrimary.setOnClickListener {
                // Clicks in any other state are ignored.
                when (state.value) {
                    is State.Preview -> {
                        track(UserActionEvent(Clicked(), screenName, "startRecordingButton"))
                        // Every recording gets a new random name.
                        handleFullDiskSpaceOrElse { startRec(UUID.randomUUID().toString()) }
                    }
                    is State.Recording -> {
                        track(UserActionEvent(Clicked(), screenName, "stopRecordingButton"))
                        stopRec()
                    }
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            state.collect { state ->
                binding.ivActionPrimary.isEnabled = state is State.Preview || state is State.Recording
                binding.ivActionPrimary.setText(
                    if (state is State.Recording) R.string.metamap_label_next else R.string.metamap_label_record
                )
                // startProgress ignores repeated Recording states, so the count is not restarted.
                if (state is State.Recording) startProgress() else stopProgress()
                when (state) {
                    is State.MaxDurationReached -> stopRec()
                    is State.Recorded -> {
                        // Dropped before leaving, so a later collection does not meet Recorded
                        // again and reopen the preview.
                        dropState()
                        // Without a file path the screen stays where it is.
                        state.event.outputResults.outputUri.path?.let { path ->
                            navigation.navigateTo(VideoKycPreviewFragment.destination(path))
                        }
                    }
                    is State.CameraIsAbsent -> navigation.navigateTo(
                        BaseErrorFragment.destination(MediaVerificationError.OTHER.toErrorScreenData(requireContext()))
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Counts the seconds of the recording on the bar and the timer.
     */
    private fun startProgress() {
        // Already counting.
        if (progressJob != null) return
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            val totalSeconds = (MAX_DURATION_MS / 1000).toInt()
            // 0..60 gives 61 ticks, so the timer ends on "0:00". At second 15 it shows 45 seconds
            // left as "0:45".
            for (second in 0..totalSeconds) {
                binding.progressWithTime.pbRecordingProgress.progress = second
                binding.progressWithTime.tvTimer.text = "%d:%02d".format((totalSeconds - second) / 60, (totalSeconds - second) % 60)
                delay(1000)
            }
        }
    }

    /**
     * Resets the bar and clears the timer, so the next recording starts from zero.
     */
    private fun stopProgress() {
        progressJob?.cancel()
        progressJob = null
        binding.progressWithTime.pbRecordingProgress.progress = 0
        binding.progressWithTime.tvTimer.text = ""
    }

    override fun onPermissionDenied(vararg permission: String) {
        // A denied permission is treated as if its rationale was already shown.
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.destination(permission))
    }

    companion object {
        private const val ARG_STEP = "ARG_STEP"

        /**
         * The longest recording, in milliseconds.
         */
        private const val MAX_DURATION_MS = 60_000L

        fun destination(step: VideoKYCStep) = MetamapDestination(R.id.toVideoKyc, bundleOf(ARG_STEP to step))
    }
}
