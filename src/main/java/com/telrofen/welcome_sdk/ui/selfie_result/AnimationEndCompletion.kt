/*
 * Completes an RxJava Completable emitter when an Android animation finishes, so animations can
 * join Rx chains.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator

import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper

import io.reactivex.CompletableEmitter

internal class AnimationEndCompletion(private val emitter: CompletableEmitter) : AnimatorListenerWrapper() {

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation completes the
        // emitter too.
        emitter.onComplete()
    }
}
