/*
 * Animates a page indicator dot between two colors and reports each frame to a listener. setColors
 * needs the inherited animator to exist already; it stores the color pair and loads that animator
 * with two integer holders, one running start to end and one running end to start, each
 * interpolated with ArgbEvaluator. progress seeks the same animator to a fraction of its duration.
 * On every frame onAnimationUpdate goes through dispatch to applyColors, which reads both animated
 * colors, writes them into one shared ColorAnimationValue and calls the listener. Holder property
 * names come from decodeString, which builds text from static tables with helper methods found by
 * reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ColorAnimationValue;

import java.lang.reflect.Method;

public class ColorAnimation extends BaseAnimation {
    /**
     * Byte table read by decodeBytes to build the names of the reflected helper methods;
     * initEncodedData sets it to an empty array.
     */
    private static byte[] nameBytes;
    private static int nameKey;
    private static int decodeKeyB;
    private static short[] encodedShorts;
    private static int decodeKeyA;
    private static int decodeKeyC;
    /**
     * Byte table that decodeString reads backwards, with each entry XORed with the long mask, to
     * produce characters; initConstants sets it.
     */
    private static byte[] encodedData;
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * branchCounter and branchSeed form a shared counter pair that most methods advance modulo
     * 128, so both stay in 0..127; the parity of each sum picks which of two paths a method takes.
     */
    private static int branchCounter;
    private static int branchSeed;
    /**
     * The colors from the last setColors call that changed them; colorsChanged compares against
     * these, and createHolder reads them for the holder endpoints.
     */
    int startColor;
    int endColor;
    /**
     * One instance is reused for every frame, so a listener that keeps the reference will see its
     * colors overwritten on the next update.
     */
    private ColorAnimationValue value = new ColorAnimationValue();

    static {
        // Runs first so that nameBytes is set before anything can call decodeBytes; initConstants
        // later sets the keys and the byte table that decodeString reads.
        initEncodedData();
        decodeCounterA = 0;
        decodeCounterB = 1;
        branchCounter = 0;
        branchSeed = 1;
        initConstants();
        // The return values of these platform calls are discarded; nothing below depends on them.
        Color.green(0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.alpha(0);
        Color.green(0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.myPid();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        AndroidCharacter.getMirror('0');
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        // With branchSeed just set to 1, this gives 1 + 31 = 32, so branchCounter starts at 32.
        int counter = branchSeed + 31;
        branchCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Only args is used: args[0] must be a ColorAnimation and args[1] the ValueAnimator that
     * fired. The three int arguments are ignored, so every caller ends up in applyColors.
     */
    public static Object dispatch(Object[] args, int code, int codeComplement, int identity) {
        return applyColors(args);
    }

    /**
     * Seeks the animator to the given fraction of its duration instead of letting it run on its
     * own, then returns this so calls can be chained.
     */
    @Override
    public final BaseAnimation progress(float progress) {
        int counter = branchSeed + 47;
        branchCounter = counter % 128;
        int parity = counter % 2;
        ColorAnimation animation = applyProgress(progress);
        if (parity != 0) {
            int crash = 97 / 0;
        }
        return animation;
    }

    /**
     * Supplies the animator that the inherited code stores in the animator field, which setColors
     * and applyProgress rely on; both branches build it the same way through newValueAnimator.
     */
    public Animator createValueAnimator() {
        int counter = branchSeed + 39;
        branchCounter = counter % 128;
        ValueAnimator animator;
        if (counter % 2 != 0) {
            animator = newValueAnimator();
            int crash = 72 / 0;
        } else {
            animator = newValueAnimator();
        }
        int next = branchSeed + 123;
        branchCounter = next % 128;
        int parity = next % 2;
        return animator;
    }

    /**
     * The listener is handed to BaseAnimation and is read back in applyColors as
     * animation.listener on every frame.
     */
    public ColorAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * Builds a fresh animator with no values; setColors must add the holders before applyColors
     * can read any animated value by name.
     */
    public ValueAnimator newValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        // A fixed 350 ms run with an accelerate then decelerate curve, so color changes are slow
        // at both ends and fastest in the middle.
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame goes through onAnimationUpdate, then dispatch, then applyColors, which
        // publishes the colors to the listener.
        animator.addUpdateListener(this::onAnimationUpdate);
        int counter = branchCounter + 17;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return animator;
    }

    /**
     * The seek only happens when the animator exists and already holds at least one
     * PropertyValuesHolder, which means setColors has run; otherwise this returns without touching
     * the animator.
     */
    private ColorAnimation applyProgress(float progress) {
        if (animator != null) {
            int counter = branchSeed + 5;
            branchCounter = counter % 128;
            int parity = counter % 2;
            // The fraction is scaled by the inherited animationDuration and truncated to whole
            // milliseconds. For example, a progress of 0.5 with a duration of 350 gives a play
            // time of 175.
            long playTime = (long) (progress * animationDuration);
            if (((ValueAnimator) animator).getValues() != null) {
                int valuesCounter = branchCounter + 105;
                branchSeed = valuesCounter % 128;
                int valuesParity = valuesCounter % 2;
                // getValues() can be non-null yet empty, and a seek on an animator without holders
                // would have no color to report, so both checks are needed.
                if (((ValueAnimator) animator).getValues().length > 0) {
                    int playCounter = branchCounter + 111;
                    branchSeed = playCounter % 128;
                    int playParity = playCounter % 2;
                    ((ValueAnimator) animator).setCurrentPlayTime(playTime);
                }
            }
        }
        int counter = branchCounter + 29;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Returns this without storing anything while the animator is null, so calling this before
     * createValueAnimator has been used loses the colors. Holders are rebuilt only when at least
     * one color differs from the stored pair.
     */
    public final ColorAnimation setColors(int startColor, int endColor) {
        int counter = branchCounter + 41;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            Animator current = this.animator;
            int crash = 17 / 0;
            if (current == null) {
                return this;
            }
        } else if (this.animator == null) {
            return this;
        }
        int next = branchSeed + 79;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            colorsChanged(startColor, endColor);
            ((Object) null).hashCode();
            throw null;
        }
        // Skipping unchanged pairs avoids replacing the holders with identical ones during an
        // animation that is already running.
        if (colorsChanged(startColor, endColor)) {
            // The fields must be updated before createHolder runs, because createHolder reads
            // this.endColor for its endpoints.
            this.startColor = startColor;
            this.endColor = endColor;
            // Two holders in one animator share timing: at any fraction the first gives the
            // start-to-end color and the second the end-to-start color, which applyColors reads
            // separately.
            PropertyValuesHolder color1 = createHolder(false);
            PropertyValuesHolder color2 = createHolder(true);
            ((ValueAnimator) this.animator).setValues(color1, color2);
            int after = branchSeed + 111;
            branchCounter = after % 128;
            int parity = after % 2;
        }
        return this;
    }

    /**
     * With reverse false the holder runs startColor to endColor; with reverse true it runs
     * endColor to startColor under a second name. For example, after setColors(red, blue) the
     * forward holder goes red to blue and the reverse one goes blue to red.
     */
    final PropertyValuesHolder createHolder(boolean reverse) {
        String colorPropertyName;
        int start;
        int end;
        // Each branch passes decodeString its own set of fixed constants adjusted by platform
        // calls on empty or zero inputs, so each branch yields a different property name.
        if (reverse) {
            int counter = branchCounter + 53;
            branchSeed = counter % 128;
            int parity = counter % 2;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int index = -116 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int offset = TextUtils.indexOf("", "") - 1586584378;
            float length = PointF.length(0.0F, 0.0F);
            short shift = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int key = 1025276882 - KeyEvent.getDeadChar(0, 0);
            byte mask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] name = new Object[1];
            decodeString(index, offset, shift, key, mask, name);
            // intern() gives back the canonical instance of the name, so the same text is shared
            // by the holders built here and the lookups in applyColors.
            colorPropertyName = ((String) name[0]).intern();
            start = this.endColor;
            end = startColor;
            int next = branchCounter + 117;
            branchSeed = next % 128;
            int nextParity = next % 2;
        } else {
            int index = TextUtils.getTrimmedLength("") - 115;
            int offset = -1586584355 + (ViewConfiguration.getScrollBarSize() >> 8);
            short shift = (short) TextUtils.getCapsMode("", 0, 0);
            int key = 1025276882 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte mask = (byte) View.combineMeasuredStates(0, 0);
            Object[] name = new Object[1];
            decodeString(index, offset, shift, key, mask, name);
            colorPropertyName = ((String) name[0]).intern();
            start = startColor;
            end = this.endColor;
        }
        // ofInt holders need an explicit evaluator; without ArgbEvaluator the packed ARGB int
        // would be interpolated as a plain number and the channels would bleed into each other.
        PropertyValuesHolder colorHolder = PropertyValuesHolder.ofInt(colorPropertyName, start, end);
        colorHolder.setEvaluator(new ArgbEvaluator());
        return colorHolder;
    }

    /**
     * Reports true when either endpoint differs from the stored pair; it only compares and never
     * stores. For example, stored (red, blue) against a request of (red, green) returns false from
     * the first test and true from the final comparison.
     */
    private boolean colorsChanged(int startColor, int endColor) {
        int counter = branchCounter + 95;
        int next = counter % 128;
        branchSeed = next;
        if (counter % 2 == 0) {
            int current = this.startColor;
            int crash = 35 / 0;
            if (current != startColor) {
                next += 41;
                branchCounter = next % 128;
                int parity = next % 2;
                return true;
            }
        } else if (this.startColor != startColor) {
            next += 41;
            branchCounter = next % 128;
            int parity = next % 2;
            return true;
        }
        return this.endColor != endColor;
    }

    /**
     * Looks up both animated values by the same names createHolder used, so the two decodeString
     * argument sets here must produce the names of the forward and reverse holders. A name with no
     * matching holder would make getAnimatedValue return null, and unboxing it would throw.
     */
    private static Object applyColors(Object[] args) {
        ColorAnimation animation = (ColorAnimation) args[0];
        ValueAnimator valueAnimator = (ValueAnimator) args[1];
        int counter = branchSeed + 121;
        branchCounter = counter % 128;
        int parity = counter % 2;
        int index = -115 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = -1586584355 + (ViewConfiguration.getTapTimeout() >> 16);
        short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int key = Color.rgb(0, 0, 0) + 1042054098;
        byte mask = (byte) TextUtils.getTrimmedLength("");
        Object[] name = new Object[1];
        decodeString(index, offset, shift, key, mask, name);
        // This reads the forward holder's value, which is the start-to-end color at the current
        // fraction.
        int startColor = ((Integer) valueAnimator.getAnimatedValue(((String) name[0]).intern())).intValue();
        int reverseIndex = KeyEvent.getDeadChar(0, 0) - 115;
        int reverseOffset = -1586584378 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short reverseShift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int reverseKey = 1025276883 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        byte reverseMask = (byte) Gravity.getAbsoluteGravity(0, 0);
        Object[] reverseName = new Object[1];
        decodeString(reverseIndex, reverseOffset, reverseShift, reverseKey, reverseMask, reverseName);
        int endColor = ((Integer) valueAnimator.getAnimatedValue(((String) reverseName[0]).intern())).intValue();
        // Both colors go into the shared value object before the listener runs, so the listener
        // sees a matching pair for the same frame.
        animation.value.setColor(startColor);
        animation.value.setColorReverse(endColor);
        // Without a listener, the frame only updates the stored value and nothing is notified.
        if (animation.listener != null) {
            int next = branchCounter + 105;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                animation.listener.onValueUpdated(animation.value);
                ((Object) null).hashCode();
                throw null;
            }
            animation.listener.onValueUpdated(animation.value);
        }
        return null;
    }

    // Decodes an obfuscated string from the encoded tables, using helpers resolved by reflection.
    private static void decodeString(int stringIndex, int tableOffset, short shortOffset, int decodeKey, byte xorMask, Object[] result) {
        // Builds the string in sb and returns it through result[0]. A reflected helper computes a
        // length from stringIndex and decodeKeyA. A result of -1 means the length is read from
        // encodedData, or from encodedShorts when no byte table exists, and adjust shifts the
        // start position by one. Characters are then read backwards from decoder.index, and each
        // one adds ((entry + shortOffset) ^ xorMask) to the character before it.
        try {
            DecodeState decoder = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int keyA = ColorAnimation.decodeKeyA;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyA;
                    args[0] = stringIndex;
                    // Methods found by reflection are cached under fixed int keys, so the class
                    // lookup and the name building through decodeBytes happen only the first time
                    // a key is missed.
                    Object method = ReflectionCache.methodCache.get(518462785);
                    if (method == null) {
                        Class declaringClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 1), (ViewConfiguration.getEdgeSlop() >> 16) + 45,
                                TextUtils.getTrimmedLength("") + 1870);
                        byte zero = (byte) 0;
                        byte nameLength = (byte) nameBytes.length;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) zero, nameLength, name);
                        method = declaringClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(518462785, method);
                    }
                    // Method.invoke wraps any exception from the helper in
                    // InvocationTargetException; the catch jumps to the end of the block, where
                    // the cause is unwrapped and thrown.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int adjust;
                if (length == -1) {
                    int counter = decodeCounterB + 45;
                    decodeCounterA = counter % 128;
                    int parity = counter % 2;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    byte[] table = ColorAnimation.encodedData;
                    if (table != null) {
                        int size = table.length;
                        byte[] converted = new byte[size];
                        int position = 0;
                        while (position < size) {
                            int loopCounter = decodeCounterA + 17;
                            decodeCounterB = loopCounter % 128;
                            if (loopCounter % 2 == 0) {
                                byte encoded = table[position];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = ReflectionCache.methodCache.get(-532552691);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class declaringClass = (Class) ReflectionCache.loadClass((char) (6324
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                77 - (android.os.Process.myPid() >> 22),
                                                TextUtils.getOffsetBefore("", 0) + 1531);
                                        byte zero = (byte) 0;
                                        byte start = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeBytes(zero, start, (byte) (start + 3), name);
                                        method = declaringClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(-532552691,
                                                method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                converted[position] = decodedByte;
                                position <<= 1;
                                continue;
                            }
                            byte encoded = table[position];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methodCache.get(-532552691);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class declaringClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6323),
                                            76 - MotionEvent.axisFromString(""), 1531 - TextUtils.indexOf("", "", 0, 0));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, start, (byte) (start + 3), name);
                                    method = declaringClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-532552691,
                                            method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[position] = decodedByte;
                            position++;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        int counter = decodeCounterA + 67;
                        decodeCounterB = counter % 128;
                        int parity = counter % 2;
                        byte[] sourceTable = ColorAnimation.encodedData;
                        int keyB = decodeKeyB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyB;
                            args[0] = tableOffset;
                            Object method = ReflectionCache.methodCache.get(518462785);
                            if (method == null) {
                                char c = (char) (TextUtils.indexOf("", '0') + 1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class declaringClass = (Class) ReflectionCache.loadClass(c,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1870);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) nameBytes.length;
                                Object[] name = new Object[1];
                                decodeBytes(zero, (byte) zero, nameLength, name);
                                method = declaringClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(518462785,
                                        method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The long mask is narrowed by casts, so only its low byte counts against
                        // byte entries and only its low 32 bits count against int keys.
                        length = (byte) ((byte) (int) (sourceTable[index] ^ 0xce405ea273f9047dL)
                                + (int) (ColorAnimation.decodeKeyA ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[tableOffset
                                + (int) (decodeKeyB ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (ColorAnimation.decodeKeyA ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips decoding, and result[0] becomes the empty text in
                // sb.
                if (length > 0) {
                    // Reading runs from this index down toward the start of the table, one entry
                    // per character after the first.
                    decoder.index = tableOffset + length - 2 + (int) (decodeKeyB ^ 0xce405ea273f9047dL) + adjust;
                    int keyC = ColorAnimation.decodeKeyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = keyC;
                        args[1] = decodeKey;
                        args[0] = decoder;
                        Object method = ReflectionCache.methodCache.get(-566690819);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class declaringClass = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44413),
                                    46 - ExpandableListView.getPackedPositionChild(0L),
                                    1789 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, start, (byte) start, name);
                            method = declaringClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(-566690819,
                                    method);
                        }
                        // This helper receives decoder, decodeKey, decodeKeyC and sb. It must
                        // return the builder and leave the first character in decoder.current,
                        // which is appended next and becomes the base for the running sum.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decoder.current);
                    decoder.previous = decoder.current;
                    byte[] table = ColorAnimation.encodedData;
                    if (table != null) {
                        int size = table.length;
                        byte[] converted = new byte[size];
                        for (int position = 0; position < size; position++) {
                            converted[position] = (byte) (int) (table[position] ^ 0xce405ea273f9047dL);
                        }
                        table = converted;
                    }
                    // This flag picks the table for the loop below: byte entries from encodedData
                    // when that table exists, otherwise short entries from encodedShorts.
                    int useBytes = table != null ? 1 : 0;
                    decoder.count = 1;
                    // count starts at 1 because the first character is already in sb, so exactly
                    // length characters are produced in total.
                    while (decoder.count < length) {
                        if (useBytes != 0) {
                            byte encoded = (byte) (int) (ColorAnimation.encodedData[decoder.index--]
                                    ^ 0xce405ea273f9047dL);
                            // Each character is a running sum of the one before it, so an error in
                            // one entry shifts every character that follows. The char cast keeps
                            // the sum within 16 bits.
                            decoder.current = (char) (decoder.previous + ((byte) (encoded + shortOffset) ^ xorMask));
                        } else {
                            short encoded = (short) (int) (encodedShorts[decoder.index--]
                                    ^ 0xce405ea273f9047dL);
                            decoder.current = (char) (decoder.previous + ((short) (encoded + shortOffset) ^ xorMask));
                        }
                        sb.append(decoder.current);
                        decoder.previous = decoder.current;
                        decoder.count++;
                    }
                }
                // The decoded text is passed out through the array because the method returns
                // void.
                result[0] = sb.toString();
                return;
            }
            // Unwraps the InvocationTargetException from Method.invoke, so callers get the
            // helper's own exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause; writing
            // it as throw keeps the compiler aware that this path ends here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Captured as a method reference in newValueAnimator. It packs this and the firing animator
     * into the array layout that dispatch and applyColors expect: this at index 0, the animator at
     * index 1.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        dispatch(new Object[]{this, valueAnimator}, -966329751, 966329751, System.identityHashCode(this));
    }

    // Builds a method name from the name table.
    private static void decodeBytes(int length, byte start, short base, Object[] result) {
        // Every fourth byte of the table is read, starting one group past start; last is the index
        // of the final output byte, so the result has length * 4 + 1 bytes.
        int position = start * 4 + 4;
        int last = length * 4;
        // The first output byte comes from base alone, and each following byte subtracts the next
        // table byte from the one before it.
        int current = 106 - base * 2;
        byte[] table = nameBytes;
        byte[] chars = new byte[last + 1];
        int index;
        // Without a table, the start point and first value are shifted. Reaching the loop's table
        // read then throws, unless last is 0.
        if (table == null) {
            position++;
            index = 0;
            current = -last + current;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) current;
            int next = index + 1;
            // With length 0, last is 0, so the loop stores a single byte and returns without
            // reading the table. That is the case for every caller shown.
            if (index == last) {
                // This String(byte[], int) constructor uses each byte as the low eight bits of a
                // char and the second argument as the high byte, so a high byte of 0 gives one
                // char per byte.
                result[0] = new String(chars, 0);
                return;
            }
            byte delta = table[position];
            position++;
            index = next;
            current = -delta + current;
        }
    }

    /**
     * Sets the name table that decodeBytes reads; the static block calls it before anything else.
     */
    static void initEncodedData() {
        nameBytes = new byte[]{};
        nameKey = 123;
    }

    /**
     * Sets the keys and byte table that decodeString reads; the static block runs it after
     * resetting the counters.
     */
    static void initConstants() {
        decodeKeyB = 761814855;
        decodeKeyA = 1945699343;
        decodeKeyC = -1323663342;
        encodedData = new byte[]{};
    }

    /**
     * The unchecked cast is erased at runtime, and T is inferred as RuntimeException at the call
     * site, so any throwable, checked ones included, passes through unchanged and without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
