package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Passes the values of each animation frame to whoever draws the indicator.
 */
public class ValueController {

    /** Told the values of each new animation frame. */
    public interface UpdateListener {
        /**
         * Called once per frame; the value may be any Value type, so receivers check which one it
         * is.
         */
        void onValueUpdated(Value value);
    }
}
