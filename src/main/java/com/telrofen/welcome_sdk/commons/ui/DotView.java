/*
 * Draws one animation dot as an image that starts invisible and appears or disappears with loaded
 * pop-in and pop-out animations. Each constructor goes through dispatch to setUp, and the margins
 * its parent sets later serve as its position in isNear.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravirex.metamap_sdk.R;

public class DotView extends AppCompatImageView {

    private static int counterA = 1;
    private static int counterB;
    private Animation popIn;
    private Animation popOut;

    /**
     * Screen density, used to turn the 80 dp nearness radius into pixels.
     */
    private float density;

    // Entry point used by the constructors to run setUp.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // The three int arguments are not read; every call runs setUp on os[0].
        return setUp(os);
    }

    public DotView(Context context) {
        super(context);
        dispatch(new Object[]{this}, -1398196489, 1398196489, System.identityHashCode(this));
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dispatch(new Object[]{this}, -1398196489, 1398196489, System.identityHashCode(this));
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dispatch(new Object[]{this}, -1398196489, 1398196489, System.identityHashCode(this));
    }

    private static Object setUp(Object[] objArr) {
        DotView dotView = (DotView) objArr[0];
        int i = counterA + 105;
        counterB = i % 128;
        int i1 = i % 2;
        // Starts hidden so the dot only appears once show is called.
        dotView.setVisibility(INVISIBLE);
        dotView.density = dotView.getResources().getDisplayMetrics().density;
        dotView.setImageResource(R.drawable.onboard_sdk_animation_dot);
        dotView.popIn = AnimationUtils.loadAnimation(dotView.getContext(), R.anim.onboard_sdk_pop_in);
        dotView.popOut = AnimationUtils.loadAnimation(dotView.getContext(), R.anim.onboard_sdk_pop_out);
        int i2 = counterA + 123;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 9 / 0;
        }
        return null;
    }

    public final void show() {
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
        startAnimation(popIn);
        setVisibility(VISIBLE);
        int i2 = counterB + 57;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void hide() {
        int i = counterB + 63;
        counterA = i % 128;
        int i1 = i % 2;
        startAnimation(popOut);
        setVisibility(INVISIBLE);
        int i2 = counterB + 77;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 76 / 0;
        }
    }

    /**
     * True when the dot's top-left margin lies under 80 dp from (i, i2): at density 2 that is 160
     * px, so margins (0, 0) and point (100, 100), about 141 px apart, count as near. Needs
     * FrameLayout layout params set first, as createDot does.
     */
    public final boolean isNear(int i, int i2) {
        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (distance(layoutParams.leftMargin, layoutParams.topMargin, i, i2) < density * 80.0f) {
            int i3 = counterB + 103;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        int i3 = counterB + 43;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    /**
     * Euclidean distance between (i, i2) and (i3, i4) via Math.hypot.
     */
    private static double distance(int i, int i2, int i3, int i4) {
        int i5 = counterB + 123;
        counterA = i5 % 128;
        int i6 = i5 % 2;
        double hypot = Math.hypot(i - i3, i2 - i4);
        int i7 = counterB + 91;
        counterA = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return hypot;
    }

    /**
     * Runs setUp again, hiding the dot and reloading its image and both animations.
     */
    private void setUpSelf() {
        dispatch(new Object[]{this}, -1398196489, 1398196489, System.identityHashCode(this));
    }
}
