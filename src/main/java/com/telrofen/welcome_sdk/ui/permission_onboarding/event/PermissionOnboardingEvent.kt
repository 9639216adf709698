package com.telrofen.welcome_sdk.ui.permission_onboarding.event

/**
 * What the user does on the camera permission onboarding: answers on the mocked permission
 * dialog, the rationale and the settings fallback, and the answer to the system's request.
 */
sealed class PermissionOnboardingEvent {
    /**
     * Answers on the mocked dialog, shown before the real system request is made.
     */
    object OnAllowMockPermissionClicked : PermissionOnboardingEvent()
    object OnDenyMockPermissionClicked : PermissionOnboardingEvent()
    object OnAcceptRationaleClicked : PermissionOnboardingEvent()
    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent()
    /**
     * Leaves the onboarding from the rationale screen.
     */
    object OnQuitClicked : PermissionOnboardingEvent()

    /** The system's permission request was answered. */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent()
}
