/*
 * Shows one frame of a recorded liveness video while its upload is processed, then routes the
 * verification flow by the upload result. The companion packs the video path, lens flag, frame
 * time and biometry type into a navigation bundle, and lazy properties read them back under the
 * same keys. The TextureView listener creates the MediaPlayer once a surface exists; onStart
 * rebuilds it if the surface is already known, and onStop releases it. A view model built from
 * repositories and the path exposes a state flow, collected while resumed. Errors are tracked and
 * sent either to an error screen or back to the hint screen; success advances the flow and removes
 * the video file.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoUploadBinding
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.centerCropMirrored
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class LivenessVideoUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_video_upload) {

    companion object {
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"
        private const val ARG_VIDEO_FRAME_TIME = "ARG_VIDEO_FRAME_TIME"
        private const val ARG_BIOMETRY_TYPE = "ARG_BIOMETRY_TYPE"

        val UNRECOVERABLE_ERRORS = listOf(
            MediaVerificationError.SELFIE_VIDEO_MULTIPLE_FACES,
            MediaVerificationError.SELFIE_VIDEO_NO_FACE,
            MediaVerificationError.SELFIE_VIDEO_MASK_DETECTED
        )

        /**
         * The biometry type is stored by enum name so biometryType can rebuild it with valueOf;
         * each key here must match the one read by the lazy properties below.
         */
        fun destination(
            path: String,
            frameTime: Int,
            isFrontLens: Boolean,
            type: BiometryType
        ) = MetamapDestination(
            R.id.toLivenessVideouploadFragment,
            Bundle().apply {
                putString(ARG_VIDEO_PATH, path)
                putBoolean(ARG_FRONT_LENS, isFrontLens)
                putInt(ARG_VIDEO_FRAME_TIME, frameTime)
                putString(ARG_BIOMETRY_TYPE, type.name)
            }
        )
    }

    /**
     * These lazies assume the fragment was created from destination: a missing path or type string
     * fails the !! with a NullPointerException on first access.
     */
    private val path by lazy { requireArguments().getString(ARG_VIDEO_PATH)!! }
    private val isFrontLens by lazy { requireArguments().getBoolean(ARG_FRONT_LENS) }
    private val frameTime by lazy { requireArguments().getInt(ARG_VIDEO_FRAME_TIME) }
    private val biometryType by lazy {
        // valueOf throws IllegalArgumentException if the stored name matches no BiometryType
        // constant.
        BiometryType.valueOf(requireArguments().getString(ARG_BIOMETRY_TYPE)!!)
    }

    /**
     * The factory builds the view model on first access, passing it the lazily read path and
     * dependencies taken from DependencyProvider.
     */
    private val videoUploadVm by viewModels<LivenessVideoUploadVm> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(LivenessVideoUploadVm::class) {
                LivenessVideoUploadVm(
                    DependencyProvider.repoModule.videoLivenessRepo,
                    DependencyProvider.repoModule.errorMessageRepo,
                    path,
                    DependencyProvider.toolsModule.prefetchDataHolder
                )
            }
        }.build()
    }

    /**
     * A null mediaPlayer means no player is held; surfaceInstance stays set after the first
     * texture callback so onStart can rebuild playback without waiting for a new surface.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceInstance: Surface? = null

    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentVideoUploadBinding.bind(fragment.requireView())
    }

    override val screenName = "VideoUpload"

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Always passes false, so the powered-by view is set up as light mode whatever the caller
        // requests.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()
        setUpListeners()
    }

    override fun onStart() {
        super.onStart()

        // On the first start the texture is not yet available, so the surface listener creates the
        // player instead; this branch only covers a restart after onStop released the player.
        if (surfaceInstance != null && mediaPlayer == null) {
            setUpMediaPlayer()
        }
    }

    override fun onStop() {
        super.onStop()

        if (mediaPlayer != null) {
            // stop throws IllegalStateException when the player never reached a prepared state,
            // for example after a failed setup; catching it lets release still run.
            try {
                mediaPlayer?.stop()
            } catch (e: IllegalStateException) {
                LoggerFactory.logError(e.stackTraceToString())
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    private fun setUpObservers() {
        // launchWhenResumed pauses collection while the view is not resumed, so navigation is
        // never triggered from a stopped screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            videoUploadVm.state.collect {
                when (it) {
                    is LivenessVideoUploadVm.State.Error -> {
                        // The failure event carries only the error's code, with null and 0 for the
                        // remaining fields.
                        track(
                            BiometryUploadEvent(
                                Failed(it.error.type.actualCode, null, 0),
                                this@LivenessVideoUploadFragment.biometryType.id
                            )
                        )
                        it.error.type.run {
                            if (isApiRequest) {
                                // The error screen data is built before navigating; back pops this
                                // screen first, so the error screen takes its place in the stack.
                                val errorScreenData = toErrorScreenData(requireContext())
                                navigation.back()
                                navigation.navigateTo(
                                    BaseErrorFragment.destination(errorScreenData)
                                )
                            } else {
                                // For errors the user can retry, the recorded video is removed and
                                // the title and subtitle go to the hint screen. Texts from the
                                // view model win, and the error type's string resources are the
                                // fallback.
                                AppFileManager.removeFile(path)

                                // The request key and bundle keys must match what the receiving
                                // hint screen listens for, or the error text is silently lost.
                                setFragmentResult(
                                    requestKey = "KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT",
                                    bundleOf(
                                        "KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE" to (it.title
                                            ?: getString(
                                                this.title
                                            )),
                                        "KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE" to (it.subtitle
                                            ?: getString(
                                                this.subtitle
                                            ))
                                    )
                                )

                                // Step back to the liveness hint screen, which shows the error
                                repeat(3) {
                                    navigation.back()
                                }
                            }
                        }
                    }
                    is LivenessVideoUploadVm.State.Success -> {
                        // The video file is removed only after navigation to the next step has
                        // been requested.
                        track(BiometryUploadEvent(Processed(), biometryType.id))
                        navigation.openNextStep()
                        AppFileManager.removeFile(path)
                    }
                    else -> {
                        Log.d("DefaultLogger", "LivenessVideoUploadVm State: $it")
                    }
                }
            }
        }
    }

    private fun setUpMediaPlayer() {
        // Releases any previous player so a repeated surface callback or restart never holds two
        // players.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            // Any failure during setup is only logged; the player stays assigned in whatever state
            // it reached, and onStop copes with that through its catch.
            try {
                setSurface(surfaceInstance)
                setDataSource(requireContext(), Uri.parse(path))
                prepare()
                binding.tvTextureView.centerCropMirrored(this, isFrontLens)

                // The player is prepared but never started, so the surface keeps showing the frame
                // at frameTime.
                seekToFrame(this, frameTime)
            } catch (e: Exception) {
                LoggerFactory.logError(e.stackTraceToString())
            }
        }
    }

    private fun setUpListeners() {
        binding.tvTextureView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int,
                ) {
                    // The Surface wraps the texture and is kept in surfaceInstance for
                    // setUpMediaPlayer and for later restarts.
                    surfaceInstance = Surface(surface)
                    setUpMediaPlayer()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int,
                ) {
                }

                // Returning true tells the TextureView to release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }

        // The callback is tied to the view lifecycle and opens the exit screen instead of popping
        // this screen, so back never returns to the recording step.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.navigateTo(ExitFragment.destination())
                }
            }
        )
    }

    private fun seekToFrame(mediaPlayer: MediaPlayer, frame: Int) {
        // frame is passed as a position in milliseconds, so 1500 seeks to 1.5 s; SEEK_CLOSEST
        // lands on the nearest frame even when it is not a sync frame.
        mediaPlayer.seekTo(frame.toLong(), MediaPlayer.SEEK_CLOSEST)
    }
}
