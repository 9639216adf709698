package com.bravirex.sdk_components.feature.liveness

import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVoiceLivenessBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadVm
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * The voice liveness step: the user records a video with sound, reading aloud the digits the
 * verification gave. The recording is uploaded from this screen; on an error the screen is ready
 * for a new recording, with the digits the backend sent with the error.
 */
internal class VoiceLivenessFragment :
    VideoCameraFragment(R.layout.metamap_fragment_voice_liveness) {

    override val screenName: String = "voiceLiveness"

    private val binding by viewBinding(MetamapFragmentVoiceLivenessBinding::bind)

    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    override val previewView: PreviewView
        get() = binding.pvPreviewView

    /**
     * Sound is needed, since the user reads the digits aloud.
     */
    override val audioEnabled: Boolean = true

    override val maxDuration: Long = MAX_DURATION_MS

    private val biometricRuntimeRepo
        get() = DependencyProvider.repoModule.biometricRuntimeRepo

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // The screen lies over the camera preview, so the light badge is used.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(R.string.metamap_label_voice_liveness_digits_hint)
        // Shown only while a recording is uploaded.
        binding.voVoiceLiveNessUpload.isVisible = false
        // Hidden while recording, so the camera cannot change mid-recording.
        binding.ivActionPrimary.setOnClickListener { flipCamera() }
        binding.recordButton.setOnClickListener {
            when (state.value) {
                is State.Preview -> {
                    track(UserActionEvent(Clicked(), screenName, "startRecordingButton"))
                    handleFullDiskSpaceOrElse { startRec(UUID.randomUUID().toString()) }
                }
                is State.Recording -> {
                    track(UserActionEvent(Clicked(), screenName, "stopRecordingButton"))
                    stopRec()
                }
                else -> Unit
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            state.collect { state ->
                binding.tvDigits.text = biometricRuntimeRepo.voiceDataText.orEmpty()
                binding.recordButton.isSelected = state is State.Recording
                // Invisible rather than gone keeps the layout from shifting.
                binding.ivActionPrimary.isInvisible = state is State.Recording
                when (state) {
                    is State.MaxDurationReached -> stopRec()
                    is State.Recorded -> {
                        dropState()
                        // Without a path nothing is uploaded and the screen stays ready to record.
                        state.event.outputResults.outputUri.path?.let(::upload)
                    }
                    is State.CameraIsAbsent -> navigation.navigateTo(
                        BaseErrorFragment.destination(
                            MediaVerificationError.OTHER.toErrorScreenData(requireContext())
                        )
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Uploads the recording at [path]; each recording has its own upload view model.
     */
    private fun upload(path: String) {
        // Keyed by path and scoped to this fragment: the same recording reuses its upload, while a
        // new one, named by a new UUID, gets a new view model.
        val uploadVm = ViewModelProvider(
            this,
            viewModelFactory {
                initializer {
                    VideoUploadVm(
                        DependencyProvider.repoModule.voiceLivenessRepo,
                        path,
                        DependencyProvider.toolsModule.prefetchDataHolder,
                        biometricRuntimeRepo
                    )
                }
            }
        )[path, VideoUploadVm::class.java]
        binding.voVoiceLiveNessUpload.isVisible = true
        // Enabled again only on an upload error.
        binding.recordButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            uploadVm.state.collect { uploadState ->
                when (uploadState) {
                    is VideoUploadVm.State.Uploading -> Unit
                    is VideoUploadVm.State.Success -> {
                        // Tracked before moving on to the next step.
                        track(BiometryUploadEvent(Uploaded(), BiometryType.VOICE_LIVENESS.id))
                        navigation.openNextStep()
                    }
                    is VideoUploadVm.State.Error -> {
                        // Ready for a new recording when the user comes back from the error
                        // screen.
                        binding.voVoiceLiveNessUpload.isVisible = false
                        binding.recordButton.isEnabled = true
                        navigation.navigateTo(
                            BaseErrorFragment.destination(uploadState.error.type.toErrorScreenData(requireContext()))
                        )
                    }
                }
            }
        }
    }

    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.destination(permission))
    }

    companion object {
        /**
         * The longest recording, in milliseconds.
         */
        private const val MAX_DURATION_MS = 20_000L

        fun destination() = MetamapDestination(R.id.toVoiceLiveness, bundleOf())
    }
}
