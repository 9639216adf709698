package com.bravirex.sdk_components.feature.selfie

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieUploadBinding
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadImageFromFileUrl
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment

/**
 * Uploads the selfie at the given path, showing it meanwhile. A processed selfie leads to the next
 * step; on an error the screen the selfie came from opens again under the error screen, so retry
 * takes a new selfie.
 */
internal class SelfieUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_selfie_upload) {

    override val screenName: String = "selfieUpload"

    private val binding by viewBinding(MetamapFragmentSelfieUploadBinding::bind)

    /**
     * Missing only if the screen is opened without destination, which always puts the path. In
     * that case it throws.
     */
    private val path: String by lazy { requireArguments().getString(ARG_PATH)!! }

    /**
     * How many selfies were taken before this one.
     */
    private val retryCount: Int by lazy { requireArguments().getInt(ARG_RETRY_COUNT) }

    /**
     * Whether the selfie comes from the capture SDK rather than the SDK's own camera.
     */
    private val fromIncode: Boolean by lazy { requireArguments().getBoolean(ARG_FROM_INCODE) }

    /**
     * The path is read lazily, when the view model is first created.
     */
    private val viewModel by viewModels<SelfieUploadVm> {
        viewModelFactory {
            initializer {
                SelfieUploadVm(
                    path,
                    DependencyProvider.repoModule.selfieRepo,
                    DependencyProvider.toolsModule.prefetchDataHolder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMain.loadImageFromFileUrl(path)
        // Collection pauses while the screen is not resumed, so navigation only happens on a
        // resumed screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                when (state) {
                    is SelfieUploadVm.State.Loading -> Unit
                    is SelfieUploadVm.State.Success -> navigation.openNextStep()
                    is SelfieUploadVm.State.Error -> {
                        // The retry count and source appear only in this log.
                        LoggerFactory.logError(
                            "Selfie upload failed (retry $retryCount, capture SDK $fromIncode): ${state.error.type.id}"
                        )
                        // This screen is popped first, so the error screen opens over the screen
                        // the selfie came from.
                        navigation.back()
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
        private const val ARG_RETRY_COUNT = "ARG_RETRY_COUNT"
        private const val ARG_FROM_INCODE = "ARG_FROM_INCODE"

        /**
         * Selfies come from the SDK's own camera unless said otherwise.
         */
        fun destination(path: String, retryCount: Int, fromIncode: Boolean = false) = MetamapDestination(
            R.id.toSelfieUpload,
            bundleOf(
                ARG_PATH to path,
                ARG_RETRY_COUNT to retryCount,
                ARG_FROM_INCODE to fromIncode
            )
        )
    }
}
