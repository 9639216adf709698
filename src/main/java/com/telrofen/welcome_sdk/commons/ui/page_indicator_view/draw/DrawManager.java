/*
 * Connects a page indicator's view to one shared Indicator data object. init reads XML attributes
 * into it through AttributeController, and measureSize turns it into a size pair through
 * MeasureController. Touch events, animation values, click listeners and drawing are forwarded to
 * DrawController, which was built around the same Indicator. Because both controllers hold that
 * one instance, the values init reads are what later measuring and drawing use, so init is
 * expected before measureSize and onDraw. The two static counters are shared by every instance and
 * only steer branch conditions.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller.AttributeController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller.DrawController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller.MeasureController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class DrawManager {
    /**
     * Created before the controllers below, since field initializers run in declaration order and
     * each controller is handed this reference.
     */
    private Indicator indicator = new Indicator();
    private DrawController drawController = new DrawController(indicator);
    private MeasureController measureController = new MeasureController();
    private AttributeController attributeController = new AttributeController(indicator);
    // Counters that only feed the branch conditions below.
    private static int callIndex = 1;
    private static int nextCallIndex = 0;

    // Entry point taking packed arguments; the int arguments are not used.
    public static Object dispatchInit(Object[] objArr, int i, int i2, int i3) {
        return initAttributes(objArr);
    }

    public final Indicator getIndicator() {
        int i = nextCallIndex + 15;
        callIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Recreated if it has been cleared, so this getter never returns null.
        if (indicator == null) {
            indicator = new Indicator();
        }
        Indicator indicator = this.indicator;
        int i1 = nextCallIndex + 109;
        callIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return indicator;
    }

    /**
     * Passes the listener straight through; DrawController holds it from here.
     */
    public void setClickListener(DrawController.ClickListener clickListener) {
        int i = callIndex + 97;
        nextCallIndex = i % 128;
        if (i % 2 != 0) {
            this.drawController.setClickListener(clickListener);
            int i2 = 84 / 0;
        } else {
            this.drawController.setClickListener(clickListener);
        }
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        int i = nextCallIndex + 101;
        callIndex = i % 128;
        if (i % 2 == 0) {
            this.drawController.onTouchEvent(motionEvent);
            throw null;
        }
        // Touch handling lives entirely in DrawController; nothing here inspects the event.
        this.drawController.onTouchEvent(motionEvent);
        int i2 = nextCallIndex + 59;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 4 / 0;
        }
    }

    public final void updateValue(Value value) {
        int i = callIndex + 11;
        nextCallIndex = i % 128;
        if (i % 2 != 0) {
            this.drawController.updateValue(value);
            throw null;
        }
        // Hands the value to DrawController; no redraw is requested from here.
        this.drawController.updateValue(value);
        int i1 = nextCallIndex + 87;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    public final void onDraw(Canvas canvas) {
        int i = callIndex + 75;
        nextCallIndex = i % 128;
        int i1 = i % 2;
        // Slot 0 holds the controller and slot 1 the canvas, the order the packed dispatchDraw
        // entry point receives them in.
        Object[] objArr = new Object[2];
        DrawController controller = (DrawController) (objArr[0] = this.drawController);
        objArr[1] = canvas;
        DrawController.dispatchDraw(objArr, -1142613590, 1142613590, System.identityHashCode(controller));
        int i2 = nextCallIndex + 65;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final Pair<Integer, Integer> measureSize(int i, int i2) {
        int i3 = callIndex + 45;
        nextCallIndex = i3 % 128;
        if (i3 % 2 != 0) {
            MeasureController.measureViewSize(this.indicator, i, i2);
            throw null;
        }
        // Uses the static measureViewSize with the shared indicator; both int arguments are passed
        // through unchanged and the pair is returned as is.
        Pair<Integer, Integer> pair = MeasureController.measureViewSize(this.indicator, i, i2);
        int i4 = nextCallIndex + 37;
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 3 / 0;
        }
        return pair;
    }

    private static Object initAttributes(Object[] objArr) {
        // The casts assume the order manager, context, attribute set; a different order fails with
        // ClassCastException, and a shorter array fails with ArrayIndexOutOfBoundsException.
        DrawManager manager = (DrawManager) objArr[0];
        Context context = (Context) objArr[1];
        AttributeSet attributeSet = (AttributeSet) objArr[2];
        int i = nextCallIndex + 83;
        callIndex = i % 128;
        if (i % 2 == 0) {
            manager.attributeController.init(context, attributeSet);
            throw null;
        }
        manager.attributeController.init(context, attributeSet);
        int i1 = callIndex + 69;
        nextCallIndex = i1 % 128;
        int i2 = i1 % 2;
        // Always returns null; the work is the side effect on the manager's indicator.
        return null;
    }

    public final void init(Context context, AttributeSet attributeSet) {
        // Packs the arguments in the order initAttributes casts them; the identity hash only fills
        // the last int argument.
        dispatchInit(new Object[]{this, context, attributeSet}, 1448208075, -1448208075, System.identityHashCode(this));
    }
}
