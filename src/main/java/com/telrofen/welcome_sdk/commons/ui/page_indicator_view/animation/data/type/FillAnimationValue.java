package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

/**
 * Colours, radii and ring widths of the dot being selected and of the dot being left, in one
 * frame.
 */
public class FillAnimationValue extends ScaleAnimationValue {
    /**
     * Same pairing as the colours: stroke for the dot being selected, strokeReverse for the dot
     * being left.
     */
    private int stroke;
    private int strokeReverse;

    public int getStroke() {
        return stroke;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public int getStrokeReverse() {
        return strokeReverse;
    }

    public void setStrokeReverse(int strokeReverse) {
        this.strokeReverse = strokeReverse;
    }
}
