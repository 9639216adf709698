/*
 * Shows an error screen built from a parcelable input taken from the fragment arguments: an image,
 * a title, a message and one action button. The input decides whether the screen is closeable. If
 * it is, the button, system back and toolbar back all cancel the verification; otherwise the
 * button navigates back. A button click is tracked with the screen and button names from the input
 * before navigating. Callers build navigation with destination, which stores the input under the
 * same private key that errorData reads back.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentBaseErrorBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.common.models.clean.VerificationErrorType
import com.bravirex.sdk_components.core.utils.loadImageResource
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class BaseErrorFragment : BaseVerificationFragment(R.layout.metamap_fragment_base_error) {

    /**
     * A Common error type uses its own commonError value as the screen name; any other type uses
     * the analytics screen name from the input.
     */
    override val screenName: String by lazy {
        when (val commonError = errorData.verificationError.verificationErrorType) {
            is VerificationErrorType.Common ->
                commonError.commonError
            else ->
                errorData.analytics.errorScreenName
        }
    }

    /**
     * Read once. requireArguments throws if the fragment has no bundle, while a bundle lacking the
     * key falls back to the generic default data.
     */
    private val errorData: ErrorScreenInputData by lazy {
        requireArguments().getParcelable(INPUT_BUNDLE_ARGUMENT_KEY) ?: defaultErrorData()
    }

    /**
     * True when the error looked up by the input's media verification id has the CLOSE action.
     * This single flag drives the button, system back and toolbar behaviour.
     */
    private val isCloseable: Boolean by lazy {
        MediaVerificationError.byId(errorData.mediaVerificationId).verificationErrorAction == VerificationErrorAction.CLOSE
    }

    private val primaryButtonAnalyticsName: String by lazy {
        errorData.analytics.primaryButtonName
    }

    private val binding: MetamapFragmentBaseErrorBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MetamapFragmentBaseErrorBinding.bind(fragment.requireView())
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verificationError = errorData.verificationError
        val errorComponent = binding.errorComponent
        errorComponent.ivErrorImage.loadImageResource(errorData.drawableResource)
        val titleBuilder = StringBuilder()
        // A response code is prefixed in parentheses, e.g. code 500 with heading "Error" gives
        // "(500) Error".
        if (verificationError.responseCode != null) {
            titleBuilder.append("(${verificationError.responseCode}) ")
            titleBuilder.append(errorData.heading)
        } else {
            titleBuilder.append(errorData.heading)
        }
        val title = titleBuilder.toString()

        val subHeadingBuilder = StringBuilder()
        // The error id is appended only for an OTHER error that has no response code and a
        // non-empty id, e.g. id "x1" gives the sub-heading followed by " (x1)".
        if (verificationError.responseCode == null &&
            verificationError == MediaVerificationError.OTHER &&
            verificationError.id.isNotEmpty()
        ) {
            subHeadingBuilder.append(errorData.subHeading)
            subHeadingBuilder.append(" (${verificationError.id})")
        } else {
            subHeadingBuilder.append(errorData.subHeading)
        }

        val subHeading = subHeadingBuilder.toString()
        errorComponent.tvErrorTitle.text = title
        errorComponent.tvErrorMessage.text = subHeading
        errorComponent.btnActionPrimary.text = errorData.primaryButtonName
        // Tracks the click first, then either ends the verification or steps back.
        errorComponent.btnActionPrimary.setOnClickListener {
            track(UserActionEvent(Clicked(), screenName, primaryButtonAnalyticsName))
            if (isCloseable) {
                navigation.cancelVerification()
            } else {
                navigation.back()
            }
        }
        // Only closeable screens intercept system back. The callback is bound to the view
        // lifecycle, so it is dropped when the view is destroyed.
        if (isCloseable) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigation.cancelVerification()
                    }
                },
            )
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // Set after the base configuration so that the toolbar back button also cancels the
        // verification on closeable screens.
        if (isCloseable) {
            toolbar.onBackClick { navigation.cancelVerification() }
        }
    }

    /**
     * Used only when the arguments carry no input: a generic error image, heading, internet-check
     * message and retry button label.
     */
    private fun defaultErrorData(): ErrorScreenInputData {
        return prepareBaseErrorScreenData(
            R.drawable.metamap_ic_error_other,
            requireContext().getString(R.string.metamap_label_something_went_wrong),
            requireContext().getString(R.string.metamap_label_check_your_internet),
            requireContext().getString(R.string.metamap_label_retry),
        )
    }

    companion object {

        private const val INPUT_BUNDLE_ARGUMENT_KEY = "InputBundleArgumentKey"

        /**
         * Packs the input into a bundle under the key errorData reads, for the toBaseError
         * navigation action.
         */
        fun destination(fragmentArgument: ErrorScreenInputData) =
            MetamapDestination(
                R.id.toBaseError,
                bundleOf(
                    INPUT_BUNDLE_ARGUMENT_KEY to fragmentArgument,
                ),
            )
    }
}
