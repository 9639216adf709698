/*
 * Animates a fill-style page indicator by running six int property holders through one
 * ValueAnimator and copying each frame's values into a shared FillAnimationValue for the update
 * listener. with(...) records the indicator parameters and rebuilds the animator's holders only
 * when an animator already exists and a parameter differs. Holder ranges are derived from
 * position, either halving it or running it to and from zero. Property names come from
 * decodeString, which rebuilds characters from the static charTable through reflectively loaded
 * helpers cached in ReflectionCache.methodCache. decodeMethodName supplies the helper method names
 * from encodedBytes, so the static tables must be filled before either decoder runs.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.FillAnimationValue;

import java.lang.reflect.Method;

/**
 * Builds on ColorAnimation and uses its inherited animator, listener and createHolder. It adds
 * four more int holders, so each frame carries six values.
 */
public class FillAnimation extends ColorAnimation {

    /**
     * One instance is created in the constructor and reused on every frame. Each update overwrites
     * all six fields and passes this same object to the listener, so a listener that keeps the
     * reference will see later frames' values.
     */
    private FillAnimationValue value;

    /**
     * The last arguments given to with(); isChanged compares new arguments against these four
     * fields.
     */
    private int index;
    private int size;
    /**
     * Base value for every range built in createPositionHolder and createPropertyHolder, so it
     * must be assigned before those are called.
     */
    private int position;
    private int extra;

    /**
     * Source characters for decodeString, read at offset plus the current slot.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the second reflective step of decodeString for every character.
     */
    private static long keySeed;
    /**
     * Source bytes for decodeMethodName; each byte after the first is subtracted from a running
     * value.
     */
    private static byte[] encodedBytes;
    private static int decodeKey;
    private static int nextIndex;
    private static int stepIndex;
    private static int pingCounter;
    private static int pongCounter;
    static {
        // Both table initialisers run first in the static block, so every later decode sees filled
        // tables.
        initEncoded();
        nextIndex = 0;
        stepIndex = 1;
        pingCounter = 0;
        pongCounter = 1;
        initData();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollFriction();
        android.os.Process.getThreadPriority(0);
        TextUtils.getTrimmedLength("");
        Color.alpha(0);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.getTrimmedLength("");
        View.getDefaultSize(0, 0);
        Color.blue(0);
        ViewConfiguration.getScrollFriction();
        View.resolveSize(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        int counter = pongCounter + 3;
        pingCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Fills the character table and key used by decodeString.
     */
    static void initData() {
        charTable = new char[]{};
        keySeed = -3469982580283677502L;
    }

    /**
     * Fills the byte table used by decodeMethodName.
     */
    static void initEncoded() {
        encodedBytes = new byte[]{};

        decodeKey = 62;
    }

    // Builds the holder that animates between the full and the half position value.
    public static Object createPositionHolder(Object[] args, int key, int keyComplement, int identity) {
        // args[0] carries the FillAnimation whose position sets the range, and args[1] carries a
        // Boolean that picks the direction.
        FillAnimation animation = (FillAnimation) args[0];
        String propertyName;
        int end;
        int start;
        // When true, the holder rises from half the position to the full position, for example
        // position 20 gives 10 to 20. When false, it falls from 20 to 10. Integer division rounds
        // down, so position 7 gives 3 and 7.
        if ((Boolean) args[1]) {
            int counter = pingCounter + 99;
            pongCounter = counter % 128;
            int parity = counter % 2;
            int length = 24 - View.MeasureSpec.getSize(0);
            int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) (2305 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            Object[] result = new Object[1];
            decodeString(length, offset, seed, result);
            // The decoded name becomes the holder's property name, which onAnimationUpdate later
            // reads back through getAnimatedValue.
            propertyName = ((String) result[0]).intern();
            end = animation.position;
            start = end / 2;
        } else {
            int length = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int offset = 24 - View.MeasureSpec.getSize(0);
            char seed = (char) Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decodeString(length, offset, seed, result);
            propertyName = ((String) result[0]).intern();
            start = animation.position;
            end = start / 2;
            int counter = pongCounter + 115;
            pingCounter = counter % 128;
            int parity = counter % 2;
        }
        // IntEvaluator makes the holder produce Integer values, matching the Integer casts in
        // onAnimationUpdate.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    /**
     * On the normal path this returns whatever createValueAnimator builds, so every call yields a
     * new animator rather than a stored one.
     */
    @Override
    public final Animator getAnimator() {
        int counter = pongCounter + 73;
        pingCounter = counter % 128;
        if (counter % 2 != 0) {
            createValueAnimator();
            ((Object) null).hashCode();
            throw null;
        }
        return createValueAnimator();
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        // The animator is built without values; its holders are attached later by with(), which
        // calls setValues on the inherited animator.
        ValueAnimator ofObject = new ValueAnimator();
        // Each fill transition lasts 350 ms and eases in and out.
        ofObject.setDuration(350L);
        ofObject.setInterpolator(new AccelerateDecelerateInterpolator());
        // Every animation frame is routed to onAnimationUpdate, which reads the six holder values
        // by name.
        ofObject.addUpdateListener(this::onAnimationUpdate);
        int counter = pingCounter + 21;
        pongCounter = counter % 128;
        int parity = counter % 2;
        return ofObject;
    }

    public FillAnimation(ValueController.UpdateListener updateListener) {
        super(updateListener);
        // Created once, so all frames from this animation share one value object.
        this.value = new FillAnimationValue();
    }

    /**
     * Returns this so calls can be chained. When the animator is null or nothing changed, neither
     * the fields nor the animator's holders are touched.
     */
    public final FillAnimation with(int index, int size, int position, int extra) {
        int counter = pongCounter + 97;
        pingCounter = counter % 128;
        if (counter % 2 != 0) {
            Animator current = this.animator;
            ((Object) null).hashCode();
            throw null;
        }
        // If the animator is still null, the new parameters are not stored at all. A later call
        // with the same numbers therefore still counts as a change once the animator exists.
        if (this.animator != null && isChanged(index, size, position, extra)) {
            int counter2 = pingCounter + 69;
            pongCounter = counter2 % 128;
            int parity = counter2 % 2;
            // The fields are assigned before any holder is built, because the position and
            // property holders read this.position.
            this.index = index;
            this.size = size;
            this.position = position;
            this.extra = extra;
            // The six holders are built in pairs, with false before true in each pair. setValues
            // then replaces every previous holder on the animator, which is assumed to be a
            // ValueAnimator.
            PropertyValuesHolder createHolder = createHolder(false);
            PropertyValuesHolder createHolder2 = createHolder(true);
            PropertyValuesHolder createIntHolder = (PropertyValuesHolder) createPositionHolder(new Object[]{this, Boolean.valueOf(false)},
                    155928579, -155928579, System.identityHashCode(this));
            PropertyValuesHolder createIntHolder2 = (PropertyValuesHolder) createPositionHolder(new Object[]{this, Boolean.valueOf(true)},
                    155928579, -155928579, System.identityHashCode(this));
            PropertyValuesHolder createPropertyHolder = createPropertyHolder(false);
            PropertyValuesHolder createPropertyHolder2 = createPropertyHolder(true);
            ((ValueAnimator) this.animator).setValues(new PropertyValuesHolder[]{createHolder, createHolder2, createIntHolder, createIntHolder2, createPropertyHolder, createPropertyHolder2});
        }
        int counter3 = pongCounter + 41;
        pingCounter = counter3 % 128;
        int parity3 = counter3 % 2;
        return this;
    }

    // Decodes an obfuscated string from the char table into out[0].
    private static void decodeString(int length, int offset, char seed, Object[] out) {
        // Works in two passes: the first fills decoded with one long per output character, and the
        // second narrows each long to a char. A throwable from any reflective call is stored in
        // failure, the loop breaks, and the underlying cause is rethrown unchecked.
        try {
            DecodeState state = new DecodeState();
            // A length of zero skips both passes and produces an empty string in out[0].
            long[] decoded = new long[length];
            // state.offset is the loop index, but no line here increments it. It advances only
            // through the cached reflective method invoked with (state, state), so each pass
            // depends on that call to end.
            state.offset = 0;
            int counter = stepIndex + 39;
            nextIndex = counter % 128;
            int parity = counter % 2;
            Throwable failure;
            while (true) {
                if (state.offset >= length) {
                    char[] chars = new char[length];
                    state.offset = 0;
                    while (true) {
                        if (state.offset >= length) {
                            String result = new String(chars);
                            int counter2 = stepIndex + 97;
                            nextIndex = counter2 % 128;
                            if (counter2 % 2 != 0) {
                                int trap = 33 / 0;
                                out[0] = result;
                                return;
                            }
                            out[0] = result;
                            return;
                        }
                        // The narrowing cast keeps the low 16 bits of each decoded long as the
                        // character.
                        chars[state.offset] = (char) (int) decoded[state.offset];
                        try {
                            Object[] args = {state, state};
                            // Methods are cached by integer key, so loadClass and decodeMethodName
                            // run only on a cache miss. Later decodes reuse the stored Method.
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                        0), 45 - MotionEvent.axisFromString(""), 2071 - ImageFormat.getBitsPerPixel(0));
                                byte start = (byte) -1;
                                byte next = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(start, next, (byte) next, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int counter2 = stepIndex + 41;
                nextIndex = counter2 % 128;
                if (counter2 % 2 != 0) {
                    int slot = state.offset;
                    char encoded = charTable[offset / state.offset];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(1694590816);
                        if (method == null) {
                            char classSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int classLength = 83 - KeyEvent.normalizeMetaState(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classSeed, classLength,
                                    3753 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(1694590816, method);
                        }
                        // The first cached helper turns the encoded character into a long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long slotIndex = state.offset;
                    long seedKey = keySeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = seedKey;
                        args[1] = slotIndex;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(1489347031);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (52701
                                    - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.getCapsMode("", 0, 0) + 84,
                                    1002 - View.resolveSizeAndState(0, 0, 0));
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(start, next, (byte) (next + 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1489347031, method);
                        }
                        // The second helper combines that long with the slot index, keySeed and
                        // the caller's seed to give the final value for this slot.
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The slot was captured before the reflective calls, so the value lands at the
                    // index in use when that character was read.
                    decoded[slot] = decodedValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(1597948195);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                    0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(start, next, (byte) next, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful advance restarts the loop for the next slot. A throwable
                        // instead falls through to the break below.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    int slot = state.offset;
                    // This path reads charTable[offset + slot], so one string occupies
                    // charTable[offset] to charTable[offset + length - 1].
                    char encoded = charTable[offset + state.offset];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(1694590816);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (48
                                    - AndroidCharacter.getMirror('0')), 131 - AndroidCharacter.getMirror('0'),
                                    MotionEvent.axisFromString("") + 3755)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1694590816, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long slotIndex = state.offset;
                    long seedKey = keySeed;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = seedKey;
                        args[1] = slotIndex;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(1489347031);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (52749
                                    - AndroidCharacter.getMirror('0')),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 84,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1002);
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(start, next, (byte) (next + 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1489347031, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The slot captured at the start of this iteration is used again here, for the
                    // same reason as in the other branch.
                    decoded[slot] = decodedValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(1597948195);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 45 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    2072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(start, next, (byte) next, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the cause is the
            // exception the helper actually threw. If there is no cause, the stored throwable
            // itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes any throwable, checked or not, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * When true, the holder runs from position down to 0; when false, it runs from 0 up to
     * position. For example, position 12 gives 12 to 0 and 0 to 12 respectively.
     */
    private PropertyValuesHolder createPropertyHolder(boolean z) {
        int counter = pingCounter + 17;
        int next = counter % 128;
        pongCounter = next;
        int parity = counter % 2;
        String propertyName;
        int start;
        int end;
        if (z) {
            next += 11;
            pingCounter = next % 128;
            int parity2 = next % 2;
            int length = 24 - KeyEvent.normalizeMetaState(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
            char seed = (char) (30739 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            Object[] result = new Object[1];
            decodeString(length, offset, seed, result);
            // Interned and used as the holder's property name, which onAnimationUpdate reads back.
            propertyName = ((String) result[0]).intern();
            start = this.position;
            end = 0;
        } else {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 64;
            char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] result = new Object[1];
            decodeString(length, offset, seed, result);
            propertyName = ((String) result[0]).intern();
            end = this.position;
            start = 0;
        }
        // IntEvaluator keeps the animated values as Integers for the casts in onAnimationUpdate.
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(propertyName, start, end);
        ofInt.setEvaluator(new IntEvaluator());
        int counter2 = pongCounter + 103;
        pingCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 7 / 0;
        }
        return ofInt;
    }

    /**
     * Runs on every frame. It decodes six property names each time, through the reflective
     * helpers, and fetches each holder's current value by name. getAnimatedValue returns null for
     * a name with no holder, so the names must match those set in with(), or the Integer unboxing
     * fails.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        int counter = pingCounter + 103;
        pongCounter = counter % 128;
        int parity = counter % 2;
        int colorLength = 14 - TextUtils.indexOf("", '0', 0);
        int colorOffset = KeyEvent.keyCodeFromString("") + 80;
        char colorSeed = (char) Color.argb(0, 0, 0, 0);
        Object[] colorName = new Object[1];
        decodeString(colorLength, colorOffset, colorSeed, colorName);
        // The name is built from length, offset and seed values that come from platform calls with
        // fixed arguments, the same pattern used for every decode call.
        int intValue = ((Integer) valueAnimator.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int colorReverseLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int colorReverseOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 94;
        char colorReverseSeed = (char) (33285 - TextUtils.lastIndexOf("", '0'));
        Object[] colorReverseName = new Object[1];
        decodeString(colorReverseLength, colorReverseOffset, colorReverseSeed, colorReverseName);
        int intValue2 = ((Integer) valueAnimator.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int radiusLength = 17 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
        int radiusOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
        char radiusSeed = (char) TextUtils.getOffsetBefore("", 0);
        Object[] radiusName = new Object[1];
        decodeString(radiusLength, radiusOffset, radiusSeed, radiusName);
        int intValue3 = ((Integer) valueAnimator.getAnimatedValue(((String) radiusName[0]).intern())).intValue();
        int radiusReverseLength = ImageFormat.getBitsPerPixel(0) + 25;
        int radiusReverseOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char radiusReverseSeed = (char) (2303 - TextUtils.indexOf("", '0', 0));
        Object[] radiusReverseName = new Object[1];
        decodeString(radiusReverseLength, radiusReverseOffset, radiusReverseSeed, radiusReverseName);
        int intValue4 = ((Integer) valueAnimator.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();
        float minVolume = AudioTrack.getMinVolume();
        int strokeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        int strokeOffset = (KeyEvent.getMaxKeyCode() >> 16) + 64;
        char strokeSeed = (char) Color.blue(0);
        Object[] strokeName = new Object[1];
        decodeString(strokeLength, strokeOffset, strokeSeed, strokeName);
        int intValue5 = ((Integer) valueAnimator.getAnimatedValue(((String) strokeName[0]).intern())).intValue();
        int strokeReverseLength = MotionEvent.axisFromString("") + 25;
        int strokeReverseOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
        char strokeReverseSeed = (char) (Color.green(0) + 30739);
        Object[] strokeReverseName = new Object[1];
        decodeString(strokeReverseLength, strokeReverseOffset, strokeReverseSeed, strokeReverseName);
        int intValue6 = ((Integer) valueAnimator.getAnimatedValue(((String) strokeReverseName[0]).intern())).intValue();
        // All six fields are written before the listener is called, so the listener sees a
        // complete frame rather than a mix of old and new values.
        this.value.setColor(intValue);
        this.value.setColorReverse(intValue2);
        this.value.setRadius(intValue3);
        this.value.setRadiusReverse(intValue4);
        this.value.setStroke(intValue5);
        this.value.setStrokeReverse(intValue6);
        // With no listener, the values are still stored in value but nobody is notified.
        if (!(this.listener == null)) {
            this.listener.onValueUpdated(this.value);
        }
        int counter2 = pingCounter + 125;
        pongCounter = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Compares index, size, position and extra in that order and returns true at the first
     * difference. For example, arguments equal except for extra reach the last comparison and
     * return true there. Fully equal arguments return false.
     */
    private boolean isChanged(int i, int i2, int i3, int i4) {
        if (this.index != i) {
            int counter = pongCounter + 31;
            pingCounter = counter % 128;
            if (counter % 2 != 0) {
                int trap = 19 / 0;
            }
            return true;
        }
        if (this.size != i2) {
            int counter = pingCounter + 123;
            pongCounter = counter % 128;
            int parity = counter % 2;
            return true;
        }
        if (this.position != i3) {
            int counter = pingCounter + 23;
            pongCounter = counter % 128;
            int parity = counter % 2;
            return true;
        }
        return this.extra != i4;
    }

    /**
     * Wraps createPositionHolder by passing this and the direction flag. It builds the same holder
     * as the two direct calls in with().
     */
    private PropertyValuesHolder createIntHolder(boolean z) {
        return (PropertyValuesHolder) createPositionHolder(new Object[]{this, Boolean.valueOf(z)}, 155928579, -155928579,
                System.identityHashCode(this));
    }

    // Decodes a reflective method name from the encoded byte table into out[0].
    private static void decodeMethodName(byte indexBase, byte lengthBase, int valueBase, Object[] out) {
        // The output array holds 1 - 2 * lengthBase bytes, and the loop ends when pos reaches 0 -
        // 2 * lengthBase. With lengthBase 0, as every caller passes, it writes exactly one byte
        // and returns.
        byte[] source = encodedBytes;
        int index = indexBase + 4;
        int doubled = lengthBase * 2;
        // The first output byte is this starting value. Each later byte subtracts the next source
        // byte from the running value.
        int current = valueBase * 2 + 97;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // With no source table, the starting value is shifted by -index. A one-byte result then
        // reads no source byte.
        if (source == null) {
            pos = 0;
            current = -index + current;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) current;
            index++;
            if (pos == last) {
                // String(byte[], int) builds each char from the high byte 0 and the low 8 bits of
                // each stored byte.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            current = -source[index] + current;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so any throwable escapes as is. The
        // RuntimeException return type only lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
