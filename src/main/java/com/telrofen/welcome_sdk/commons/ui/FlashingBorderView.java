package com.telrofen.welcome_sdk.commons.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A border along the edges of the view that pulses while it is shown, e.g. around a scanner
 * window while it looks for a code.
 */
public class FlashingBorderView extends View {

    private static final int BORDER_COLOR = Color.WHITE;
    private static final float BORDER_WIDTH_DP = 4f;
    private static final long FLASH_DURATION_MS = 600L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator animator;

    public FlashingBorderView(Context context) {
        super(context);
        init();
    }

    public FlashingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlashingBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(BORDER_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        // Converts dp to pixels: 4 dp at density 2.0 gives an 8 px stroke.
        paint.setStrokeWidth(BORDER_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach and cancelled on detach, so the pulse runs only
        // while the view is in a window.
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.2f);
        animator.setDuration(FLASH_DURATION_MS);
        // With REVERSE, alpha goes 1 to 0.2 and back, and each leg takes 600 ms, so one full pulse
        // lasts 1.2 s.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        // The stroke is centred on the rectangle's edge. Insetting by half its width (4 px for 8
        // px) keeps the whole border inside the view.
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
