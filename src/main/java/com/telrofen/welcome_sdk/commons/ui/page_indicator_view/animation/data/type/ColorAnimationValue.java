package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Colours of the dot being selected and of the dot being left, in one frame.
 */
public class ColorAnimationValue implements Value {
    /**
     * color belongs to the dot being selected, colorReverse to the dot being left; DrawController
     * reads them that way.
     */
    private int color;
    private int colorReverse;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorReverse() {
        return colorReverse;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }
}
