/*
 * Captures a hand-drawn signature from touch input and keeps it as a bitmap. onSizeChanged must
 * run first, because it sizes the backing bitmap and its canvas to the view. A touch-down starts a
 * path, moves extend it with smoothed curves, and a touch-up paints the path into the bitmap and
 * empties it. onDraw shows the bitmap with any stroke still in progress on top. The optional
 * listener hears of touches on touch-down, and of finished strokes or clears through
 * onSignatureUpdated.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.bravirex.metamap_sdk.R;

/**
 * A view to handle signature.
 */
public class SignatureView extends View {
    /**
     * Colour handed to BitmapUtils when exporting; the on-screen ink colour comes from a resource
     * in initPaint.
     */
    private final int defaultColor = Color.BLACK;
    private boolean drawingEnabled = true;

    /**
     * Listener to events of signature update
     */
    public interface OnSignatureUpdatedListener {
        /**
         * Notify that the signature has been updated
         * @param updated True when the signature has been cleared, false when a stroke has been finished
         */
        void onSignatureUpdated(boolean updated);

        /**
         * Notify that the view has been touched
         */
        void onSignatureTouched();
    }

    /**
     * Horizontal offset in pixels subtracted from each touch x; initPaint sets it from 14 dp, so a
     * density of 2.0 gives 28 px.
     */
    private int padding;
    private OnSignatureUpdatedListener listener;

    /**
     * Bitmap and canvas hold the finished strokes; createBitmap replaces both together, so drawing
     * on canvas lands in the current bitmap.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private Path path;
    private Paint bitmapPaint;
    private Paint paint;
    private float lastX;
    private float lastY;
    private int mWidth;
    private int mHeight;

    /**
     * Notifies the listener of the view passed as first element of {@code args} that it has been touched.
     */
    public static Object dispatchSignatureTouched(Object[] args, int i, int i1, int i2) {
        // The three int arguments are not read; only args[0] matters.
        return notifySignatureTouched(args);
    }

    public SignatureView(Context context) {
        super(context);
        initPaint(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    //region Initialization
    private void initPaint(Context context) {
        this.padding = (int) (14 * context.getResources().getDisplayMetrics().density);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(ContextCompat.getColor(context, R.color.onboard_sdk_SignatureInk));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // This width is in raw pixels and is not scaled by density the way padding is.
        this.paint.setStrokeWidth(12f);

        this.path = new Path();
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }
    //endregion

    //region Custom methods
    /**
     * Clear the signature
     */
    public final void clear() {
        createBitmap();
        invalidate();

        if (this.listener != null) {
            this.listener.onSignatureUpdated(true);
        }
    }

    /**
     * Set if the user can draw into the canvas.
     * @param enabled True if the user can draw, false otherwise
     */
    public void setDrawingEnabled(boolean enabled) {
        this.drawingEnabled = enabled;
    }

    /**
     * Discards earlier strokes by swapping in a blank transparent bitmap of the current size;
     * Bitmap.createBitmap rejects a zero width or height, so onSizeChanged must already have
     * stored a positive size.
     */
    private void createBitmap() {
        // Create new bitmap
        bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public final Bitmap getSignatureBitmap() {
        return BitmapUtils.getNewColorBitmap(bitmap, defaultColor);
    }

    public void setOnSignatureUpdatedListener(OnSignatureUpdatedListener listener) {
        this.listener = listener;
    }
    //endregion

    //region Overwritten methods
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;

        createBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
        canvas.drawPath(path, this.paint);
    }

    private void startStroke(float x, float y) {
        x -= this.padding;
        this.path.reset();
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    private void moveStroke(float x, float y) {
        x -= this.padding;
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // Points closer than 4 px on both axes are skipped. From a last point of (10,10), a move
        // to (12,15) has dy 5, so the curve uses (10,10) as its control point, ends at the
        // midpoint (11,12.5), and (12,15) becomes the last point.
        if (dx >= 4 || dy >= 4) {
            this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2, (y + this.lastY) / 2);
            this.lastX = x;
            this.lastY = y;
        }
    }

    private void endStroke() {
        // The line to the last accepted point covers the half segment left after the final
        // midpoint curve; resetting afterwards leaves onDraw showing only the committed bitmap.
        this.path.lineTo(this.lastX, this.lastY);
        this.canvas.drawPath(this.path, this.paint);
        this.path.reset();
    }

    private void notifyNotUpdated() {
        if (this.listener != null) {
            this.listener.onSignatureUpdated(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.drawingEnabled) {
            // Returning false leaves the event unconsumed, so no stroke starts.
            return false;
        }

        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);

                this.invalidate();
                touchDispatch();
                break;
            case MotionEvent.ACTION_MOVE:
                moveStroke(x, y);
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                this.invalidate();
                notifyNotUpdated();
                break;
        }
        // Consuming ACTION_DOWN is what makes Android send the later MOVE and UP events here;
        // other actions change nothing.
        return true;
    }
    //endregion

    private static Object notifySignatureTouched(Object[] args) {
        // Always returns null; only the listener call matters.
        SignatureView view = (SignatureView) args[0];
        if (view.listener == null) {
            return null;
        }
        view.listener.onSignatureTouched();
        return null;
    }

    private void touchDispatch() {
        dispatchSignatureTouched(new Object[]{this}, 368002725, -368002725, System.identityHashCode(this));
    }
}
