package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the edges of what lies under it, leaving the centre clear, to draw the eye to the
 * middle of a scanner.
 */
public class VignetteView extends View {

    private static final int EDGE_COLOR = Color.argb(0xB0, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VignetteView(Context context) {
        super(context);
    }

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VignetteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the diagonal, so the gradient reaches EDGE_COLOR exactly at the corners. Example:
        // 600 x 800 gives 500, clear out to 275 px from the centre.
        float radius = (float) Math.hypot(w / 2f, h / 2f);
        // RadialGradient rejects a radius of 0, which a view of zero size would give.
        if (radius > 0f) {
            paint.setShader(new RadialGradient(w / 2f, h / 2f, radius,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, EDGE_COLOR}, new float[]{0f, 0.55f, 1f},
                    Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
