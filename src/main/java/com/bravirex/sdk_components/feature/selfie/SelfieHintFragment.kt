/*
 * Shows a hint screen whose primary button logs a click and starts a selfie scan through the
 * IncodeWelcome singleton, with tutorials off and lens and mask checks on. When the scan reports a
 * full-frame image path, the fragment adds a navigation observer to its view lifecycle. That
 * observer opens the upload screen with the path and retryCount, and the count is then
 * incremented. The count lives only in this fragment instance.
 */
package com.bravirex.sdk_components.feature.selfie

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieHintBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.IncodeNavigationObserver
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class SelfieHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_hint){

    private val binding by viewBinding(MetamapFragmentSelfieHintBinding::bind)

    /**
     * Starts at 0 and is not saved to savedInstanceState, so it resets if the fragment is
     * recreated.
     */
    private var retryCount = 0

    companion object {

        /**
         * The screen takes no arguments, so the bundle is empty.
         */
        fun destination() : MetamapDestination {
            return MetamapDestination(
                R.id.toSelfieHint,
                bundleOf()
            )
        }
    }

    override val screenName: String = "selfieHint"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnActionPrimary.setOnClickListener {
            track(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "capturePhotoButton"
                )
            )
            startIncodeSelfieScan()
        }
    }

    private fun startIncodeSelfieScan() {
        val selfieScanBuilder: SelfieScan.Builder = SelfieScan.Builder().setShowTutorials(false)

        // Fall back to the bundled logo when the flow has no logo URL
        if (verificationFlow.logoUrl == null) {
            selfieScanBuilder.setLogo(com.bravirex.metamap_sdk.R.drawable.metamap_logo_dark_text_vector);
        }

        // The builder is reused here, so the logo fallback set above is carried into the built
        // scan.
        val selfieScanOperation: SelfieScan = selfieScanBuilder
            .setLensesCheckEnabled(true)
            .setMaskCheckEnabled(true)
            .build();

        val flowConfig: FlowConfig = FlowConfig.Builder()
            .addSelfieScan(selfieScanOperation)
            .build();

        // The flow holds only the selfie scan, and the listener overrides only
        // onSelfieScanCompleted.
        IncodeWelcome.getInstance().startOnboardingSection(requireContext(), flowConfig, object : IncodeWelcome.OnboardingListener() {
            // If the result or its image path is null, nothing happens: there is no navigation and
            // the count is unchanged.
            override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult?) {
                // Continue to the upload screen with the captured image
                selfieScanResult?.fullFrameSelfieImgPath?.let{
                    navigateFromIncodeSdk(it)
                    incrementRetryCount()
                }
            }
        })
    }

    private fun navigateFromIncodeSdk(fullFrameSelfieImgPath: String) {
        // The lambda reads retryCount when it runs, not when it is created. Whether the upload
        // screen sees the value before or after incrementRetryCount depends on when the observer
        // fires.
        val observer = IncodeNavigationObserver {
            navigation.navigateTo(SelfieUploadFragment.destination(fullFrameSelfieImgPath, retryCount, true))
        }
        // Navigation goes through the view lifecycle instead of being called directly from the SDK
        // callback.
        viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun incrementRetryCount() {
        retryCount += 1
    }
}
