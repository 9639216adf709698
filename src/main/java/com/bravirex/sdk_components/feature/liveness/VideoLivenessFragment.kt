package com.bravirex.sdk_components.feature.liveness

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoLivenessBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareMediaErrorScreenData
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.util.UUID

/**
 * Records the liveness video with the front camera: the button starts the recording and stops it,
 * as does the end of the longest time allowed; the recorded video opens in the preview.
 */
internal class VideoLivenessFragment :
    VideoCameraFragment(R.layout.metamap_fragment_video_liveness) {

    override val screenName: String = "videoLiveness"

    private val binding by viewBinding(MetamapFragmentVideoLivenessBinding::bind)

    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    override val previewView: PreviewView
        get() = binding.pvPreviewView

    /**
     * The liveness video is recorded without sound.
     */
    override val audioEnabled: Boolean = false

    override val maxDuration: Long = MAX_DURATION_MS

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The screen lies over the camera preview, so the light badge is used.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One button starts and stops; in other states taps do nothing.
        binding.recordButton.setOnClickListener {
            when (state.value) {
                is State.Preview -> {
                    track(UserActionEvent(Clicked(), screenName, "startRecordingButton"))
                    // A random name gives each recording its own file.
                    handleFullDiskSpaceOrElse { startRec(UUID.randomUUID().toString()) }
                }
                is State.Recording -> {
                    track(UserActionEvent(Clicked(), screenName, "stopRecordingButton"))
                    stopRec()
                }
                else -> Unit
            }
        }
        // Navigation happens only while this screen is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            state.collect { state ->
                binding.recordButton.isSelected = state is State.Recording
                // Disabled in every other state, e.g. while the camera starts or a recording is
                // finishing.
                binding.recordButton.isEnabled = state is State.Preview || state is State.Recording
                when (state) {
                    is State.Preview -> binding.tvTitle.setText(R.string.metamap_label_liveness_record_hint)
                    is State.Recording -> binding.tvTitle.setText(R.string.metamap_label_liveness_record_stop_hint)
                    is State.MaxDurationReached -> stopRec()
                    is State.Recorded -> {
                        // Dropped before leaving, so the same recording does not open the preview
                        // again when collection restarts.
                        dropState()
                        // A recording without a file path is not opened.
                        val path = state.event.outputResults.outputUri.path ?: return@collect
                        navigation.navigateTo(
                            VideoLivenessPreviewFragment.destination(
                                path,
                                lensFacing == CameraSelector.LENS_FACING_FRONT
                            )
                        )
                    }
                    is State.CameraIsAbsent -> navigation.navigateTo(
                        BaseErrorFragment.destination(
                            prepareMediaErrorScreenData(
                                errorTitle = getString(R.string.metamap_hardware_error_heading),
                                errorMessage = getString(R.string.metamap_hardware_error_desc),
                                buttonTitle = getString(R.string.metamap_label_retry),
                            )
                        )
                    )
                    is State.Initial -> Unit
                }
            }
        }
    }

    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        // Once a permission is permanently denied, only the info screen can explain how to grant
        // it.
        navigation.navigateTo(PermissionDenialInfoFragment.destination(permission))
    }

    companion object {
        /**
         * The longest recording, in milliseconds.
         */
        private const val MAX_DURATION_MS = 10_000L

        fun destination() = MetamapDestination(R.id.toVideoLiveness, bundleOf())
    }
}
