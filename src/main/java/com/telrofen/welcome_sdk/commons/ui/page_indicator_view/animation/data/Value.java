package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data;

/**
 * Values of one frame of an indicator animation.
 */
public interface Value {
}
