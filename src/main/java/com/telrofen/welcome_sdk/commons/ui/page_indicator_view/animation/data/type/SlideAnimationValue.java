package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Position along the indicator of the sliding selected dot, in one frame.
 */
public class SlideAnimationValue implements Value {
    /**
     * Not a ColorAnimationValue, so DrawController uses the plain colours during a slide.
     */
    private int coordinate;

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
