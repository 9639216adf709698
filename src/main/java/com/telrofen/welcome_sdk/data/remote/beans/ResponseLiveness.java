/*
 * Holds a double score and a description string, and toString shows them between two labels that
 * decodeString builds at run time. For each index, decodeString adds base to the input char,
 * passes the sum and decodeKey to a helper found by reflection, stores the returned char, and
 * advances the cursor through a second helper. It then optionally rotates the result left by shift
 * and reverses it. Helper Methods are cached in ReflectionHelper.methodCache. The flow and call
 * counters are static and shared by all instances.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;

public class ResponseLiveness {
    private static byte[] lookupBytes;
    private static int lookupSeed;
    private static int flowState;
    private static int flowStep;
    private static int callStep;
    private static int callState;
    /**
     * decodeString passes this as the second int argument of the per-character helper.
     */
    private static int decodeKey;
    /**
     * The score set by the constructor and returned by getScore.
     */
    private double value;
    /**
     * The constructor sets this to null; StringBuilder.append writes "null" for a null String, so
     * toString still works in that case.
     */
    private String description;

    static {
        initLookup();
        flowState = 0;
        flowStep = 1;
        callStep = 0;
        callState = 1;
        decodeKey = -1981027779;
    }

    public ResponseLiveness(double d) {
        value = d;
        description = null;
    }

    public final double getScore() {
        int step = callStep + 53;
        callState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int base = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 174;
        // Color.red(0) is 0, so the first label is 28 chars long.
        int length = 28 - Color.red(0);
        int shift = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] objArr = new Object[1];
        decodeString(base, "",
                length, true, shift, objArr);
        // append(double) writes the score in Java's standard double format.
        StringBuilder withValue = builder.append(((String) objArr[0]).intern()).append(value);
        int secondBase = TextUtils.lastIndexOf("", '0', 0, 0) + 168;
        // Color.blue(0) and View.MeasureSpec.getMode(0) are both 0, so the second label is 7 chars
        // long with a shift of 4.
        int secondLength = 7 - Color.blue(0);
        int secondShift = View.MeasureSpec.getMode(0) + 4;
        Object[] objArr2 = new Object[1];
        decodeString(secondBase, "", secondLength, true, secondShift, objArr2);
        // The description follows the second label, and a closing brace ends the string.
        String result = withValue.append(((String) objArr2[0]).intern()).append(description).append('}').toString();
        int step = callStep + 35;
        callState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string into out[0]: per-character transform, optional rotation and reversal.
    private static void decodeString(int base, String encoded, int length, boolean reverse, int shift, Object[] out) {
        try {
            int step = flowState + 67;
            flowStep = step % 128;
            Object source;
            if (step % 2 == 0) {
                int crash = 5 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // A null input stays null until the loop indexes it.
            char[] input = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            // The output length comes from length, not from the input; the loop reads input[0] up
            // to input[length - 1].
            char[] decoded = new char[length];
            cursor.index = 0;
            Throwable failure;
            outer: while (true) {
                if (cursor.index >= length) {
                    // Rotates left by shift. Example: with length 7 and shift 4, "ABCDEFG" becomes
                    // "EFGABCD". If shift exceeds length, arraycopy throws
                    // IndexOutOfBoundsException.
                    if (shift > 0) {
                        cursor.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        // The main loop left cursor.index at length, so it is reset to 0 before
                        // reversing.
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int reverseStep = flowStep + 29;
                            flowState = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            // Writes decoded in reverse order; the body never increments
                            // cursor.index, so the helper call below must advance it.
                            reversed[cursor.index] = decoded[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object cached = ReflectionHelper.methodCache.get(836327731);
                                if (cached == null) {
                                    Class helperClass = (Class) ReflectionHelper.lookupClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                            0), TextUtils.lastIndexOf("", '0') + 41,
                                            TextUtils.indexOf("", "", 0, 0) + 1987);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] methodName = new Object[1];
                                    decodeName(first, second, (byte) second, methodName);
                                    cached = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(836327731,
                                            cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break outer;
                            }
                        }
                        int doneStep = flowStep + 107;
                        flowState = doneStep % 128;
                        int doneParity = doneStep % 2;
                        // The reversed copy replaces decoded, so the output is the reversal of the
                        // rotated text.
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.current = input[cursor.index];
                // base is added in int arithmetic and then narrowed to char; for example, base 174
                // plus input char 10 gives 184.
                decoded[cursor.index] = (char) (base + cursor.current);
                int index = cursor.index;
                char current = decoded[index];
                int key = ResponseLiveness.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The per-character helper takes (char as int, key) and returns a Character;
                    // it is looked up once and cached under a fixed key.
                    Object cached = ReflectionHelper.methodCache.get(680585460);
                    if (cached == null) {
                        Class helperClass = (Class) ReflectionHelper.lookupClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                2681 - View.combineMeasuredStates(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), methodName);
                        cached = helperClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(680585460, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The helper's char overwrites the slot before the cursor moves on.
                decoded[index] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    // Uses the same cache key as the reverse loop, so whichever lookup runs first
                    // fills the cache for both.
                    Object cached = ReflectionHelper.methodCache.get(836327731);
                    if (cached == null) {
                        Class helperClass = (Class) ReflectionHelper.lookupClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40,
                                TextUtils.getTrimmedLength("") + 1987);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) second, methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(836327731, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // On success, continue goes straight to the next character.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                // Reached only when the advancing helper threw.
                break;
            }
            // Throws the helper's own exception out of its InvocationTargetException wrapper when
            // there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the lookup bytes into out[0].
    private static void decodeName(short first, int second, int third, Object[] out) {
        byte[] source = lookupBytes;
        // Every call in this class passes first 0 and third 0. So size is 1 and offset is 4;
        // current is 116 when second is 0 and 113 when second is 1.
        int size = first * 4 + 1;
        int offset = third * 4 + 4;
        int current = 116 - second * 3;
        byte[] result = new byte[size];
        int index;
        if (source == null) {
            int previous = offset;
            offset++;
            current += previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) current;
            // Stops once size bytes are written; with size 1 it returns before reading source.
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is current plus the next source byte.
            byte delta = source[offset];
            offset++;
            current += delta;
            index = next;
        }
    }

    static void initLookup() {
        // An empty array is enough only for names that read no bytes, such as the one-byte names
        // built above.
        lookupBytes = new byte[]{};
        lookupSeed = 97;
    }

    /**
     * Lets any throwable leave under its own type without a throws clause; callers write "throw
     * rethrow(...)" because it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
