/*
 * Closed set of four singleton onboarding steps, so a when over them can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

sealed class PermissionOnboardingStep {
    object Intro : PermissionOnboardingStep()
    object Rationale : PermissionOnboardingStep()
    object AskForRealPermission : PermissionOnboardingStep()
    object OpenSettingsFallback : PermissionOnboardingStep()
}
