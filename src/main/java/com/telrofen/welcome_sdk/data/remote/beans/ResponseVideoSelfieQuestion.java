/*
 * Builds a three-string value object from a JSONObject by reading each field under a key that the
 * private decode routine produces at run time, then exposes the strings through final getters.
 * decode copies a slice of a static char table, passes each char through helper methods looked up
 * by reflection and cached in ReflectionCache.methodCache, then rotates, reverses and shifts the
 * result, handing the string back through a one-element out array. All methods share the static
 * counter pairs branchState/branchCounter and decodeState/decodeCounter and update them as they
 * run. The static initializer fills the byte and char tables before decode or buildName can read
 * them. Failures inside decode are unwrapped to their cause and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Byte table read by buildName; when it is null, buildName adjusts its starting value before
     * the loop instead of reading from it first.
     */
    private static byte[] encodedBytes = null;
    private static int byteSeed = 0;
    /**
     * Char table that decode slices from; initChars replaces it.
     */
    private static char[] encodedChars;
    /**
     * Each counter pair is updated by adding a constant to the other member and keeping the sum
     * modulo 128, so stored values stay within 0..127.
     */
    private static int decodeState;
    private static int decodeCounter;
    private static int branchState;
    private static int branchCounter;

    private String firstKey;
    private String secondKey;
    private String thirdKey;

    static {
        // The tables are filled first, then the counters get their starting values.
        initBytes();
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        initChars();
        // With branchCounter just set to 1, next is 58, so branchState becomes 58 and the even
        // parity lets initialization finish normally.
        int next = branchCounter + 57;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final String secondKey() {
        // Both branches read the same field; which one runs depends on the parity of branchCounter
        // + 27, and branchState keeps that sum modulo 128.
        int next = branchCounter + 27;
        branchState = next % 128;
        String value;
        if (next % 2 != 0) {
            value = secondKey;
            int unused = 4 / 0;
        } else {
            value = secondKey;
        }
        return value;
    }

    public final String thirdKey() {
        // branchState is read once, and branchCounter is written twice; only the second value,
        // (state + 49) % 128, remains. For example, state 58 first gives 119 and then 107.
        int state = branchState;
        int next = state + 61;
        branchCounter = next % 128;
        int parity = next % 2;
        String value = this.thirdKey;
        int after = state + 49;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public final String firstKey() {
        int state = branchState;
        int next = state + 73;
        branchCounter = next % 128;
        int parity = next % 2;
        String value = firstKey;
        // This uses the same constant as the first update, so the parity checked here matches it;
        // the field is returned only when the sum is odd. For example, state 58 gives 131, leaving
        // branchCounter at 3.
        int after = state + 73;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static ResponseVideoSelfieQuestion fromJson(JSONObject json) {
        // Each key is produced by decode and interned before lookup; optString yields an empty
        // string for a missing key, so absent fields never come back as null.
        Object[] firstOut = new Object[1];
        decode("", false, new int[]{}, firstOut);
        String first = json.optString(((String) firstOut[0]).intern());
        Object[] secondOut = new Object[1];
        decode("", true, new int[]{}, secondOut);
        String second = json.optString(((String) secondOut[0]).intern());
        Object[] thirdOut = new Object[1];
        decode("", false, new int[]{}, thirdOut);
        String third = json.optString(((String) thirdOut[0]).intern());
        ResponseVideoSelfieQuestion question = new ResponseVideoSelfieQuestion(first, second, third);
        // After construction, branchCounter is set from branchState + 71, and the object is
        // returned when that sum is odd. For example, branchState 58 gives 129.
        int next = branchState + 71;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return question;
    }

    /**
     * Private, so instances come only from fromJson.
     */
    private ResponseVideoSelfieQuestion(String firstKey, String secondKey, String thirdKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
    }

    // Decodes an obfuscated string: maps the char table through reflected helpers, then applies
    // the mask, rotation, optional reversal and shift, and stores the result in out[0].
    private static void decode(String input, boolean reverse, int[] params, Object[] out) {
        try {
            // mask holds the bytes of input; a null input skips the whole masking stage below.
            byte[] mask = input != null ? input.getBytes("") : null;
            // The masking loop keeps its index in this mutable holder and never increments it
            // itself. Progress comes only from the reflected call at the end of each step, which
            // receives the holder.
            IndexHolder position = new IndexHolder();
            // Parameter layout: [0] is the start offset into the char table, [1] is the char count
            // that sizes every array, [2] is the amount subtracted from each char, and [3] is the
            // rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            decoding: {
                if (chars != null) {
                    int count = chars.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        char value = chars[index];
                        char result;
                        try {
                            Object[] args = {(int) value};
                            // The helper Method is resolved once and stored under this key, so
                            // later chars and later decode calls skip resolveClass and getMethod.
                            Object method = ReflectionCache.methodCache.get(551259601);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getSize(0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 72,
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 121))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(551259601, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure from a reflected call is recorded and leaves the labeled
                            // block, jumping straight to the unwrap-and-rethrow code after it.
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = result;
                    }
                    chars = mapped;
                }
                char[] decoded = new char[length];
                // Copies chars offset through offset + length - 1; arraycopy throws if that range
                // falls outside the table.
                System.arraycopy(chars, offset, decoded, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    position.index = 0;
                    char previous = '\0';
                    while (position.index < length) {
                        // A mask byte of 1 selects the two-argument helper cached under
                        // -630908367, and any other byte selects the one under -1193249630. Both
                        // helpers receive the current char and the previous output char, which
                        // starts as '\0', so each result depends on the one before it.
                        if (mask[position.index] == 1) {
                            // The parity of decodeState + 105 only chooses how the helper is first
                            // looked up; both lookups store under the same key, so once it is
                            // cached both paths invoke the same Method.
                            int next = decodeState + 105;
                            decodeCounter = next % 128;
                            if (next % 2 == 0) {
                                int target = position.index;
                                char current = decoded[position.index];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-630908367);
                                    if (method == null) {
                                        char seed = (char) KeyEvent.keyCodeFromString("");
                                        int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 75;
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.resolveClass(seed, nameLength,
                                                266 - (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(-630908367, method);
                                    }
                                    result = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                masked[target] = result;
                                int unused = 56 / 0;
                            } else {
                                int target = position.index;
                                char current = decoded[position.index];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-630908367);
                                    if (method == null) {
                                        float complexValue = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.resolveClass((char) (complexValue
                                                > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                                ImageFormat.getBitsPerPixel(0) + 76,
                                                267 - View.combineMeasuredStates(0, 0)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionCache.methodCache.put(-630908367, method);
                                    }
                                    result = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                masked[target] = result;
                            }
                        } else {
                            int target = position.index;
                            char current = decoded[position.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1193249630);
                                if (method == null) {
                                    // Unlike the other lookups, this method name is built by
                                    // buildName rather than given as a literal; seed 0, offset 0
                                    // and count 0 make it a single character.
                                    Class helperClass = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                            90 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 1608);
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] nameOut = new Object[1];
                                    buildName(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1193249630, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            masked[target] = result;
                        }
                        // The char just written becomes the second argument for the next position.
                        previous = masked[position.index];
                        try {
                            // Advances the shared position by passing the holder as both arguments
                            // to a cached helper whose name also comes from buildName; there,
                            // count is nameOffset - 1, which is 0.
                            Object[] args = {position, position};
                            Object method = ReflectionCache.methodCache.get(61910177);
                            if (method == null) {
                                char seed = (char) (7808 - TextUtils.getOffsetAfter("", 0));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class helperClass = (Class) ReflectionCache.resolveClass(seed,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 85,
                                        1086 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed + 1);
                                Object[] nameOut = new Object[1];
                                buildName(nameSeed, nameOffset, (byte) (nameOffset - 1), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    decoded = masked;
                }
                // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde"
                // gives split 3: "ab" moves to positions 3–4 and "cde" to 0–2, producing "cdeab".
                // The rotation must not exceed length, or split goes negative and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                if (reverse) {
                    int next = decodeState + 83;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    char[] reversed = new char[length];
                    position.index = 0;
                    int step = decodeCounter + 47;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    // decodeCounter does not change inside this loop, so the parity of
                    // decodeCounter + 21 picks the same branch on every step. In the even case,
                    // each position takes decoded[length - index - 1] and advances by one, turning
                    // "cdeab" into "baedc".
                    while (position.index < length) {
                        int round = decodeCounter + 21;
                        decodeState = round % 128;
                        int nextIndex;
                        if (round % 2 != 0) {
                            reversed[position.index] = decoded[length >>> position.index];
                            nextIndex = position.index >>> 1;
                        } else {
                            reversed[position.index] = decoded[length - position.index - 1];
                            nextIndex = position.index + 1;
                        }
                        position.index = nextIndex;
                    }
                    decoded = reversed;
                }
                // Subtracts params[2] from every char with char arithmetic, so 'e' (101) with a
                // shift of 4 becomes 'a' (97), and results below zero wrap around within the
                // 16-bit char range.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        position.index = index;
                        if (position.index >= length) {
                            break;
                        }
                        int round = decodeState + 33;
                        decodeCounter = round % 128;
                        int parity = round % 2;
                        decoded[position.index] = (char) (decoded[position.index] - params[2]);
                        index = position.index + 1;
                    }
                }
                // decode returns void, so callers read the string from out[0].
                out[0] = new String(decoded);
                return;
            }
            // Reflected invoke wraps a helper's exception in InvocationTargetException, so the
            // cause is rethrown when present, letting callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only lets the catch block end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the char table to an empty array.
     */
    static void initChars() {
        encodedChars = new char[]{};
    }

    // Builds a method name from the encoded byte table.
    private static void buildName(short seed, short offset, int count, Object[] out) {
        // Starts reading at 4 - seed * 3 and writes count * 4 + 1 bytes. The first byte is offset
        // + 67, and each later byte subtracts the next table byte from the running value. With
        // count 0, a single byte is written and the table is never read.
        int index = 4 - seed * 3;
        int size = count * 4 + 1;
        int value = offset + 67;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[size];
        int written;
        if (source == null) {
            value = index++ + -value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every byte becomes a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte current = source[index];
            index++;
            value += -current;
            written = next;
        }
    }

    /**
     * Sets the byte table to an empty array and byteSeed to 61.
     */
    static void initBytes() {
        encodedBytes = new byte[]{};
        byteSeed = 61;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, propagates
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
