/*
 * Implements every Animator.AnimatorListener callback, so a subclass overrides only the events it
 * handles. The bodies never read the Animator argument; they only step the companion counters
 * stateA and stateB modulo 128 and test the parity of each sum.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.animation.Animator

abstract class AnimatorListenerWrapper : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        var i = stateA + 47
        stateB = i % 128
        val _CAM_Q = i % 2
        i = stateA + 21
        stateB = i % 128
        if (i % 2 != 0) {
            43 / 0
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        var i = stateB + 47
        stateA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        i = stateB + 71
        stateA = i % 128
        i % 2
    }

    override fun onAnimationCancel(animation: Animator) {
        var i = stateB + 7
        stateA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        i = stateA + 89
        stateB = i % 128
        if (i % 2 != 0) {
            26 / 0
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        var i = stateB + 97
        stateA = i % 128
        if (i % 2 == 0) {
            42 / 0
        }
        i = stateB + 121
        stateA = i % 128
        i % 2
    }

    /**
     * These counters are private to this class's companion. Every callback above reads one and
     * writes the other, so their values depend on the order in which the callbacks have run.
     */
    companion object {
        private var stateA = 1
        private var stateB = 0
    }
}
