package com.telrofen.welcome_sdk.ui

/**
 * Presenter of a capture SDK screen. The screen calls [onDestroy] when it goes away, so the
 * presenter can drop its subscriptions.
 */
interface BasePresenter {
    /**
     * Called from the screen's tear-down; drop subscriptions here.
     */
    fun onDestroy()
}
