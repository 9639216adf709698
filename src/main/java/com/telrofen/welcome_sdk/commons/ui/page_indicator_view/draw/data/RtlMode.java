package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data;

/** Whether the dots run right to left: always, never, or as the layout direction says. */
public enum RtlMode {
    On,
    /**
     * Off is the Indicator default.
     */
    Off,
    Auto
}
