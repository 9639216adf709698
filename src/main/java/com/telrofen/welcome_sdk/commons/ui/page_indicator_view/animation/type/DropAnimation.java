package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

/**
 * Animation in which the selected dot drops out of its place and into the next one, in three
 * phases.
 */
public class DropAnimation extends BaseAnimation {

    /** The three animated quantities of the drop. */
    public enum AnimationType {
        getCameraFacing,
        values,
        CameraFacing
    }

    /**
     * Adds no behaviour of its own; the animator and progress come unchanged from BaseAnimation.
     */
    public DropAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }
}
