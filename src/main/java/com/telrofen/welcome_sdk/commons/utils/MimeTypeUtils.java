/*
 * Maps a type string to one of several strings held in encoded form, decoding each at call time.
 * getMimeType lowercases its input, decodes a marker and, when the input contains it, returns one
 * decoded string; otherwise, or when the input is null, it returns a decoded default. decodeString
 * builds each string one character at a time from charTable, passing each character through helper
 * methods that are found by reflection and kept in ReflectionCache.methodCache under fixed integer
 * ids, so each is looked up only once. decodeBytes supplies the names of those helper methods. The
 * static counters are shared by every call and stepped modulo 128 on each one.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;

public class MimeTypeUtils {

    /**
     * Byte source for decodeBytes; the static initializer sets it through initialize before any
     * decode runs.
     */
    private static byte[] encodedData = null;

    private static int seed = 0;

    /**
     * Stepped by decodeString, each as the other plus 23 or 63, taken modulo 128; in the copy loop
     * the parity of the step picks the branch.
     */
    private static int flipStateA;
    private static int flipStateB;

    /**
     * Stepped by getMimeType in the same way, with offsets 27 and 95; from non-negative starting
     * values they stay in 0..127.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Encoded characters; decodeString reads the entries from offset to offset + length - 1, so
     * those indexes must lie inside the array.
     */
    private static char[] charTable;

    /**
     * Passed unchanged as the third argument to the per-character transform helper on every
     * character.
     */
    private static long key;

    static {
        // Runs first so encodedData is in place before the remaining fields are set and before any
        // method of the class can run.
        initialize();
        flipStateA = 0;
        flipStateB = 1;
        counterA = 0;
        counterB = 1;
        charTable = new char[]{};
        key = 1392863422146830542L;
    }

    public static String getMimeType(String type) {
        // The result only feeds counterB; for example, counterA 0 gives step 27 and so counterB
        // 27.
        int step = counterA + 27;
        counterB = step % 128;
        int parity = step % 2;
        if (type != null) {
            // Lowercased with the default locale before the containment test below.
            String lowerType = type.toLowerCase();
            // The key, length and offset are built from framework calls with fixed arguments; for
            // example, MeasureSpec.getSize(0) is 0, so the length is 3.
            char keyChar = (char) TextUtils.getOffsetBefore("", 0);
            int length = 3 - View.MeasureSpec.getSize(0);
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] result = new Object[1];
            decodeString(keyChar, length, offset, result);
            // The test is a substring match, so the marker may appear anywhere in the lowercased
            // input.
            if (lowerType.contains(((String) result[0]).intern())) {
                int nextStep = counterB + 95;
                counterA = nextStep % 128;
                Object mimeType;
                // The parity of the step picks one of two argument sets for the decoder, and
                // either result is returned interned.
                if (nextStep % 2 != 0) {
                    char mimeKey = (char) (-1 >> TextUtils.indexOf("", '\u0019'));
                    int mimeLength = 3 / (ViewConfiguration.getEdgeSlop() % 14);
                    int mimeOffset = Color.argb(0, 0, 0, 1);
                    Object[] decoded = new Object[1];
                    decodeString(mimeKey, mimeLength, mimeOffset, decoded);
                    mimeType = decoded[0];
                } else {
                    char mimeKey = (char) (-1 - TextUtils.indexOf("", '0'));
                    int mimeLength = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
                    int mimeOffset = Color.argb(0, 0, 0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(mimeKey, mimeLength, mimeOffset, decoded);
                    mimeType = decoded[0];
                }
                return ((String) mimeType).intern();
            }
        }
        // Reached when the input is null or lacks the marker; this decodes the fallback value.
        char defaultKey = (char) (AndroidCharacter.getMirror('0') + 22290);
        int defaultLength = (byte) KeyEvent.getModifierMetaStateMask() + 6;
        int defaultOffset = TextUtils.indexOf("", '0', 0, 0) + 4;
        Object[] defaultResult = new Object[1];
        decodeString(defaultKey, defaultLength, defaultOffset, defaultResult);
        return ((String) defaultResult[0]).intern();
    }

    // Decodes a hidden string from charTable through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(char keyChar, int length, int offset, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            // One slot per output character; with length 0 both passes end at once and out[0]
            // receives an empty string.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once every slot is filled, control moves to the second pass, which builds the
                // character array.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int tailStep = flipStateB + 23;
                    flipStateA = tailStep % 128;
                    int tailParity = tailStep % 2;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int nextStep = flipStateA + 63;
                        flipStateB = nextStep % 128;
                        // Both branches copy the decoded value into chars and call the same
                        // index-advancing helper.
                        if (nextStep % 2 == 0) {
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // The helper is resolved only when the cache has no entry for this
                                // id; afterwards the cached Method is reused.
                                Object method = ReflectionCache.methodCache.get(1597948195);
                                if (method == null) {
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    float fractionA = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float fractionB = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionCache.resolveClass(classKey,
                                            (fractionA > 0.0F ? 1 : fractionA == 0.0F ? 0 : -1) + 46,
                                            2072 - (fractionB > 0.0F ? 1 : fractionB == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    // Arguments 0, -1 and 0 give the name of the index-advancing
                                    // helper; the transform helper below passes 1 as the third
                                    // argument and so gets a different name.
                                    decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1597948195,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            int unreachable = 59 / 0;
                            continue;
                        }
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                char classKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                int nameLength = Drawable.resolveOpacity(0, 0) + 46;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class helperClass = (Class) ReflectionCache.resolveClass(classKey,
                                        nameLength, 2073 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int step = flipStateA + 63;
                flipStateB = step % 128;
                int parity = step % 2;
                int position = state.index;
                // Reads the encoded character at offset plus the current index.
                char encoded = charTable[offset + state.index];
                long charValue;
                try {
                    // The first helper maps the character code, boxed as an int, to a long.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(1694590816);
                    if (method == null) {
                        char classKey = (char) View.getDefaultSize(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 82,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3754))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(1694590816, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long indexValue = state.index;
                long decodeKey = MimeTypeUtils.key;
                long decodedValue;
                try {
                    // The arguments are filled in reverse order so that they match the parameter
                    // list (long, long, long, int): value, index, key, keyChar.
                    Object[] args = new Object[4];
                    args[3] = (int) keyChar;
                    args[2] = decodeKey;
                    args[1] = indexValue;
                    args[0] = charValue;
                    Object method = ReflectionCache.methodCache.get(1489347031);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.getOffsetBefore("",
                                0) + 52701), 84 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1002);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // Here (byte) -minusOne is 1, unlike the 0 passed for the index-advancing
                        // helper.
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1489347031, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // Stored at the index saved before the calls, because the advancing helper below
                // changes state.index.
                decoded[position] = decodedValue;
                try {
                    // Advances state.index; continue then returns to the bound check at the top of
                    // the loop.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(1597948195);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass((char) (android.os.Process.getGidForName("")
                                + 1), TextUtils.getTrimmedLength("") + 46,
                                2072 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflective calls wrap a helper's exception, so the underlying cause is thrown when
            // there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a short name from encodedData and stores it in out[0].
    private static void decodeBytes(byte first, byte second, byte third, Object[] out) {
        // With first 0 the result is one byte long and last is 0, so the loop stores the value
        // derived from third and returns before it reads encodedData. A larger first lengthens the
        // result, and each later byte adds the next encodedData entry to the running value.
        int value = third * 2 + 97;
        int scaled = first * 3;
        int position = second + 4;
        byte[] data = encodedData;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // When encodedData is null, the start value is computed from last and the position instead
        // of from third.
        if (data == null) {
            int start;
            position = start = position;
            index = 0;
            value = last + start;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte maps
                // to the char in 0..255 with the same low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index++;
            value += delta;
        }
    }

    /**
     * Package-private, so code in the same package can call it again, resetting encodedData to an
     * empty array and seed to 243.
     */
    static void initialize() {
        encodedData = new byte[]{};
        seed = 243;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler asks for no throws
     * clause; the cast is erased at run time and the original throwable propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
