/*
 * Runs a sliding animation for a page indicator by animating one integer coordinate between a
 * start and an end value. setRange stores the endpoints and installs an int PropertyValuesHolder
 * on the animator made by createAnimator, which runs for 350 ms with an accelerate-decelerate
 * curve. On each frame onAnimationUpdate passes through dispatchUpdate to updateValue, which
 * writes the animated coordinate into the shared SlideAnimationValue and hands it to the listener.
 * setProgress seeks the animator to a fraction of animationDuration instead of letting it run. The
 * property name used by the holder and by the per-frame read is built at run time by decodeString,
 * and the static counters sToggleA to sToggleD are stepped modulo 128 on most calls, with their
 * parity choosing between branches.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SlideAnimationValue;

import java.lang.reflect.Method;

public class SlideAnimation extends BaseAnimation {

    /**
     * Both endpoints start at -1 so rangeChanged treats the first real range, for example (0, 40),
     * as a change; a first call of (-1, -1) would be ignored.
     */
    private int fromValue = -1;
    private int toValue = -1;

    /**
     * A single value object is created once and reused for every frame, so listeners receive the
     * same instance each time with only its coordinate changed.
     */
    private SlideAnimationValue value;

    static {
        // Loads the byte steps and the threshold before any decodeString or decodeName call can
        // read them; the results of the TextUtils and PointF calls below are discarded.
        initData();
        sToggleA = 0;
        sToggleB = 1;
        sToggleC = 0;
        sToggleD = 1;
        initRecognitionThreshold();
        TextUtils.getOffsetAfter("", 0);
        PointF.length(0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        int toggle = SlideAnimation.sToggleD + 99;
        sToggleC = toggle % 128;
        int parity = toggle % 2;
    }

    /**
     * Only args is read; the three int parameters have no effect on the result, which is always
     * null from updateValue.
     */
    public static Object dispatchUpdate(Object[] args, int check, int negatedCheck, int identity) {
        return updateValue(args);
    }

    /**
     * Delegates the seek to applyProgress and returns the same instance so calls can be chained.
     */
    @Override
    public final BaseAnimation setProgress(float progress) {
        int toggle = sToggleC + 85;
        sToggleD = toggle % 128;
        int parity = toggle % 2;
        SlideAnimation animation = applyProgress(progress);
        toggle = sToggleC + 103;
        sToggleD = toggle % 128;
        int nextParity = toggle % 2;
        return animation;
    }

    /**
     * Builds a new animator through createValueAnimator; it carries no values until setRange
     * installs a holder, and setRange does that only once this.animator is non-null.
     */
    @Override
    public final Animator createAnimator() {
        int toggle = sToggleC + 99;
        sToggleD = toggle % 128;
        ValueAnimator valueAnimator;
        if (toggle % 2 == 0) {
            valueAnimator = this.createValueAnimator();
            int unused = 21 / 0;
        } else {
            valueAnimator = this.createValueAnimator();
        }

        int next = sToggleD + 89;
        sToggleC = next % 128;
        int parity = next % 2;
        return valueAnimator;
    }

    /**
     * The listener goes to the base class, which updateValue later reads as animation.listener.
     */
    public SlideAnimation(ValueController.UpdateListener listener) {
        super(listener);
        this.value = new SlideAnimationValue();
    }

    private ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // The duration is fixed here, while applyProgress scales progress by animationDuration, so
        // seeking follows that field rather than this constant.
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The method reference ties every frame update back to this instance through
        // onAnimationUpdate.
        valueAnimator.addUpdateListener(this::onAnimationUpdate);
        int toggle = sToggleC + 105;
        sToggleD = toggle % 128;
        int parity = toggle % 2;
        return valueAnimator;
    }

    /**
     * Converts a 0..1 progress into a play time and seeks the animator there, doing nothing while
     * the animator is null or has no values yet.
     */
    private SlideAnimation applyProgress(float progress) {
        if (this.animator != null) {
            int toggle = sToggleD + 29;
            sToggleC = toggle % 128;
            long playTime;
            if (toggle % 2 != 0) {
                // The cast truncates toward zero, so progress 0.5 with animationDuration 350 gives
                // 175 ms and progress 0.999 gives 349 ms.
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) this.animator).getValues() == null) {
                    return this;
                }
            } else {
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) this.animator).getValues() == null) {
                    return this;
                }
            }

            // An empty values array also skips the seek, so setProgress only has an effect after
            // setRange has installed a holder.
            if (((ValueAnimator) this.animator).getValues().length > 0) {
                toggle = sToggleC + 51;
                sToggleD = toggle % 128;
                int parity = toggle % 2;
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }

        return this;
    }

    /**
     * Returns this for chaining; a range equal to the stored one leaves the existing holder in
     * place instead of rebuilding it.
     */
    public final SlideAnimation setRange(int from, int to) {
        int toggle = sToggleD + 73;
        sToggleC = toggle % 128;
        if (toggle % 2 != 0) {
            Animator current = this.animator;
            throw null;
        }

        if (this.animator != null && this.rangeChanged(from, to)) {
            toggle = sToggleD + 43;
            sToggleC = toggle % 128;
            int parity = toggle % 2;
            // The endpoints must be stored before createHolder runs, because it reads fromValue
            // and toValue to build the holder.
            this.fromValue = from;
            this.toValue = to;
            PropertyValuesHolder holder = this.createHolder();
            ((ValueAnimator) this.animator).setValues(holder);
        }

        return this;
    }

    private PropertyValuesHolder createHolder() {
        Object[] decoded;
        int amount = TextUtils.getOffsetBefore("", 0) + 197;
        int length = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int shift = TextUtils.lastIndexOf("", '0') + 20;
        boolean reversed = false;
        Object[] out = decoded = new Object[1];
        decodeString(amount, "", length, reversed, shift, out);
        // The interned name from decodeString becomes the property name that updateValue later
        // reads back with getAnimatedValue.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(((String) decoded[0]).intern(), new int[]{this.fromValue, this.toValue});
        // IntEvaluator interpolates linearly between the ends, so from 0 to 40 at animated
        // fraction 0.25 yields 10.
        holder.setEvaluator(new IntEvaluator());
        int toggle = sToggleC + 91;
        sToggleD = toggle % 128;
        if (toggle % 2 == 0) {
            int unused = 7 / 0;
        }

        return holder;
    }

    private static Object updateValue(Object[] args) {
        // The array layout is fixed by onAnimationUpdate: index 0 is the animation and index 1 the
        // animator that fired.
        SlideAnimation animation = (SlideAnimation) args[0];
        ValueAnimator valueAnimator = (ValueAnimator) args[1];
        int toggle = sToggleD + 63;
        sToggleC = toggle % 128;
        int parity = toggle % 2;
        Object[] decoded;
        int amount = ImageFormat.getBitsPerPixel(0) + 198;
        int length = 20 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int shift = 19 - Gravity.getAbsoluteGravity(0, 0);
        boolean reversed = false;
        Object[] out = decoded = new Object[1];
        decodeString(amount, "", length, reversed, shift, out);
        // getAnimatedValue returns null for an unknown property name, so the name built here must
        // equal the holder's name or the Integer unboxing throws.
        int coordinate = (Integer) valueAnimator.getAnimatedValue(((String) decoded[0]).intern());
        // The coordinate is stored before notifying so the listener always sees this frame's
        // value; with a null listener the value is still updated.
        animation.value.setCoordinate(coordinate);
        if (animation.listener != null) {
            toggle = sToggleC + 31;
            sToggleD = toggle % 128;
            if (toggle % 2 != 0) {
                animation.listener.onValueUpdated(animation.value);
            } else {
                animation.listener.onValueUpdated(animation.value);
                int unused = 95 / 0;
            }
        }

        return null;
    }

    /**
     * Reports a change when either endpoint differs, checking the start first and the end only
     * when the start matches.
     */
    private boolean rangeChanged(int from, int to) {
        if (this.fromValue != from) {
            int toggle = sToggleC + 113;
            sToggleD = toggle % 128;
            int parity = toggle % 2;
            toggle = sToggleD + 113;
            sToggleC = toggle % 128;
            if (toggle % 2 != 0) {
                int unused = 39 / 0;
            }

            return true;
        } else {
            return this.toValue != to;
        }
    }

    // Decodes an obfuscated string into out[0], using reflective helpers for each character step.
    private static void decodeString(int amount, String source, int mask, boolean isReversed, int subtract, Object[] out) {
        try {
            Object chars;
            // A non-null source is copied to a char array; a null source is passed through
            // unchanged as data.
            if (source != null) {
                int toggle = sToggleA + 87;
                sToggleB = toggle % 128;
                if (toggle % 2 == 0) {
                    chars = source.toCharArray();
                    int unused = 66 / 0;
                } else {
                    chars = source.toCharArray();
                }
            } else {
                chars = source;
            }

            // Both data and result are indexed by s.index up to mask, so source has to supply at
            // least mask characters.
            char[] data = (char[]) chars;
            DecodeState s = new DecodeState();
            char[] result = new char[mask];
            // Nothing in this method increments s.index; the loop relies on the reflectively
            // invoked helper, given s as its arguments, to advance it.
            s.index = 0;
            Throwable failure;

            decodeLoop:
            while (true) {
                // Once all mask characters are filled, the buffer is rotated and then optionally
                // reversed before becoming the output string.
                if (s.index >= mask) {
                    if (subtract > 0) {
                        int toggle = sToggleB + 29;
                        sToggleA = toggle % 128;
                        int parity = toggle % 2;
                        // Rotates left by subtract positions, which must not exceed mask: with
                        // mask 5, shift 2 and "abcde", result[3..4] gets "ab" and result[0..2]
                        // gets "cde", giving "cdeab".
                        s.shift = subtract;
                        char[] copy = new char[mask];
                        System.arraycopy(result, 0, copy, 0, mask);
                        System.arraycopy(copy, 0, result, mask - s.shift, s.shift);
                        System.arraycopy(copy, s.shift, result, 0, mask - s.shift);
                        toggle = sToggleA + 75;
                        sToggleB = toggle % 128;
                        parity = toggle % 2;
                    }

                    // In the odd-parity branch each slot takes the mirrored character, so "cdeab"
                    // becomes "baedc".
                    if (isReversed) {
                        char[] reversed = new char[mask];
                        s.index = 0;
                        while (s.index < mask) {
                            int toggle = sToggleA + 55;
                            sToggleB = toggle % 128;
                            if (toggle % 2 == 0) {
                                reversed[s.index] = result[s.index * mask];
                                try {
                                    Object[] args = {s, s};
                                    // Reflective methods are cached in ReflectionCache.methodCache
                                    // under fixed integer keys, so class loading and name building
                                    // happen only on a cache miss and later calls reuse the stored
                                    // Method.
                                    Object method = ReflectionCache.methodCache.get(836327731);
                                    if (method == null) {
                                        char first = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(first,
                                                41 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1987);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decodeLoop;
                                }
                            } else {
                                reversed[s.index] = result[mask - s.index - 1];
                                try {
                                    Object[] args = {s, s};
                                    Object method = ReflectionCache.methodCache.get(836327731);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (1
                                                - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                                40 - View.resolveSize(0, 0), 1987 - TextUtils.indexOf("", "", 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decodeLoop;
                                }
                            }
                        }

                        result = reversed;
                    }

                    out[0] = new String(result);
                    return;
                }

                // Each source character is first offset by amount, so a character with code 10 and
                // amount 197 becomes 207 before the helper transforms it.
                s.current = data[s.index];
                result[s.index] = (char) (amount + s.current);
                int position = s.index;
                char plain = result[position];
                int threshold = sRecognitionThreshold;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    // The helper takes the offset character and sRecognitionThreshold as two ints
                    // and returns the replacement character.
                    args[1] = threshold;
                    args[0] = (int) plain;
                    Object method = ReflectionCache.methodCache.get(680585460);
                    if (method == null) {
                        char first = (char) TextUtils.getOffsetBefore("", 0);
                        int second = TextUtils.lastIndexOf("", '0', 0) + 82;
                        long elapsed = SystemClock.elapsedRealtime();
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(first, second,
                                (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 2680);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(680585460, method);
                    }
                    // invoke returns an Object that is cast to Character and unboxed into the
                    // buffer slot.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }

                result[position] = transformed;
                try {
                    Object[] args = {s, s};
                    Object method = ReflectionCache.methodCache.get(836327731);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                0), 40 - Color.blue(0), 1986 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step goes on to the next character; any failure falls through
                    // to the break and the error handling after the loop.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }

            // Reflective failures arrive wrapped, so the helper's own exception is rethrown when
            // there is one, and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Supplies the array that decodeName reads its byte steps from; it runs from the static
     * initializer before any name is built.
     */
    static void initData() {
        sDataBytes = new byte[]{};
        sDataSeed = 59;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at run time, so t is thrown unchanged whatever its type; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) t;
    }

    /**
     * Runs once per animation frame and packs this instance and the firing animator into the
     * argument array updateValue expects.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        dispatchUpdate(new Object[]{this, valueAnimator}, 2069357075, -2069357075, System.identityHashCode(this));
    }

    static void initRecognitionThreshold() {
        // The value is passed as the second argument to the per-character helper in decodeString.
        sRecognitionThreshold = -1981027840;
    }

    // Builds a method name from sDataBytes into out[0].
    private static void decodeName(short start, int length, byte base, Object[] out) {
        // With length 0, as in every call here, bytes has one slot and last is 0, so one byte
        // taken from current is written and the loop returns before data is read.
        int scaledLength = length * 4;
        byte[] data = sDataBytes;
        int current = 116 - base * 3;
        int index = 4 - start * 2;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        // When no byte array is present, the starting value is derived from index and last
        // instead, and index moves forward one step.
        if (data == null) {
            int previous = index;
            index++;
            current = previous + last;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            bytes[position] = (byte) current;
            if (position == last) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // stored byte, so every byte yields one char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte step = data[index];
            index++;
            current += step;
        }
    }

    // Counters toggled on every call to vary the control flow.
    private static int sToggleA;
    private static int sToggleB;
    private static int sToggleC;
    private static int sToggleD;
    private static int sDataSeed;
    /**
     * Holds the per-step increments that decodeName adds to current, filled by initData.
     */
    private static byte[] sDataBytes;

    /**
     * Set once by initRecognitionThreshold during static initialization and read for every
     * character decodeString transforms.
     */
    private static int sRecognitionThreshold;
}
