/*
 * Runs the swap animation of a page indicator: setRange stores a from/to pair and loads the
 * animator with two integer property holders running in opposite directions. buildAnimator makes a
 * 350 ms accelerate-decelerate ValueAnimator whose update callback reads both animated ints into
 * one shared SwapAnimationValue and passes it to the listener. setProgress seeks that animator to
 * a fraction of its duration instead of letting it play. Property names are built at run time by
 * decryptString, which maps characters through methods found via ReflectionCache and decodes pairs
 * of characters against a grid table. The static counters flowState and flowStateMod are rewritten
 * by the animation methods, and in several of them their parity picks the branch taken.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue;

import java.lang.reflect.Method;

public class SwapAnimation extends BaseAnimation {

    /**
     * Byte increments read by buildName after its first byte; decryptString also uses this array's
     * length as a name length.
     */
    private static byte[] lookupBytes;
    private static int seedValue;
    /**
     * Character grid that decryptString indexes as row * mapStep + column, after mapping each
     * entry through a reflective method into a local copy.
     */
    private static char[] cipherTable;
    /**
     * Mapped reflectively into mapStep, the grid's row width and the modulus for column shifts.
     */
    private static char cipherKey;
    // Control-flow counters used by the string decoder
    private static int seqThree;
    private static int seqOne;
    // Control-flow counters used by the animation methods
    private static int flowState;
    private static int flowStateMod;

    /**
     * The -1 sentinels make the first setRange count as a change for any pair other than (-1, -1),
     * so holders are loaded on first use.
     */
    private int fromValue = -1;
    private int toValue = -1;

    /**
     * One instance is reused for every frame, so the listener receives the same object each time
     * with new coordinates written in.
     */
    private SwapAnimationValue animationValue;

    static {
        // The lookup bytes and cipher table must be in place before any setRange or animation
        // update runs, since both decode property names through them.
        initLookupBytes();
        seqThree = 0;
        seqOne = 1;
        flowState = 0;
        flowStateMod = 1;
        initCipherTable();
        TextUtils.indexOf("", "", 0);
        Color.argb(0, 0, 0, 0);
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionChild(0L);
        flowStateMod = (flowState + 29) % 128;
    }

    public SwapAnimation(ValueController.UpdateListener listener) {
        super(listener);
        animationValue = new SwapAnimationValue();
    }

    /**
     * The seed, mask and identity arguments are ignored; args[0] must be the SwapAnimation that
     * the new animator will report to.
     */
    public static Object invokeCreateAnimator(Object[] args, int seed, int mask, int identity) {
        return createAnimator(args);
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        flowState = (flowStateMod + 81) % 128;
        SwapAnimation animation = applyProgress(progress);
        flowStateMod = (flowState + 63) % 128;
        return animation;
    }

    @Override
    public final Animator buildAnimator() {
        flowStateMod = (flowState + 35) % 128;
        // The instance travels inside an Object array because createAnimator reads its target from
        // args[0].
        ValueAnimator valueAnimator = (ValueAnimator) invokeCreateAnimator(new Object[]{this}, -512493475, 512493475,
                System.identityHashCode(this));
        flowState = (flowStateMod + 79) % 128;
        return valueAnimator;
    }

    /**
     * No property values are set here; setRange supplies them, and until it does applyProgress
     * returns without seeking, because getValues() is null.
     */
    private static Object createAnimator(Object[] args) {
        SwapAnimation animation = (SwapAnimation) args[0];
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener captures this animation instance, so each frame updates that instance's
        // animationValue and notifies its listener.
        valueAnimator.addUpdateListener(updated -> animation.onAnimationUpdate(updated));
        int step = flowState + 33;
        flowStateMod = step % 128;
        if (step % 2 == 0) {
            int trap = 89 / 0;
        }
        return valueAnimator;
    }

    /**
     * Does nothing when no animator has been built or when setRange has not yet loaded values;
     * otherwise it converts the fraction into a play time and seeks to it.
     */
    private SwapAnimation applyProgress(float progress) {
        if (animator != null) {
            int step = flowState + 97;
            flowStateMod = step % 128;
            long playTime;
            if (step % 2 == 0) {
                playTime = (long) (progress - animationDuration);
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            } else {
                // Progress is a fraction of the inherited animationDuration; for example 0.5 with
                // a duration of 350 gives a play time of 175 ms.
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            }
            // setCurrentPlayTime is only called when at least one holder is present, so the seek
            // always has values to evaluate.
            if (((ValueAnimator) animator).getValues().length > 0) {
                int nextStep = flowStateMod + 5;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    ((ValueAnimator) animator).setCurrentPlayTime(playTime);
                    ((Object) null).hashCode();
                    throw null;
                }
                ((ValueAnimator) animator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    /**
     * Rebuilds the holders only when an animator exists and the pair differs from the stored one;
     * repeating the same pair leaves the animator untouched, and this is returned for chaining.
     */
    public final SwapAnimation setRange(int from, int to) {
        flowStateMod = (flowState + 125) % 128;
        if (animator != null && isChanged(from, to)) {
            // Stored before the holders are built so the next isChanged compares against this
            // pair.
            fromValue = from;
            this.toValue = to;

            // getKeyRepeatDelay() >> 16 is 0 for any delay under 65536 ms, so the name length here
            // is 20.
            int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The sign of the converted value (-1, 0 or 1) is added to 124; for an input of 0 the
            // sign is 0 and the key is 124.
            byte nameKey = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 124);
            Object[] name = new Object[1];
            decryptString(nameLength, nameKey, "", name);
            // The first holder runs from to to; onAnimationUpdate reads it back as the coordinate.
            PropertyValuesHolder holderA = createHolder(((String) name[0]).intern(), from, to);

            int reverseNameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 28;
            // Gravity.getAbsoluteGravity(0, 0) yields 0, so this length-28 name is decoded with
            // key 44.
            byte reverseNameKey = (byte) (Gravity.getAbsoluteGravity(0, 0) + 44);
            Object[] reverseName = new Object[1];
            decryptString(reverseNameLength, reverseNameKey, "", reverseName);
            // The second holder runs the same range backwards, giving the reverse coordinate, so
            // the two values move in opposite directions over one animation.
            PropertyValuesHolder holderB = createHolder(((String) reverseName[0]).intern(), to, from);
            ((ValueAnimator) animator).setValues(holderA, holderB);
        }
        int step = flowStateMod + 33;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    /**
     * The IntEvaluator makes the animated value an Integer, which onAnimationUpdate unboxes with
     * an int cast.
     */
    private static PropertyValuesHolder createHolder(String propertyName, int fromValue, int toValue) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, fromValue, toValue);
        holder.setEvaluator(new IntEvaluator());
        flowState = (flowStateMod + 45) % 128;
        return holder;
    }

    /**
     * Reads both animated ints by the names that setRange decoded, stores them in animationValue,
     * then notifies the listener.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        flowStateMod = (flowState + 97) % 128;

        // Color.argb(0, 0, 0, 0) is 0, so this is the same length 20 and, with a fade duration
        // under 65536 ms, the same key 124 that setRange used, so the first holder's name is
        // looked up.
        int nameLength = Color.argb(0, 0, 0, 0) + 20;
        byte nameKey = (byte) (124 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] name = new Object[1];
        decryptString(nameLength, nameKey, "", name);
        int coordinate = (int) valueAnimator.getAnimatedValue(((String) name[0]).intern());

        float complexValue = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, giving length 28; a positive zoom-controls timeout gives key 44,
        // matching the reverse holder's name from setRange.
        int reverseNameLength = 28 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte reverseNameKey = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 43);
        Object[] reverseName = new Object[1];
        decryptString(reverseNameLength, reverseNameKey, "", reverseName);
        int coordinateReverse = (int) valueAnimator.getAnimatedValue(((String) reverseName[0]).intern());

        // Both coordinates are written before the listener runs, so it always sees a matching
        // pair.
        animationValue.setCoordinate(coordinate);
        animationValue.setCoordinateReverse(coordinateReverse);

        // With no listener the values are still recorded in animationValue, but nobody is
        // notified.
        if (listener != null) {
            int step = flowStateMod + 21;
            flowState = step % 128;
            if (step % 2 != 0) {
                listener.onValueUpdated(animationValue);
                ((Object) null).hashCode();
                throw null;
            }
            listener.onValueUpdated(animationValue);
        }
    }

    /**
     * Returns true when either end differs from the stored pair, checking the start first; for
     * example stored (2, 3) and a call with (2, 4) gives equal starts and different ends, so true.
     */
    private boolean isChanged(int fromValue, int toValue) {
        int state = SwapAnimation.flowState;
        int step = state + 97;
        int stepMod = step % 128;
        flowStateMod = stepMod;
        if (this.fromValue != fromValue) {
            state += 13;
            flowStateMod = state % 128;
            if (state % 2 == 0) {
                int trap = 83 / 0;
            }
            return true;
        }
        if (this.toValue != toValue) {
            stepMod += 13;
            SwapAnimation.flowState = stepMod % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string of the given length into output[0].
    private static void decryptString(int value, byte key, String inputStr, Object[] output) {
        // Every Throwable, including checked ones from reflection, ends in rethrow and leaves
        // unchanged and unwrapped.
        try {
            char[] messageArray = inputStr != null ? inputStr.toCharArray() : null;
            DecryptState state = new DecryptState();
            char[] table = cipherTable;
            Throwable failure;
            // Any failed reflective lookup breaks out of this block to the code after it, which
            // throws the failure's cause when it has one.
            lookup: {
                // When a table exists, each entry is mapped through a cached static method taking
                // an int and returning a Character; only the mapped copy is used, so cipherTable
                // itself never changes.
                if (table != null) {
                    seqOne = (seqThree + 13) % 128;
                    int tableLen = table.length;
                    char[] tableClone = new char[tableLen];
                    for (int tblIndex = 0; tblIndex < tableLen; tblIndex++) {
                        char tableChar = table[tblIndex];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            // The resolved method is cached under a fixed key, so resolveClass and
                            // buildName run only while the cache lacks it.
                            Object method = ReflectionCache.cache.get(1371610146);
                            if (method == null) {
                                char classKey = (char) (31181 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class holderClass = (Class) ReflectionCache.resolveClass(classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 44,
                                        2118 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] name = new Object[1];
                                buildName(nameSeed, nameLength, (byte) nameLength, name);
                                method = holderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(1371610146, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break lookup;
                        }
                        tableClone[tblIndex] = mapped;
                    }
                    table = tableClone;
                }
                char mapStep;
                try {
                    // The same cached mapping turns cipherKey into mapStep, the row width used by
                    // every index below.
                    Object[] args = {(int) cipherKey};
                    Object method = ReflectionCache.cache.get(1371610146);
                    if (method == null) {
                        char classKey = (char) (31181 - (ViewConfiguration.getTouchSlop() >> 8));
                        long uptime = SystemClock.elapsedRealtime();
                        float minVolume = AudioTrack.getMinVolume();
                        Class holderClass = (Class) ReflectionCache.resolveClass(classKey,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 43,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2118);
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] name = new Object[1];
                        buildName(nameSeed, nameLength, (byte) nameLength, name);
                        method = holderClass.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(1371610146, method);
                    }
                    mapStep = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                // The output has exactly value characters whatever inputStr holds, so messageArray
                // must have at least that many.
                char[] outBuf = new char[value];
                int messageLen;
                // An odd length decodes its last character alone by subtracting the key and leaves
                // an even count for the pair loop; for value 5, index 4 is done here and indexes 0
                // to 3 go in pairs.
                if (value % 2 != 0) {
                    seqOne = (seqThree + 99) % 128;
                    messageLen = value - 1;
                    outBuf[messageLen] = (char) (messageArray[messageLen] - key);
                } else {
                    messageLen = value;
                }
                if (messageLen > 1) {
                    state.index = 0;
                    seqOne = (seqThree + 99) % 128;
                    while (state.index < messageLen) {
                        state.first = messageArray[state.index];
                        state.second = messageArray[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is just shifted
                        // down by the key.
                        if (state.first == state.second) {
                            outBuf[state.index] = (char) (state.first - key);
                            outBuf[state.index + 1] = (char) (state.second - key);
                        } else {
                            int pairCode;
                            try {
                                // A second reflective helper receives state and mapStep; the
                                // branches below read state's row and column fields after it, and
                                // its result is compared with colTwo.
                                Object[] args = {state, state, (int) mapStep, state, state, (int) mapStep, state, state,
                                        (int) mapStep, state, state, (int) mapStep, state};
                                Object method = ReflectionCache.cache.get(473933083);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char classKey = (char) (42137
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33;
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holderClass = (Class) ReflectionCache.resolveClass(classKey, nameOffset,
                                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1953);
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    buildName(nameSeed, nameLength, (byte) (nameLength - 1), name);
                                    method = holderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.cache.put(473933083, method);
                                }
                                pairCode = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            // A third helper then supplies the first output index; the second is
                            // row two's cell in column two, for example 2 * 8 + 3 = 19 when
                            // mapStep is 8.
                            if (pairCode == state.colTwo) {
                                int fourthIdx;
                                try {
                                    Object[] args = {state, state, (int) mapStep, (int) mapStep, state, state,
                                            (int) mapStep, (int) mapStep, state, (int) mapStep, state};
                                    Object method = ReflectionCache.cache.get(1379583643);
                                    if (method == null) {
                                        Class holderClass = (Class) ReflectionCache.resolveClass(
                                                (char) (TextUtils.lastIndexOf("", '0') + 1), Color.red(0) + 37,
                                                3422 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                        byte nameLength = (byte) lookupBytes.length;
                                        Object[] name = new Object[1];
                                        buildName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                        method = holderClass.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.cache.put(1379583643, method);
                                    }
                                    fourthIdx = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break lookup;
                                }
                                int cipherIndex = (state.rowTwo * mapStep) + state.colTwo;
                                outBuf[state.index] = table[fourthIdx];
                                outBuf[state.index + 1] = table[cipherIndex];
                            } else if (state.rowOne == state.rowTwo) {
                                state.colOne = ((state.colOne + mapStep) - 1) % mapStep;
                                state.colTwo = ((state.colTwo + mapStep) - 1) % mapStep;
                                int cipherIndex = (state.rowOne * mapStep) + state.colOne;
                                int secondIdx = (state.rowTwo * mapStep) + state.colTwo;
                                outBuf[state.index] = table[cipherIndex];
                                outBuf[state.index + 1] = table[secondIdx];
                            } else {
                                int cipherCol = (state.rowOne * mapStep) + state.colTwo;
                                int cipherCol2 = (state.rowTwo * mapStep) + state.colOne;
                                outBuf[state.index] = table[cipherCol];
                                outBuf[state.index + 1] = table[cipherCol2];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, including an odd tail, is XORed with the same constant
                // after decoding.
                for (int k = 0; k < value; k++) {
                    outBuf[k] = (char) (outBuf[k] ^ 13722);
                }
                output[0] = new String(outBuf);
                return;
            }
            // Reached only through a break out of the lookup block, so failure is always assigned
            // here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private ValueAnimator newAnimator() {
        return (ValueAnimator) invokeCreateAnimator(new Object[]{this}, -512493475, 512493475,
                System.identityHashCode(this));
    }

    // Builds a reflective member name from the lookup bytes into output[0].
    private static void buildName(byte offset, short start, byte count, Object[] output) {
        int index = 3 - offset * 2;
        int current = 121 - start;
        int length = count * 2 + 1;
        byte[] source = lookupBytes;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            current = index + current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) current;
            index++;
            // With count 0 the result holds one byte and lookupBytes is never read.
            if (next == length) {
                // The hibyte constructor with 0 sets each character to its byte taken unsigned, so
                // the characters are in the range 0 to 255.
                output[0] = new String(result, 0);
                return;
            }
            current += source[index];
            position = next;
        }
    }

    static void initLookupBytes() {
        lookupBytes = new byte[]{};
        seedValue = 192;
    }

    /**
     * cipherKey is what decryptString maps into mapStep, and the table entries are what it maps
     * into its grid copy.
     */
    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherKey = '\uec63';
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable leaves unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
