package com.bravirex.sdk_components.featue_common.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [navigate] once the observed lifecycle is resumed, then stops observing. A screen that
 * starts the capture SDK adds it when the capture's result arrives: the screen may still be in the
 * background then, and its navigation waits until the user is back on it. Added to a lifecycle that
 * is already resumed, it navigates at once.
 */
class IncodeNavigationObserver(private val navigate: () -> Unit) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // Removed before navigating, so the navigation runs once: a later resume, or a resume that
        // navigate itself causes, finds no observer left.
        owner.lifecycle.removeObserver(this)
        navigate()
    }
}
