package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * Base of the indicator animations: the running animator, its duration, and the listener its
 * frames go to. Each animation builds its animator and moves it to a given progress; the
 * animations name these steps differently, so each name is here.
 */
public abstract class BaseAnimation {
    protected Animator animator;
    protected ValueController.UpdateListener listener;
    /**
     * 350 ms unless changed.
     */
    protected long animationDuration = 350L;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
    }

    /** Builds the animator. */
    public Animator getAnimator() {
        // createAnimator and buildAnimator both return this, so overriding it changes all three.
        return animator;
    }

    /** Builds the animator. */
    public Animator createAnimator() {
        return getAnimator();
    }

    /** Builds the animator. */
    public Animator buildAnimator() {
        return getAnimator();
    }

    /** Moves the animation to the given progress (0..1). */
    public BaseAnimation progress(float progress) {
        return this;
    }

    /** Moves the animation to the given progress (0..1). */
    public BaseAnimation setProgress(float progress) {
        // Forwards to progress, so a subclass overrides progress alone.
        return progress(progress);
    }
}
