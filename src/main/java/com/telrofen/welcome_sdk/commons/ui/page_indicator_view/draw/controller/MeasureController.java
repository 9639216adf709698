package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller;

import android.util.Pair;
import android.view.View;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;

/**
 * Size the indicator wants: its dots in a row (or column) with their spacing, as far as the
 * parent allows.
 */
public class MeasureController {

    public static Pair<Integer, Integer> measureViewSize(Indicator indicator, int widthMeasureSpec,
            int heightMeasureSpec) {
        int count = Math.max(0, indicator.getCount());
        int diameter = indicator.getRadius() * 2;
        // Example: 3 dots, radius 4, padding 6, stroke 2 give length 3 * 8 + 2 * 6 + 2 = 38 and
        // thickness 10. No dots measure 0 both ways.
        int length = count == 0 ? 0 : count * diameter + (count - 1) * indicator.getPadding() + indicator.getStroke();
        int thickness = count == 0 ? 0 : diameter + indicator.getStroke();
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        // resolveSize lets an exact or smaller parent limit override these sizes.
        int width = View.resolveSize(horizontal ? length : thickness, widthMeasureSpec);
        int height = View.resolveSize(horizontal ? thickness : length, heightMeasureSpec);
        return new Pair<>(width, height);
    }
}
