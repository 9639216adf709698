package com.telrofen.welcome_sdk.listeners

/**
 * Told how setting up an onboarding session ended.
 */
interface OnboardingSessionListener {

    /**
     * The session exists on the server: [token] authorizes its requests, [interviewId] names it
     * and [region] is where it is stored.
     */
    fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?)

    /** The session could not be set up. */
    fun onError(error: Throwable)

    /** The user left before the session was set up. */
    fun onUserCancelled()
}
