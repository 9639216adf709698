/*
 * Shows the final screen after a verification completes. The subtitle is switched to reuse wording
 * when the ALL_STEPS_SKIPPED argument, set through destination(), is true. The done button logs a
 * click event, finishes verification and clears the app data directory, but only while the host
 * activity is attached and not finishing. System back is intercepted for the view's lifetime to
 * finish verification instead of navigating back. Unlike the button, it does not log an event or
 * clear data.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifiedBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class VerificationSuccessFragment : BaseVerificationFragment(R.layout.metamap_fragment_verified) {

    override val screenName: String = SCREEN_NAME

    private val binding: MetamapFragmentVerifiedBinding by FragmentViewBindingProperty(
        viewBindingFactory = MetamapFragmentVerifiedBinding::bind
    )

    /**
     * Read lazily on first use and defaults to false when the key is absent. requireArguments()
     * throws if the fragment was created without an arguments bundle.
     */
    private val allStepsSkipped: Boolean by lazy {
        requireArguments().getBoolean(ALL_STEPS_SKIPPED, false)
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setCloseImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When false, the subtitle keeps the text defined in the layout.
        if (allStepsSkipped) {
            binding.tvSubtitle.setText(R.string.metamap_lebal_completed_reusage)
        }

        binding.btnActionPrimary.text = requireContext().getString(R.string.metamap_label_done)
        binding.btnActionPrimary.setSingleClickListener {
            // activity?.isFinishing is null when detached, and null == false is false, so clicks
            // are ignored both when detached and when finishing.
            if (activity?.isFinishing == false) {
                track(
                    UserActionEvent(
                        action = Clicked(),
                        screenName = screenName,
                        componentId = BTN_ACTION_DONE
                    )
                )
                navigation.finishVerification()
                // Data is cleared only after finishVerification() has been called.
                AppFileManager.cleanDataDir(requireContext())
            }
        }

        binding.tvTitle.text = requireContext().getString(R.string.metamap_label_you_are_done)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. It is re-added each time the view is recreated.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (activity?.isFinishing == false) {
                        navigation.finishVerification()
                    }
                }
            })
    }

    companion object {

        private const val ALL_STEPS_SKIPPED = "ALL_STEPS_SKIPPED"
        private const val SCREEN_NAME = "verificationSuccess"
        private const val BTN_ACTION_DONE = "doneButton"

        /**
         * Packs the flag under ALL_STEPS_SKIPPED, the same key that allStepsSkipped reads back.
         * For example, destination(true) makes the screen show the reuse subtitle.
         */
        fun destination(allStepsSkipped: Boolean) =
            MetamapDestination(
                destinationId = R.id.toVerificationSuccess,
                args = bundleOf(ALL_STEPS_SKIPPED to allStepsSkipped),
            )
    }
}
