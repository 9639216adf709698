package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

/**
 * How the indicator moves from one selected dot to the next.
 */
public enum AnimationType {
    /**
     * NONE is what a new Indicator starts with.
     */
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
