/*
 * Fills its padded area with animated dots in repeating cycles. After layout fixes the free width
 * and height and scales the dot drawable to fit, start sets a shared flag and runs the first
 * cycle. Each cycle clears the old dots, places new ones at random spots kept apart by
 * DotView.isNear, shows them one after another, hides each a fixed time later, then posts the next
 * cycle. Spot picking and showing go through the static dispatch method with argument arrays. The
 * loop goes on until the started flag reads false, when the next cycle only removes the dots.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bravirex.metamap_sdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DotAnimation extends FrameLayout {

    private static int counterB = 1;
    private static int counterA;
    /**
     * Upper bound on dots per cycle; fewer are placed when no free spot can be found.
     */
    private int dotCount = 6;

    /**
     * Range for a dot's left and top margin, set in onLayout as the content size minus the dot
     * size, never below 0.
     */
    private int availableWidth;
    private int availableHeight;

    private int dotWidth;
    private int dotHeight;

    private List<DotView> dots;
    private Drawable dotDrawable;

    private Random random;

    /**
     * Pop-out duration in milliseconds, added to the wait before the next cycle so the last hide
     * can finish; static, so each new instance overwrites the value every instance reads.
     */
    private static long duration;
    /**
     * Set by populate and cleared by clearDots, so a second populate without a clear in between
     * adds nothing.
     */
    private boolean populated;
    /**
     * Atomic so start can test and set it in one step; animateDots reads it at every cycle to
     * decide whether to go on.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    // Selects findFreeSpot or showDot from the key arguments.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // When the expression on these arguments equals 1 the call goes to findFreeSpot with
        // {animation, list, width, height}; any other value goes to showDot with {dotView}, so the
        // array must match the chosen target.
        int i3 = ~i2;
        return i * -949 + i1 * -949 + (~(~i1 | i3) | ~(~i | i2)) * 1900 + (~(i3 | i) | ~(i1 | i2)) * -950
                + (~(i | i2) | ~(i1 | i3)) * 950 != 1 ? showDot(os) : findFreeSpot(os);
    }

    public DotAnimation(Context context) {
        super(context);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared setup for every constructor; turning off clip-to-padding lets children draw into the
     * padding, and the drawable loaded here is only used for sizing in scaleDot.
     */
    private void init() {
        setClipToPadding(false);
        random = new Random();
        duration = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out).computeDurationHint();
        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);
        dots = new ArrayList<>();
        int i = counterA + 33;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 39 / 0;
        }
    }

    /**
     * Adds up to dotCount dots, each checked against those already listed, and stops at the first
     * null from createDot so a crowded area ends the loop early. Synchronized on this view
     * together with clearDots.
     */
    private synchronized void populate() {
        int counter = counterB;
        int i = counter + 23;
        counterA = i % 128;
        int i1 = i % 2;
        if (populated) {
            return;
        }
        populated = true;
        counter += 121;
        counterA = counter % 128;
        int i2 = counter % 2;
        for (int i3 = 0; i3 < dotCount; i3++) {
            int i4 = counterA + 111;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            DotView createDot = createDot(dots, availableWidth, availableHeight);
            if (createDot == null) {
                break;
            }
            dots.add(createDot);
            addView(createDot);
        }
    }

    /**
     * Stops each dot's animation and removes it from the layout, then empties the list and resets
     * populated so the next populate builds a fresh set.
     */
    private synchronized void clearDots() {
        int i = counterB + 101;
        counterA = i % 128;
        if (i % 2 == 0) {
            Iterator<DotView> it = dots.iterator();
            while (it.hasNext()) {
                int i1 = counterB + 31;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                View dotView = it.next();
                dotView.clearAnimation();
                removeView(dotView);
                int i3 = counterA + 33;
                counterB = i3 % 128;
                int i4 = i3 % 2;
            }
            dots.clear();
            populated = false;
            return;
        }
        dots.iterator();
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Asks findFreeSpot, through dispatch, for a free point within i by i2; with none it returns
     * null, otherwise a new DotView sized dotWidth by dotHeight and placed by its left and top
     * margins, which isNear later reads back.
     */
    private DotView createDot(List<DotView> list, int i, int i2) {
        int i3 = counterB + 47;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            Point point = (Point) dispatch(new Object[]{this, list, i, i2}, -1478855639, 1478855640, i);
            ((Object) null).hashCode();
            throw null;
        }
        Point point = (Point) dispatch(new Object[]{this, list, i, i2}, -1478855639, 1478855640, i);
        if (point == null) {
            int i4 = counterB + 15;
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        DotView dotView = new DotView(getContext());
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(dotWidth, dotHeight);
        layoutParams.leftMargin = point.x;
        layoutParams.topMargin = point.y;
        dotView.setLayoutParams(layoutParams);
        return dotView;
    }

    // Picks a random position that is not near any existing dot, giving up after a number of attempts.
    private static Object findFreeSpot(Object[] os) {
        int x = 0;
        DotAnimation animation = (DotAnimation) os[0];
        List list = (List) os[1];
        int maxX = ((Number) os[2]).intValue();
        int maxY = ((Number) os[3]).intValue();
        int i1 = counterB + 79;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        int y = 0;
        int attempts = 0;
        int i5;
        do {
            // A bound of 0 leaves that coordinate at 0, since Random.nextInt rejects a bound of 0;
            // with maxX 312, x falls in 0..311.
            if (maxX > 0) {
                x = animation.random.nextInt(maxX);
            }
            if (maxY > 0) {
                y = animation.random.nextInt(maxY);
                int i6 = counterB + 73;
                counterA = i6 % 128;
                int i7 = i6 % 2;
            }
            attempts++;
            if (!overlaps(list, x, y)) {
                break;
            }
            i5 = counterA + 65;
            counterB = i5 % 128;
        } while (i5 % 2 == 0 ? attempts < 103 : attempts < 30);
        // Success is judged by the count alone: once 30 tries were used, null is returned even
        // when the last try was free.
        if (attempts >= 30) {
            int i6 = counterA + 113;
            counterB = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        return new Point(x, y);
    }

    /**
     * True as soon as any listed dot lies within its isNear radius of (i, i2); an empty list makes
     * every spot free.
     */
    private static boolean overlaps(List<DotView> list, int i, int i2) {
        Iterator<DotView> it = list.iterator();
        while (it.hasNext()) {
            int i3 = counterB + 115;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            if (it.next().isNear(i, i2)) {
                int i5 = counterA + 73;
                counterB = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
        }
        int i3 = counterB + 83;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public final boolean isStarted() {
        int i = counterB + 69;
        counterA = i % 128;
        boolean z;
        if (i % 2 != 0) {
            z = started.get();
            int i1 = 3 / 0;
        } else {
            z = started.get();
        }
        int i1 = counterB + 49;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * Only the call that flips started from false to true runs animateDots, so repeated calls do
     * not start a second cycle loop.
     */
    public final void start() {
        int i = counterB + 27;
        counterA = i % 128;
        int i1 = i % 2;
        if (started.compareAndSet(false, true)) {
            animateDots();
            int i2 = counterB + 23;
            counterA = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = counterB + 53;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * One cycle: rebuilds the dots, schedules each dot's show and hide on that dot, and posts
     * itself on this view for the next cycle.
     */
    private void animateDots() {
        int i = counterA + 41;
        counterB = i % 128;
        int i1 = i % 2;
        if (started.get()) {
            clearDots();
            populate();
            Iterator<DotView> it = dots.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                int i3 = counterA + 33;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                DotView dotView = it.next();
                // Dot n is shown after n times a random 50 to 99 ms and hidden 1400 ms later: for
                // n = 2 and 70, shown at 140 ms and hidden at 1540 ms.
                int i5 = random.nextInt(50) + 50;
                Runnable showRunnable = () -> dispatch(new Object[]{dotView}, 581094313, -581094313,
                        (int) System.currentTimeMillis());
                int i6 = i5 * i2;
                dotView.postDelayed(showRunnable, i6);
                dotView.postDelayed(() -> {
                    int i7 = counterB + 89;
                    counterA = i7 % 128;
                    int i8 = i7 % 2;
                    dotView.hide();
                    int i9 = counterA + 103;
                    counterB = i9 % 128;
                    int i10 = i9 % 2;
                }, i6 + 1400);
                i2++;
            }
            // The next cycle waits 100 ms per dot plus 1300 ms plus the pop-out duration; with 6
            // dots and 300 ms that is 2200 ms, after the latest possible hide at 5 × 99 + 1400 =
            // 1895 ms.
            postDelayed(() -> {
                int i7 = counterA + 91;
                counterB = i7 % 128;
                int i8 = i7 % 2;
                animateDots();
                int i9 = counterA + 101;
                counterB = i9 % 128;
                int i10 = i9 % 2;
            }, i2 * 100 + 1300 + duration);
            return;
        }
        // With the flag false the cycle ends here: the dots are removed and nothing is posted
        // again.
        clearDots();
    }

    /**
     * Plays the pop-in on objArr[0], which must be the DotView passed by the show runnable.
     */
    private static Object showDot(Object[] objArr) {
        DotView dotView = (DotView) objArr[0];
        int i = counterB + 5;
        counterA = i % 128;
        int i1 = i % 2;
        dotView.show();
        if (i1 != 0) {
            int i2 = 4 / 0;
        }
        int i2 = counterA + 57;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Writes the started flag; when it ends up false, the next scheduled animateDots removes the
     * dots and stops the loop.
     */
    public final void resetStarted() {
        int i = counterA + 71;
        counterB = i % 128;
        AtomicBoolean startedFlag;
        boolean z;
        if (i % 2 == 0) {
            startedFlag = started;
            z = true;
        } else {
            startedFlag = started;
            z = false;
        }
        startedFlag.set(z);
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int i5 = counterA + 5;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        super.onLayout(z, i, i2, i3, i4);
        // Content size inside the padding, clamped so padding larger than the view gives 0 rather
        // than a negative size.
        availableWidth = Math.max((getMeasuredWidth() - getPaddingStart()) - getPaddingEnd(), 0);
        availableHeight = Math.max((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom(), 0);
        scaleDot();
        // Subtracting the dot size keeps a dot at the largest margin inside the area: 360 px of
        // content and a 48 px dot leave margins 0..311.
        availableWidth = Math.max(availableWidth - dotWidth, 0);
        availableHeight = Math.max(availableHeight - dotHeight, 0);
        int i7 = counterA + 1;
        counterB = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 53 / 0;
        }
    }

    /**
     * Resets the dot to the drawable's own size, then shrinks it to fit; does nothing without a
     * drawable. Must run before onLayout subtracts the dot size, since it compares against the
     * full content size.
     */
    private void scaleDot() {
        Drawable drawable = dotDrawable;
        if (drawable != null) {
            int i = counterB + 1;
            counterA = i % 128;
            int i2 = i % 2;
            dotWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = dotDrawable.getIntrinsicHeight();
            dotHeight = intrinsicHeight;
            int width = availableWidth;
            int currentWidth = dotWidth;
            if (width < currentWidth) {
                int i3 = counterA + 83;
                counterB = i3 % 128;
                float f;
                if (i3 % 2 == 0) {
                    float f1 = (float) width / currentWidth;
                    dotWidth = (int) (currentWidth - f1);
                    f = intrinsicHeight + f1;
                } else {
                    // Scales both sides by the width ratio to keep the aspect: 30 px of width and
                    // a 48 × 48 drawable give 0.625 and a 30 × 30 dot.
                    float f1 = (float) width / currentWidth;
                    dotWidth = (int) (currentWidth * f1);
                    f = intrinsicHeight * f1;
                }
                dotHeight = (int) f;
            }
            int height = availableHeight;
            int currentHeight = dotHeight;
            // A second pass applies the height ratio the same way, so the dot ends up within both
            // bounds.
            if (height < currentHeight) {
                float f3 = (float) height / currentHeight;
                dotWidth = (int) (dotWidth * f3);
                dotHeight = (int) (currentHeight * f3);
            }
        }
    }

    /**
     * Same dispatch as createDot; returns the free point or null without building a view.
     */
    private Point findSpot(List<DotView> list, int i, int i2) {
        return (Point) dispatch(new Object[]{this, list, i, i2}, -1478855639, 1478855640, i);
    }
}
