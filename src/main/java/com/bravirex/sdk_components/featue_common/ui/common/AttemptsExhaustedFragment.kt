/*
 * Shows a final error screen for one of three Error cases, and the only way out is to cancel the
 * verification. destination packs the chosen case's name into the arguments bundle, and
 * verificationType reads it back with Error.valueOf the first time it is used. setUpViews then
 * picks the title text and image for that case. Both the primary button and a back press call
 * navigation.cancelVerification, and the toolbar back image is hidden so it offers no other way
 * back.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentAttemptsExhaustedBinding
import com.bravirex.sdk_components.core.utils.loadImageResource
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class AttemptsExhaustedFragment : BaseVerificationFragment(
    R.layout.metamap_fragment_attempts_exhausted
) {
    private val verificationType: Error by lazy {
        // Throws if the argument is missing or is not the name of an Error constant; destination
        // stores type.name, which valueOf turns back into the same constant.
        requireArguments().getString(ARG_VERIFICATION_TYPE)!!.let { Error.valueOf(it) }
    }
    private val binding by viewBinding(MetamapFragmentAttemptsExhaustedBinding::bind)
    override val screenName: String = "error"

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        setUpViews()
    }

    private fun setUpListeners() {
        binding.errorComponent.btnActionPrimary.setOnClickListener {
            navigation.cancelVerification()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback first means a repeated back press passes to other
                    // handlers instead of calling cancelVerification a second time.
                    isEnabled = false
                    navigation.cancelVerification()
                }
            }
        )
    }

    private fun setUpViews() {
        // The two attempts-exhausted cases share the timeout image and differ only in their title
        // text.
        when (verificationType) {
            Error.INVALID_CONFIGURATION -> {
                binding.errorComponent.tvErrorTitle.text =
                    getString(R.string.metamap_label_something_went_wrong)
                binding.errorComponent.ivErrorImage.loadImageResource(R.drawable.metamap_ic_error_other)
            }
            Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
                binding.errorComponent.tvErrorTitle.text =
                    getString(R.string.metamap_error_description_too_many_resends)
                binding.errorComponent.ivErrorImage.loadImageResource(R.drawable.metamap_ic_timeout_error)
            }
            Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
                binding.errorComponent.tvErrorTitle.text =
                    getString(R.string.metamap_label_sms_check_noattemps)
                binding.errorComponent.ivErrorImage.loadImageResource(R.drawable.metamap_ic_timeout_error)
            }
        }
    }

    enum class Error {
        INVALID_CONFIGURATION,
        EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED,
        PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED
    }

    internal companion object {
        private const val ARG_VERIFICATION_TYPE = "ARG_VERIFICATION_TYPE"
        /**
         * Builds the navigation target for this screen; the enum is stored as its name, so the
         * bundle holds a plain string that verificationType decodes.
         */
        fun destination(type: Error): MetamapDestination = MetamapDestination(
            destinationId = R.id.toAttemptExhausted,
            args = bundleOf(ARG_VERIFICATION_TYPE to type.name)
        )
    }
}
