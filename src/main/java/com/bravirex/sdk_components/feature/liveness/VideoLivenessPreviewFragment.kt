/*
 * Plays back a just-recorded liveness video on a TextureView, muted and looping, and lets the user
 * upload it or retake it. The path and the lens flag arrive as arguments built by destination. The
 * MediaPlayer is created once the texture's Surface becomes available. It is created again in
 * onStart when a surface exists but onStop has released the player; setUpMediaPlayer first
 * releases any previous player. Upload passes the current playback position on to the upload
 * screen. Both retake and system back delete the file at path before navigating back.
 */
package com.bravirex.sdk_components.feature.liveness

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentLivenessPreviewBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.centerCropMirrored
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.LivenessVideoUploadFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VideoLivenessPreviewFragment : BaseVerificationFragment(
    layout = R.layout.metamap_fragment_liveness_preview
) {

    companion object {
        private const val ARG_VIDEO_PATH = "ARG_VIDEO_PATH"
        private const val ARG_FRONT_LENS = "ARG_FRONT_LENS"

        /**
         * Both arguments are read lazily later, and path is read with a non-null assertion, so
         * arguments built without the path throw when path is first accessed.
         */
        fun destination(path: String, isFrontLens: Boolean) =
            MetamapDestination(
                destinationId = R.id.toLivenessPreview,
                args = Bundle().apply {
                    putString(ARG_VIDEO_PATH, path)
                    putBoolean(ARG_FRONT_LENS, isFrontLens)
                }
            )
    }

    override val screenName: String
        get() = "LivenessPreview"

    /**
     * Lazy, so the arguments are read only on first use, after the fragment has them; the
     * assertion throws if ARG_VIDEO_PATH is absent.
     */
    private val path by lazy {
        requireArguments().getString(ARG_VIDEO_PATH)!!
    }

    private val isFrontLens by lazy {
        requireArguments().getBoolean(ARG_FRONT_LENS)
    }

    private val binding by viewBinding { MetamapFragmentLivenessPreviewBinding.bind(it.requireView()) }

    private var mediaPlayer: MediaPlayer? = null
    private var surfaceInstance: Surface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; it does the same as the retry button, deleting the recording and then going
        // back.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppFileManager.removeFile(path)
                    navigation.back()
                }
            })
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * Ignores isDarkMode and always passes false to the base implementation.
     */
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    override fun onStart() {
        super.onStart()
        // Handles returning from the background: the surface survives onStop, but the player was
        // released there, so it is rebuilt. For example, onStop sets mediaPlayer to null, then
        // onStart finds surfaceInstance set and mediaPlayer null and calls setUpMediaPlayer. On
        // the first start surfaceInstance is still null, and the texture callback creates the
        // player instead.
        if (surfaceInstance != null && mediaPlayer == null) setUpMediaPlayer()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the rebuild in onStart and frees the player while the screen is stopped.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun setUpViews() {
        with(binding) {
            ivUpload.setSingleClickListener {
                track(
                    UserActionEvent(
                        Clicked(),
                        screenName,
                        "doneButton",
                    )
                )
                // The position is read before release and is 0 when no player exists. It goes to
                // the upload destination together with path, the lens flag and SELFIE_VIDEO.
                val current = mediaPlayer?.currentPosition ?: 0
                mediaPlayer?.release()
                mediaPlayer = null
                navigation.navigateTo(
                    LivenessVideoUploadFragment.destination(
                        path,
                        current,
                        isFrontLens,
                        BiometryType.SELFIE_VIDEO
                    )
                )
            }
            ivRetryCTA.setSingleClickListener {
                // Deletes the recording at path before popping back.
                AppFileManager.removeFile(path)
                navigation.back()
            }
            tvTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // The texture is wrapped in a Surface and kept in surfaceInstance, so onStart
                    // can reuse it after a stop.
                    surfaceInstance = Surface(surface)
                    setUpMediaPlayer()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // no-op
                }

                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    // no-op
                }
            }
        }
    }

    private fun setUpMediaPlayer() {
        // Releases any existing player, so a repeated call never leaves two players bound to the
        // surface.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            try {
                setSurface(surfaceInstance)
                setDataSource(requireContext(), Uri.parse(path))
                setOnCompletionListener {
                }
                // prepare is synchronous and blocks until the file is ready, so the video's
                // dimensions are known before centerCropMirrored runs and before start.
                prepare()
                // A volume of zero on both channels mutes the playback; isLooping restarts the
                // video when it reaches the end.
                setVolume(0f, 0f)
                isLooping = true
                // Receives the prepared player and the lens flag, so front-lens recordings can be
                // handled differently from rear-lens ones.
                binding.tvTextureView.centerCropMirrored(this, isFrontLens)
                start()
            } catch (e: Exception) {
                // Any failure during setup is logged as a stack trace and is not rethrown.
                LoggerFactory.logError(e.stackTraceToString())
            }
        }
    }
}
