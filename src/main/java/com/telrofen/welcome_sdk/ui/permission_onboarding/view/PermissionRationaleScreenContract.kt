package com.telrofen.welcome_sdk.ui.permission_onboarding.view

/**
 * What the permission rationale hosted by a fragment shows.
 */
class PermissionRationaleScreenContract {

    /**
     * [hasHighlightState]: the user declined once, so the decline and allow buttons are shown side
     * by side and the message below tells the outcome; [isDeniesClicked]: the user declined;
     * [showMessagePermissionDenied]: the message below the buttons is shown (and the buttons are
     * disabled meanwhile).
     */
    data class ViewState(
        val hasHighlightState: Boolean = false,
        val isDeniesClicked: Boolean = false,
        val showMessagePermissionDenied: Boolean = false
    )
}
