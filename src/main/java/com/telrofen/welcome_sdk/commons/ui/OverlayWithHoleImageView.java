package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A dimming overlay over the camera preview with a clear window: a circle centred in the view, or
 * a rounded rectangle at a given place.
 */
public class OverlayWithHoleImageView extends AppCompatImageView {

    /** Shape of the clear window. */
    public enum Mode {
        CIRCLE,
        ROUNDED_RECT
    }

    /**
     * Black at alpha 0x99 (153 of 255, about 60%), so the preview stays visible under the dimming.
     */
    private static final int OVERLAY_COLOR = Color.argb(0x99, 0, 0, 0);
    /** Diameter of the circle as a share of the view's smaller side. */
    private static final float CIRCLE_RATIO = 0.8f;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF holeRect = new RectF();
    private Mode mode = Mode.CIRCLE;
    private float cornerRadius;

    public OverlayWithHoleImageView(Context context) {
        super(context);
        init();
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        overlayPaint.setColor(OVERLAY_COLOR);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    public Mode getMode() {
        return mode;
    }

    /** Places the rounded rectangle window, in this view's coordinates. */
    public void setRoundedRect(Rect rect, int radius) {
        // Copies the coordinates, so changing the passed Rect afterwards won't move the window.
        // Until this is called, ROUNDED_RECT leaves no window at all.
        holeRect.set(rect);
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // With even-odd filling, the area inside both the full rect and the window is left
        // unpainted, whatever the path directions.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Any mode but ROUNDED_RECT, null included, draws the circle.
        if (mode == Mode.ROUNDED_RECT) {
            path.addRoundRect(holeRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        } else {
            // Example: a 1080 x 1920 view gives a radius of 1080 * 0.8 / 2 = 432.
            float radius = Math.min(getWidth(), getHeight()) * CIRCLE_RATIO / 2f;
            path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CCW);
        }
        canvas.drawPath(path, overlayPaint);
    }
}
