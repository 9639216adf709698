/*
 * Builds and throws the message for a module that cannot be used, with the message text produced
 * at runtime by decode rather than written as literals. The constructors call buildMessage or
 * defaultMessage, and each of those calls decode once per text fragment and reads the result from
 * a one-element out array. decode maps every character of encodedChars through a static method it
 * finds by reflection, then slices, transforms, rotates, optionally reverses and shifts the
 * result. Resolved methods are cached in ReflectionCache.methodCache under fixed integer keys, and
 * the static counters branchState and branchSeed are updated as decoding runs. Any failure is
 * unwrapped and rethrown unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.modules.Modules;

import java.lang.reflect.Method;

/**
 * Thrown with a message that names the module whose enum constant is passed in, or with a default
 * message when none is given.
 */
public class ModuleNotAvailableException extends ModuleConfigurationException {
    /**
     * Table of byte differences that decodeName walks when it builds a reflective member name; it
     * is filled by initTables.
     */
    private static byte[] nameBytes = null;
    private static int nameKey = 0;
    /**
     * branchState and branchSeed are counters that decode updates as (other counter + constant) %
     * 128, so for the non-negative values used here they stay in 0..127; the parity of each sum
     * picks between two branches.
     */
    private static int branchState;
    private static int branchSeed;
    // Encoded message characters, decoded at runtime by decode()
    private static char[] encodedChars;

    static {
        // initTables runs first in the static block so nameBytes is set before any decode call can
        // reach decodeName.
        initTables();
        branchState = 0;
        branchSeed = 1;
        encodedChars = new char[]{};
    }

    public ModuleNotAvailableException(Modules module) {
        // The message is built before super runs, so decoding happens during construction, and a
        // decoding failure escapes from the constructor as an unchecked throw.
        super(buildMessage(module));
    }

    public ModuleNotAvailableException() {
        super(defaultMessage());
    }

    private static String buildMessage(Modules module) {
        StringBuilder builder = new StringBuilder();
        int[] prefixKeys = {};
        Object[] prefixOut = new Object[1];
        decode("", false, prefixKeys, prefixOut);
        // name() gives the enum constant's declared name, which goes between the decoded prefix
        // and the suffix appended below.
        StringBuilder withName = builder.append(((String) prefixOut[0]).intern()).append(module.name());
        int[] suffixKeys = {};
        Object[] suffixOut = new Object[1];
        decode("",
                true, suffixKeys, suffixOut);
        return withName.append(((String) suffixOut[0]).intern()).toString();
    }

    private static String defaultMessage() {
        int[] keys = {};
        Object[] out = new Object[1];
        decode("",
                true, keys, out);
        return ((String) out[0]).intern();
    }

    // Decodes a slice of the encoded character table and stores the result in out[0]
    private static void decode(String input, boolean reverse, int[] keys, Object[] out) {
        // The whole body is wrapped so that any Throwable, checked ones included, leaves through
        // rethrow without a throws clause.
        try {
            Object raw = input;
            // When input is non-null its bytes become the mask for the masking stage; with null
            // input the mask is null and that stage is skipped.
            if (input != null) {
                raw = input.getBytes("");
                int step = branchSeed + 51;
                branchState = step % 128;
                int parity = step % 2;
            }
            byte[] mask = (byte[]) raw;
            DecodeCursor cursor = new DecodeCursor();
            // keys holds, in order, the start offset into the decoded table, the length of the
            // result, the amount subtracted from each character and the rotation distance.
            int offset = keys[0];
            int count = keys[1];
            int delta = keys[2];
            int rotation = keys[3];
            char[] source = encodedChars;
            Throwable failure;
            decoding: {
                // First stage: each character of encodedChars is replaced by the char returned
                // from a static one-int method found by reflection. Both parity branches use the
                // same cache key, 551259601, so once the method is cached they apply the same
                // mapping; they differ only in the class-lookup arguments used on a cache miss.
                if (source != null) {
                    int length = source.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = branchState + 73;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            char c = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The first miss resolves the method and stores it, and later
                                // characters reuse the cached Method.
                                Object method = ReflectionCache.methodCache.get(551259601);
                                if (method == null) {
                                    char classKey = (char) Color.green(0);
                                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            72 - (quartSec > 0.0 ? 1
                                            : quartSec == 0.0 ? 0 : -1),
                                            TextUtils.getOffsetBefore("", 0) + 121)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(551259601,
                                            method);
                                }
                                // Invoked with a null receiver, so the target is static; its boxed
                                // result is unboxed as a Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(551259601);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int nameLength = (android.os.Process.myTid() >> 22) + 72;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(classKey, nameLength,
                                        122 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(551259601,
                                        method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    source = mapped;
                }
                // Keeps count characters starting at offset; arraycopy throws if offset + count
                // exceeds the decoded length.
                char[] trimmed = new char[count];
                System.arraycopy(source, offset, trimmed, 0, count);
                if (mask != null) {
                    char[] unmasked = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < count) {
                        int step = branchState + 41;
                        branchSeed = step % 128;
                        // On an even step a mask byte of 0 selects the first method, and on an odd
                        // step a byte of 1 does; every other case uses the second method.
                        if (step % 2 == 0 ? mask[cursor.index] == 0 : mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = trimmed[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Arguments go as (current, previous); previous starts at '\0' for
                                // the first position.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-630908367);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 75,
                                            267 - TextUtils.getTrimmedLength(""))).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-630908367,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = trimmed[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1193249630);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            90 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getSize(0) + 1608);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] names = new Object[1];
                                    // The member name for this second method is produced by
                                    // decodeName rather than taken from a literal.
                                    decodeName(first, second, (byte) (second - 1), names);
                                    method = targetClass.getMethod((String) names[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1193249630,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            unmasked[position] = charValue;
                        }
                        // previous is the output character just produced, so each result depends
                        // on the whole chain of earlier outputs.
                        previous = unmasked[cursor.index];
                        try {
                            // The cursor goes in as both arguments of a two-Object method. Nothing
                            // else in this loop changes cursor.index, so moving to the next
                            // position depends on this reflective call.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(61910177);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (7808
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        84 - ExpandableListView.getPackedPositionGroup(0L),
                                        1086 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] names = new Object[1];
                                decodeName(first, second, (byte) second, names);
                                method = targetClass.getMethod((String) names[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(61910177,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    trimmed = unmasked;
                }
                int next;
                // Left rotation by rotation places. For example, with count 5, rotation 2 and
                // "abcde", the first two characters move to the end, giving "cdeab". A rotation
                // larger than count makes split negative, and arraycopy then throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    next = 0;
                    System.arraycopy(trimmed, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, trimmed, split, rotation);
                    System.arraycopy(copy, rotation, trimmed, 0, split);
                } else {
                    next = 0;
                }
                // Reverses the characters in place order, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= count) {
                            break;
                        }
                        reversed[cursor.index] = trimmed[count - cursor.index - 1];
                        next = cursor.index + 1;
                    }
                    trimmed = reversed;
                }
                // Subtracts keys[2] from every character; char arithmetic wraps modulo 65536. For
                // example, 'd' (100) with a delta of 3 becomes 'a' (97).
                if (delta > 0) {
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= count) {
                            break;
                        }
                        trimmed[cursor.index] = (char) (trimmed[cursor.index] - keys[2]);
                        position = cursor.index + 1;
                    }
                }
                // The result goes into out[0] because Java has no output parameters.
                out[0] = new String(trimmed);
                return;
            }
            // Method.invoke wraps the target's own exception in InvocationTargetException, so a
            // non-null cause is thrown in its place; otherwise the recorded throwable itself is
            // thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from the name byte table
    private static void decodeName(short seed, short base, byte lengthKey, Object[] out) {
        byte[] table = nameBytes;
        int scaled = lengthKey * 4;
        int value = 68 - base;
        int tablePosition = 3 - seed * 4;
        byte[] result = new byte[1 - scaled];
        int end = 0 - scaled;
        int index = -1;
        // Without a table the first value becomes end - (68 - base) instead.
        if (table == null) {
            value = -value + end;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            tablePosition++;
            if (index == end) {
                // String(byte[], int hibyte) puts hibyte 0 in the high byte of every char, so each
                // byte becomes the char with the same low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            value = -table[tablePosition] + value;
        }
    }

    static void initTables() {
        // Fills the tables that decodeName and the static state rely on; it is called from the
        // static initializer.
        nameBytes = new byte[]{};
        nameKey = 159;
    }

    /**
     * The unchecked cast lets T be inferred as RuntimeException, so checked throwables pass
     * through undeclared. The return type lets callers write "throw rethrow(...)" so the compiler
     * knows control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
