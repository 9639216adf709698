/*
 * Starts an animated layout change under a view root and runs a callback when that transition
 * ends, but only if the caller reported an active screen reader. The short overload supplies an
 * AutoTransition and a default callback, then hands off to the full overload. The full overload
 * attaches a listener before passing the transition to TransitionManager.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

@SuppressLint("NewApi")
object TransitionManagerUtils {

    @JvmStatic
    @JvmOverloads
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit = {
        sceneRoot.notifySubtreeAccessibilityStateChanged(sceneRoot, sceneRoot, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE)
    }) {
        beginDelayedTransition(sceneRoot, AutoTransition(), isAccessibilityVoiceOverActive, onEndCallback)
    }

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit) {
        // The listener is added before TransitionManager receives the transition, so it is in
        // place when the transition runs.
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionPause(transition: Transition) {
                //do nothing
            }

            override fun onTransitionResume(transition: Transition) {
                //do nothing
            }

            override fun onTransitionCancel(transition: Transition) {
                //do nothing
            }

            override fun onTransitionEnd(transition: Transition) {
                // The flag is the value passed when the transition was begun; when it is false,
                // the callback never runs.
                if (isAccessibilityVoiceOverActive) {
                    onEndCallback()
                }
            }

            override fun onTransitionStart(transition: Transition) {
                //do nothing
            }
        })
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
