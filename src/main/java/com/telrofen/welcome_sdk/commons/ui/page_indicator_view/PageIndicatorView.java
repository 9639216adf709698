package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Row of dots telling which page of a pager is shown. Its look comes from the
 * onboard_sdk_PageIndicatorView attributes of the layout.
 */
public class PageIndicatorView extends View {

    /**
     * One manager holds the Indicator state that measuring, drawing and touch all use.
     */
    private final DrawManager manager = new DrawManager();

    public PageIndicatorView(Context context) {
        super(context);
        manager.init(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager.init(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        manager.init(context, attrs);
    }

    public void setCount(int count) {
        Indicator indicator = manager.getIndicator();
        // Negative counts become 0. A new count changes the measured size, so layout is requested,
        // not just a redraw.
        indicator.setCount(Math.max(0, count));
        requestLayout();
    }

    public int getCount() {
        return manager.getIndicator().getCount();
    }

    /** Marks the dot of the given page as the selected one. */
    public void setSelection(int position) {
        Indicator indicator = manager.getIndicator();
        // Clamped into 0..count-1; with no dots this gives 0.
        int selected = Math.max(0, Math.min(position, indicator.getCount() - 1));
        // The old selection is saved before being overwritten; selecting and selected then name
        // the same dot.
        indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        indicator.setSelectingPosition(selected);
        indicator.setSelectedPosition(selected);
        invalidate();
    }

    public int getSelection() {
        return manager.getIndicator().getSelectedPosition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> size = manager.measureSize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        manager.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        manager.handleTouchEvent(event);
        // Returning true claims the whole gesture, so its later events, ACTION_UP included, also
        // come here.
        return true;
    }
}
