/*
 * Turns each consent state from the view model into UI changes on the fragment. Loading shows the
 * progress bar. Error hides it and opens an error screen. Success hides it, tracks the
 * start-button click and moves the flow on. It reaches the fragment's binding, so values must
 * arrive while the view exists, which collection in the view lifecycle scope ensures.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.View
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StartVerificationStateCollector(
    private val fragment: StartVerificationFragment
) : FlowCollector<StartVerificationViewModel.State> {
    override suspend fun emit(value: StartVerificationViewModel.State) {
        when (value) {
            is StartVerificationViewModel.State.Error -> {
                fragment.binding.pbPrimaryProgress.visibility = View.GONE
                // The error screen is always built from USER_CONSENT_BLOCKED, whatever the Error
                // state holds.
                fragment.navigation.navigateTo(
                    BaseErrorFragment.destination(
                        MediaVerificationError.USER_CONSENT_BLOCKED.toErrorScreenData(fragment.requireContext())
                    )
                )
            }
            is StartVerificationViewModel.State.Loading -> {
                fragment.binding.pbPrimaryProgress.visibility = View.VISIBLE
            }
            is StartVerificationViewModel.State.Success -> {
                fragment.binding.pbPrimaryProgress.visibility = View.GONE
                // The click event is tracked only after consent succeeds, not when the button is
                // tapped.
                track(
                    UserActionEvent(
                        Clicked(),
                        fragment.screenName, "startButton"
                    )
                )
                // A reused start continues with the next step, while a new start begins the
                // verification.
                if (fragment.reusageStartVerification) {
                    fragment.navigation.openNextStep()
                } else {
                    fragment.navigation.startVerification()
                }
            }
            // The initial state leaves the UI unchanged.
            StartVerificationViewModel.State.Initial -> Unit
        }
    }
}
