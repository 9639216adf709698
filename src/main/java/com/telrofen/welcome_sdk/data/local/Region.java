/*
 * Holds one region as an immutable label, code and emoji, and finds regions in a list by exact,
 * case-sensitive match on the code. toString assembles its text from three prefixes produced by
 * decodeString. decodeString rebuilds characters from the static encodedChars table through
 * methods that it resolves by reflection and caches in ReflectionCache.methods, and some of those
 * method names come from decodeName, which reads decodeTable. Accessors and lookups advance a pair
 * of static counters kept in 0..127, and the decoder advances its own separate pair. The static
 * initializer fills the tables at class load, before any decoding can run.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class Region {
    /**
     * Byte deltas read by decodeName. The static initializer sets this through initDecodeTable.
     */
    private static byte[] decodeTable;
    private static int decodeBase;
    private static int decodePrimaryCounter;
    private static int decodeSecondaryCounter;
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Source characters for decodeString. Each decode maps the whole array first and only then
     * cuts out the window described by params.
     */
    private static char[] encodedChars;
    /**
     * Compared with equals in both findByIsoCode overloads, and the first list element whose code
     * matches is the one returned.
     */
    private final String code;
    private final String emoji;
    private final String label;

    static {
        // Runs first so that decodeTable exists before any decodeName call that toString triggers.
        initDecodeTable();
        decodePrimaryCounter = 0;
        decodeSecondaryCounter = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        encodedChars = new char[]{};
    }

    /**
     * Stores the three strings as given without checking them, so null values reach toString,
     * where StringBuilder appends them as "null".
     */
    public Region(String label, String code, String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    public String getLabel() {
        int next = secondaryCounter + 109;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.label;
    }

    /**
     * Returns the field unchanged. The two counter updates chain through the local value: starting
     * from primaryCounter 0, secondaryCounter becomes 63 and primaryCounter becomes (63+29)%128 =
     * 92.
     */
    public String getCode() {
        int next = primaryCounter + 63;
        int secondary = secondaryCounter = next % 128;
        int parity = next % 2;
        String str = this.code;
        int after = secondary + 29;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return str;
    }

    public String getEmoji() {
        int secondary = secondaryCounter;
        int next = secondary + 101;
        primaryCounter = next % 128;
        String str;
        if (next % 2 != 0) {
            str = this.emoji;
            int i = 50 / 0;
        } else {
            str = this.emoji;
        }
        secondary += 41;
        primaryCounter = secondary % 128;
        int parity = secondary % 2;
        return str;
    }

    @Override // java.lang.Object
    public String toString() {
        // The output is prefix, label, quote, prefix, code, quote, prefix, emoji. Each prefix
        // comes back from decodeString through a one-slot array and is interned, so repeated calls
        // share the same prefix String instances.
        StringBuilder sb = new StringBuilder();
        Object[] labelPrefix = new Object[1];
        decodeString("", true, new int[]{}, labelPrefix);
        sb.append(((String) labelPrefix[0]).intern());
        sb.append(this.label);
        sb.append('\'');
        Object[] codePrefix = new Object[1];
        decodeString("", false, new int[]{}, codePrefix);
        sb.append(((String) codePrefix[0]).intern());
        sb.append(this.code);
        sb.append('\'');
        Object[] emojiPrefix = new Object[1];
        decodeString("", false, new int[]{}, emojiPrefix);
        sb.append(((String) emojiPrefix[0]).intern());
        sb.append(this.emoji);
        sb.append("");
        String obj = sb.toString();
        int next = secondaryCounter + 49;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return obj;
    }

    /**
     * Linear scan that returns the first Region whose code equals isoCode, or null when no element
     * matches or the list is empty. A null isoCode throws NullPointerException at the first
     * comparison, while a Region whose code is null simply never matches.
     */
    public static Region findByIsoCode(List<Region> list, String isoCode) {
        int next = primaryCounter + 27;
        secondaryCounter = next % 128;
        Iterator<Region> it;
        if (next % 2 == 0) {
            it = list.iterator();
            int i = 77 / 0;
        } else {
            it = list.iterator();
        }
        while (it.hasNext()) {
            Region region = it.next();
            if (isoCode.equals(region.code)) {
                int primary = primaryCounter;
                int matched = primary + 123;
                secondaryCounter = matched % 128;
                int matchedParity = matched % 2;
                int after = primary + 95;
                secondaryCounter = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return region;
            }
        }
        return null;
    }

    /**
     * Same scan as the two-argument form, but it returns fallback instead of null. fallback is
     * returned unchecked and may itself be null.
     */
    public static Region findByIsoCode(List<Region> list, String isoCode, Region fallback) {
        int next = secondaryCounter + 77;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            list.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        Iterator<Region> it = list.iterator();
        while (it.hasNext()) {
            int step = primaryCounter + 19;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            Region region = it.next();
            if (isoCode.equals(region.code)) {
                int matched = secondaryCounter + 117;
                primaryCounter = matched % 128;
                int matchedParity = matched % 2;
                return region;
            }
        }
        return fallback;
    }

    // Rebuilds a string from the encoded char table: maps each char through reflectively
    // resolved helpers, then applies rotation, optional reversal and a subtractive shift.
    private static void decodeString(String mask, boolean reverse, int[] params, Object[] out) {
        // Every failure inside, including reflective lookups, reaches the single outer catch and
        // goes to rethrow, so checked exceptions leave this method without being declared.
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            DecodeCursor cursor = new DecodeCursor();
            // params is read as four ints in order: window start, window length, shift and
            // rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // First stage: passes each character of encodedChars through a static one-int
                // method found by reflection and cached under a fixed key, so the lookup happens
                // once and later calls reuse it.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int step = decodeSecondaryCounter + 69;
                        decodePrimaryCounter = step % 128;
                        if (step % 2 != 0) {
                            char original = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.methods.get(551259601);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) TextUtils.getTrimmedLength(""),
                                            TextUtils.indexOf("", '0', 0, 0) + 73,
                                            121 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(551259601, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index <<= 1;
                            continue;
                        }
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methods.get(551259601);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass((char) (complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        72 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        121 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                                ReflectionCache.methods.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    source = mapped;
                }
                // Second stage: copies length characters starting at offset. If offset plus length
                // exceeds the mapped array, System.arraycopy throws, and that exception is
                // rethrown.
                char[] result = new char[length];
                System.arraycopy(source, offset, result, 0, length);
                // Third stage, run only when a mask is present: each position calls one of two
                // two-int reflective methods, chosen by whether its mask byte is 1. The call
                // receives the current character and the previous output character, which starts
                // at '\0', so each output depends on the one before it.
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < length) {
                        if (maskBytes[cursor.position] == 1) {
                            int position = cursor.position;
                            char current = result[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-630908367);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0),
                                            ImageFormat.getBitsPerPixel(0) + 76, 315 - AndroidCharacter.getMirror('0')))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.position;
                            char current = result[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1193249630);
                                if (method == null) {
                                    Class cameraFacing = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24), 90 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            TextUtils.indexOf("", '0', 0, 0) + 1609);
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b2, (byte) (b2 + 1), name);
                                    method = cameraFacing.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // previous is taken from the output, not the input, so the positions must
                        // be processed in order. The reflective call that follows receives the
                        // cursor twice, and it is the only thing that moves cursor.position
                        // forward, so this loop advances only through that call.
                        previous = masked[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(61910177);
                            if (method == null) {
                                Class cameraFacing = (Class) ReflectionCache.resolveClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                        + 7809), View.resolveSizeAndState(0, 0, 0) + 84,
                                        1086 - (android.os.Process.myPid() >> 22));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b2, (byte) b2, name);
                                method = cameraFacing.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    result = masked;
                }
                int index;
                // Fourth stage rotates left by rotation. For length 5 and rotation 2, split is 3:
                // the copies put AB at positions 3..4 and CDE at 0..2, so ABCDE becomes CDEAB. A
                // rotation larger than length makes split negative, and arraycopy then throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    index = 0;
                }
                // Fifth stage reverses the array when reverse is set. Both rotation branches leave
                // index at 0, so the loop covers every position.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.position = index;
                        if (cursor.position >= length) {
                            break;
                        }
                        reversed[cursor.position] = result[length - cursor.position - 1];
                        index = cursor.position + 1;
                    }
                    result = reversed;
                }
                // Last stage subtracts params[2], which is the same value as shift, from each
                // character; for example, shift 3 turns 'd' into 'a'. Characters smaller than the
                // shift wrap around because of the char cast.
                if (shift > 0) {
                    int step = decodeSecondaryCounter + 105;
                    decodePrimaryCounter = step % 128;
                    int stepParity = step % 2;
                    cursor.position = 0;
                    int loopStep = decodeSecondaryCounter + 119;
                    decodePrimaryCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    while (cursor.position < length) {
                        result[cursor.position] = (char) (result[cursor.position] - params[2]);
                        cursor.position++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // A reflective failure normally wraps the real error in InvocationTargetException, so
            // the cause is thrown when present and the recorded failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a method name from the byte table by accumulating negated deltas.
    private static void decodeName(int first, int second, byte third, Object[] out) {
        int value = 68 - third;
        byte[] table = decodeTable;
        int size = 1 - second * 4;
        int tableIndex = 4 - first * 2;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            value = size + -tableIndex;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == size) {
                // The two-argument String(byte[], int) constructor uses the int as the high byte
                // of every char, so with 0 each byte becomes a char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[tableIndex];
            tableIndex++;
            position = nextPosition;
        }
    }

    /**
     * Called from the static initializer before any counter is set, and it replaces both
     * decodeTable and decodeBase whenever it runs.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeBase = 207;
    }

    /**
     * Uses an unchecked generic cast so that any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type only lets callers write throw rethrow(t); the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
