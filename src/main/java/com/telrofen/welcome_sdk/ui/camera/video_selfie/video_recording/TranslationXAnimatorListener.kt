/*
 * An animator listener that reacts only when the animation ends. If hideOnEnd was set, it makes
 * the target view INVISIBLE, which hides the view but keeps its layout space. Start and repeat
 * events do nothing.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.view.View

/**
 * Слушатель анимации смещения по оси X: по её окончании при необходимости скрывает элемент.
 * */
internal class TranslationXAnimatorListener(
    private val hideOnEnd: Boolean,
    private val targetView: View,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Cancel needs no code of its own, because Animator.cancel also delivers onAnimationEnd, and
     * that callback does the hiding.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (hideOnEnd) {
            targetView.visibility = View.INVISIBLE
        }
    }
}
