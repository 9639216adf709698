/*
 * Shows the screen for leaving verification midway, with two outcomes. The primary button logs a
 * click event, asks the base fragment's navigation to cancel verification and then clears the app
 * data directory. The continue button logs its own click event and only navigates back. The
 * primary button is tinted with the error color from the prefetched appearance, and destination()
 * builds the route to this screen with an empty argument bundle.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentExitBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.view_binding.FragmentViewBindingProperty
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class ExitFragment : BaseVerificationFragment(R.layout.metamap_fragment_exit) {

    override val screenName: String = SCREEN_NAME

    private val binding: MetamapFragmentExitBinding by FragmentViewBindingProperty(
        viewBindingFactory = MetamapFragmentExitBinding::bind
    )

    /**
     * Resolved from DependencyProvider on every access rather than stored, so it returns whatever
     * holder the tools module has at that moment.
     */
    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule.prefetchDataHolder

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        // Hides the toolbar close icon here, so the two buttons and system back are the ways off
        // this screen.
        toolbar.setCloseImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnActionPrimary.setOnClickListener {
            track(
                UserActionEvent(
                    action = Clicked(),
                    screenName = screenName,
                    componentId = BTN_ACTION_CANCEL_VERIFICATION
                )
            )
            // Cancellation is requested first and the data directory is cleared afterwards in the
            // same click.
            navigation.cancelVerification()
            AppFileManager.cleanDataDir(requireContext())
        }

        binding.btnActionContinueToVerification.setOnClickListener {
            track(
                UserActionEvent(
                    action = Clicked(),
                    screenName = screenName,
                    componentId = BTN_ACTION_CONTINUE_TO_VERIFICATION
                )
            )
            // Returns to the previous screen without cancelling or touching stored data.
            navigation.back()
        }

        // Read on each view creation, so a recreated view picks up the holder's current
        // appearance.
        val appearance: AppearanceData = prefetchDataHolder.appearanceData
        // ColorStateList.valueOf gives one color for every button state, including pressed and
        // disabled.
        binding.btnActionPrimary.backgroundTintList =
            ColorStateList.valueOf(appearance.errorColor)
    }

    companion object {

        private const val SCREEN_NAME = "verificationExit"
        private const val BTN_ACTION_CANCEL_VERIFICATION = "cancelButton"
        private const val BTN_ACTION_CONTINUE_TO_VERIFICATION = "continueButton"

        /**
         * The screen takes no arguments, so an empty Bundle is passed.
         */
        fun destination() = MetamapDestination(
            destinationId = R.id.toExit,
            args = Bundle()
        )
    }
}
