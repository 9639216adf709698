package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data;

/** Direction in which the dots are laid out. */
public enum Orientation {
    /**
     * HORIZONTAL is the Indicator default; it decides whether x or y runs along the dots.
     */
    HORIZONTAL,
    VERTICAL
}
