package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * Base of the indicator animations: the running animator and the listener its frames go to.
 */
public abstract class BaseAnimation {
    protected Animator animator;
    protected ValueController.UpdateListener listener;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
    }
}
