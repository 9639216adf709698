/*
 * Runs a permission onboarding flow that goes from a mock permission prompt, through an optional
 * rationale, to the real system request, with a fallback that offers system settings. The UI sends
 * events to onEvent, which logs each one to analytics and then changes the current step in a
 * private MutableStateFlow. The flow is exposed read-only as state. Declines also record a screen
 * name in ScreenNameHolder.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnAcceptRationaleClicked
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnAllowMockPermissionClicked
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnDenyMockPermissionClicked
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnOpenSystemSettingsClicked
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnPermissionResult
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent.OnQuitClicked

import java.io.Serializable

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class PermissionViewModel(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val actionsHandler: ActivityActionsHandler,
) : ViewModel() {

    /**
     * The flow starts at Intro. Each handler changes only permissionStep through copy inside
     * update, so every change is one atomic replacement of State.
     */
    private val mutableState = MutableStateFlow(State(permissionStep = PermissionOnboardingStep.Intro))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Every event is logged first, inside viewModelScope, so the work is cancelled along with the
     * ViewModel. An event that matches no branch is only logged. OnPermissionResult is matched
     * with is because it carries a granted flag; the other events are compared by equality.
     */
    fun onEvent(event: PermissionOnboardingEvent) {
        viewModelScope.launch {
            idCaptureAnalytics.handlePermissionOnboardingEvent(event)
            when {
                event == OnAllowMockPermissionClicked ||
                        event == OnAcceptRationaleClicked -> handleFakePermissionAllowance()
                event == OnDenyMockPermissionClicked -> handleFakePermissionDenialClicked()
                event == OnOpenSystemSettingsClicked -> handleOpenSystemSettingsClicked()
                event is OnPermissionResult -> handleRealPermissionResult(event)
                event == OnQuitClicked -> actionsHandler.moduleQuitAttempt()
            }
        }
    }

    /**
     * Only a refusal does anything here. When granted is true, the step and the screen name stay
     * as they were.
     */
    private fun handleRealPermissionResult(result: OnPermissionResult) {
        val permissionGranted = result.granted
        if (!permissionGranted) {
            mutableState.update { currentState -> currentState.copy(permissionStep = PermissionOnboardingStep.OpenSettingsFallback) }
            screenNameHolder.setScreenName(ScreenName.REAL_PERMISSION_DECLINE)
        }
    }

    /**
     * Only the intent is launched. The step stays OpenSettingsFallback, so the same screen shows
     * when the user returns.
     */
    private fun handleOpenSystemSettingsClicked() {
        intentLauncher.launch()
    }

    /**
     * Declining the mock prompt moves to Rationale. Accepting the rationale then takes the allow
     * path to AskForRealPermission.
     */
    private fun handleFakePermissionDenialClicked() {
        mutableState.update { currentState -> currentState.copy(permissionStep = PermissionOnboardingStep.Rationale) }
        screenNameHolder.setScreenName(ScreenName.FAKE_PERMISSION_DECLINE)
    }

    private fun handleFakePermissionAllowance() {
        mutableState.update { currentState -> currentState.copy(permissionStep = PermissionOnboardingStep.AskForRealPermission) }
    }

    data class State(
        val permissionStep: PermissionOnboardingStep,
    ) : Serializable
}
