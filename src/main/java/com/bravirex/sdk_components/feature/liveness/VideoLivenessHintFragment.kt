/*
 * Shows a looping instructional video from a bundled raw resource, with a button that records a
 * click event and navigates to video liveness capture. While the view exists, it listens for a
 * fragment result under the hint request key. If that result carries an error title, the screen
 * reveals the error block with the title and subtitle and relabels the button as retry. The
 * listener is registered in onViewCreated and cleared in onDestroyView, so it is tied to the
 * view's lifetime. The companion's destination carries an empty argument bundle.
 */
package com.bravirex.sdk_components.feature.liveness

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoLivenessHintBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class VideoLivenessHintFragment : BaseVerificationFragment(
    layout = R.layout.metamap_fragment_video_liveness_hint
) {

    companion object {
        /**
         * Request key shared with whichever screen posts the error result; the two keys below name
         * the entries read from that result bundle.
         */
        const val KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT = "KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT"
        const val KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE = "KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE"
        const val KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE = "KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE"

        fun destination() = MetamapDestination(
            destinationId = R.id.toVideoLivenessHint,
            args = bundleOf(),
        )
    }

    override val screenName: String = "videoLivenessHint"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val binding by viewBinding { MetamapFragmentVideoLivenessHintBinding.bind(it.requireView()) }
    private var title: String? = null
    private var subtitle: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super.onViewCreated so the binding can resolve the view; the callback
        // writes into title and subtitle and updates the views directly.
        setFragmentResultListener(KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT) { requestKey, bundle ->
            // We use a String here, but any type can be put in a Bundle.
            title = bundle.getString(KEY_VIDEO_LIVENESS_HINT_ERROR_TITLE)
            subtitle = bundle.getString(KEY_VIDEO_LIVENESS_HINT_ERROR_SUBTITLE)
            // Only a non-null title switches the screen to error mode. For example, a bundle
            // holding just the subtitle stores it but leaves the container hidden and the button
            // label unchanged.
            title?.let {
                // show error
                binding.errorContainerLl.isVisible = true
                binding.errorTitleTv.text = title
                binding.errorSubtitleTv.text = subtitle
                binding.btnActionPrimary.text = getString(R.string.metamap_label_retry)
            }
        }
        // The android.resource URI addresses the bundled raw video by package name and resource
        // id.
        binding.rvvLivenessHint.playLooping(
            Uri.parse("android.resource://${requireContext().packageName}/${R.raw.ic_liveness}")
        )
        binding.btnActionPrimary.setOnClickListener {
            track(UserActionEvent(Clicked(), screenName, "captureVideoLivenessButton"))
            navigation.navigateTo(VideoLivenessFragment.destination())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered in onViewCreated, so the callback does not run against
        // the binding of a destroyed view.
        clearFragmentResultListener(KEY_VIDEO_LIVENESS_HINT_FRAGMENT_RESULT)
    }
}
