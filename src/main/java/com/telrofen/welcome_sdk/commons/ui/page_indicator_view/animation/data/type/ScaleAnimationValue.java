package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

/**
 * Colours and radii of the dot being selected and of the dot being left, in one frame.
 */
public class ScaleAnimationValue extends ColorAnimationValue {
    /**
     * Same pairing as the colours: radius for the dot being selected, radiusReverse for the dot
     * being left.
     */
    private int radius;
    private int radiusReverse;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadiusReverse() {
        return radiusReverse;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }
}
