package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ColorAnimationValue;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;

/**
 * Draws the dots of the indicator, the selected one in the selected colour, and turns taps on a
 * dot into a click on its position.
 */
public class DrawController {

    /** Told which dot was tapped. */
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }

    private final Indicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ClickListener clickListener;
    private Value value;

    public DrawController(Indicator indicator) {
        this.indicator = indicator;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The values of the current animation frame. */
    public void updateValue(Value value) {
        this.value = value;
    }

    public void onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, so a tap is reported once, on release.
        if (event == null || clickListener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        int position = positionAt(event.getX(), event.getY());
        if (position >= 0) {
            clickListener.onIndicatorClicked(position);
        }
    }

    /** Entry point taking packed arguments (controller, canvas); the int arguments are not used. */
    public static Object dispatchDraw(Object[] args, int i, int i2, int i3) {
        ((DrawController) args[0]).draw((Canvas) args[1]);
        // Always null. args[0] must be a DrawController and args[1] a Canvas, or the casts throw.
        return null;
    }

    private void draw(Canvas canvas) {
        int count = indicator.getCount();
        // Filled dots only: the stroke widens the spacing, but no outline is drawn.
        for (int position = 0; position < count; position++) {
            paint.setColor(colorOf(position));
            canvas.drawCircle(centerX(position), centerY(position), indicator.getRadius(), paint);
        }
    }

    private int colorOf(int position) {
        // Also matches ScaleAnimationValue and FillAnimationValue, which extend it. The selecting
        // dot is checked first, so it wins when both positions are the same.
        if (value instanceof ColorAnimationValue) {
            ColorAnimationValue colors = (ColorAnimationValue) value;
            if (position == indicator.getSelectingPosition()) {
                return colors.getColor();
            } else if (position == indicator.getSelectedPosition()) {
                return colors.getColorReverse();
            }
        }
        return position == indicator.getSelectedPosition() ? indicator.getSelectedColor() : indicator.getUnselectedColor();
    }

    private float offset(int position) {
        int radius = indicator.getRadius();
        // Centre along the axis. Example: radius 4, padding 6, stroke 2 give 5 for dot 0 and 19
        // for dot 1.
        return indicator.getStroke() / 2f + radius + position * (2 * radius + indicator.getPadding());
    }

    private float centerX(int position) {
        return indicator.getOrientation() == Orientation.HORIZONTAL ? offset(position)
                : indicator.getRadius() + indicator.getStroke() / 2f;
    }

    private float centerY(int position) {
        return indicator.getOrientation() == Orientation.HORIZONTAL
                ? indicator.getRadius() + indicator.getStroke() / 2f : offset(position);
    }

    private int positionAt(float x, float y) {
        float along = indicator.getOrientation() == Orientation.HORIZONTAL ? x : y;
        // Each dot owns one step of length counted from 0, without the stroke offset; a step of 14
        // puts x = 20 on dot 1.
        int step = 2 * indicator.getRadius() + indicator.getPadding();
        // A zero step would divide by zero.
        if (step <= 0) {
            return -1;
        }
        int position = (int) (along / step);
        // Taps past the last dot give -1, which onTouchEvent ignores.
        return position < indicator.getCount() ? position : -1;
    }
}
