package com.bravirex.sdk_components.feature.videokyc

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideokycPreviewBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.VideoUploadVm
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.launch

/**
 * Plays back the video agreement recording with its sound, so the user uploads it or records it
 * again; a processed upload leads to the next step.
 */
internal class VideoKycPreviewFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_videokyc_preview) {

    override val screenName: String = "videoKycPreview"

    private val binding by viewBinding(MetamapFragmentVideokycPreviewBinding::bind)

    /**
     * Always present when the screen is opened through destination; otherwise it throws.
     */
    private val path: String by lazy { requireArguments().getString(ARG_PATH)!! }

    /**
     * The player exists only between onStart and onStop, and is released before an upload.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set once the texture view's texture is ready. Playback cannot start before it.
     */
    private var surface: Surface? = null

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Hidden until an upload starts.
            tvUploadBtnMessage.isVisible = false
            ivCancel.setSingleClickListener { navigation.navigateTo(ExitFragment.destination()) }
            ivRetryCTA.setSingleClickListener {
                // The recording is deleted before going back to the camera, which records a new
                // file under a new name.
                AppFileManager.removeFile(path)
                navigation.back()
            }
            ivUpload.setSingleClickListener {
                track(UserActionEvent(Clicked(), screenName, "uploadButton"))
                // Playback stops before the file is uploaded.
                releasePlayer()
                upload()
            }
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                    surface = Surface(texture)
                    // The first playback starts here, because onStart found no surface yet.
                    startPlayer()
                }

                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit
                // Returning true lets the TextureView release the texture itself.
                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts playback after onStop, when the surface already exists.
        if (surface != null && mediaPlayer == null) startPlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    private fun startPlayer() {
        // Any previous player is released first, so two never play at once.
        releasePlayer()
        mediaPlayer = MediaPlayer().apply {
            // A failure is only logged. The unprepared player stays assigned until onStop or the
            // next release.
            try {
                setSurface(surface)
                setDataSource(requireContext(), Uri.parse(path))
                prepare()
                // Loops until the user uploads or records again.
                isLooping = true
                start()
            } catch (e: Exception) {
                LoggerFactory.logError(e.stackTraceToString())
            }
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun upload() {
        // Keyed by the path, so a repeated upload of the same recording gets the same view model,
        // and the factory is used only the first time.
        val uploadVm = ViewModelProvider(
            this,
            viewModelFactory {
                initializer {
                    VideoUploadVm(
                        DependencyProvider.repoModule.videoKYCRepo,
                        path,
                        DependencyProvider.toolsModule.prefetchDataHolder,
                        DependencyProvider.repoModule.biometricRuntimeRepo
                    )
                }
            }
        )[path, VideoUploadVm::class.java]
        binding.tvUploadBtnMessage.isVisible = true
        binding.tvUploadBtnMessage.setText(R.string.metamap_label_uploading_video)
        // Both buttons stay disabled during the upload and are enabled again only on an error.
        binding.ivUpload.isEnabled = false
        binding.ivRetryCTA.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            uploadVm.state.collect { state ->
                when (state) {
                    is VideoUploadVm.State.Uploading -> Unit
                    is VideoUploadVm.State.Success -> navigation.openNextStep()
                    is VideoUploadVm.State.Error -> {
                        binding.tvUploadBtnMessage.isVisible = false
                        binding.ivUpload.isEnabled = true
                        binding.ivRetryCTA.isEnabled = true
                        // The error screen opens over this preview, so the user can upload again
                        // or record again.
                        navigation.navigateTo(
                            BaseErrorFragment.destination(state.error.type.toErrorScreenData(requireContext()))
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PATH = "ARG_PATH"

        fun destination(path: String) = MetamapDestination(R.id.toVideoKycPreview, bundleOf(ARG_PATH to path))
    }
}
