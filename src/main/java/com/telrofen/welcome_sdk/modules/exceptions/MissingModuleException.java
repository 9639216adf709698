/*
 * Defines an exception for a missing module, whose no-argument constructor builds its message by
 * decrypting a built-in int array. The decryption runs a 16-round two-half block routine over
 * pairs of packed ints. Its round keys come from the static key array, with each entry passed
 * through a static method that is looked up by reflection and cached in
 * ReflectionAccess.methodCache. The names of the reflective methods are built by decodeName from
 * the static name table, which the static initializer fills first. A failure inside any reflective
 * call is unwrapped to its cause and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionAccess;

import java.lang.reflect.Method;

/**
 * Adds only constructors to ModuleConfigurationException; all the other members serve the default
 * message.
 */
public class MissingModuleException extends ModuleConfigurationException {

    /**
     * Holds byte deltas that decodeName subtracts one by one to build method names; decodeName
     * also has a separate path for when it is null.
     */
    private static byte[] nameTable = null;
    /**
     * Only its low four bits are read, as the first byte passed to decodeName.
     */
    private static int nameSeed;
    private static int flowIncrement;
    private static int flowState;
    /**
     * Raw key words; decrypt maps each of them reflectively and copies the result into roundKeys,
     * so this array needs at least 18 entries for the whitening step.
     */
    private static int[] keyData;

    static {
        nameSeed = 0;
        // initNameTable overwrites the zero assigned just above, so nameSeed ends at 194 and 194 &
        // 0xf gives 2 as the first decodeName argument.
        initNameTable();
        flowIncrement = 0;
        flowState = 1;
        keyData = new int[]{};
    }

    /**
     * Passes the caller's message through unchanged, with no decryption.
     */
    public MissingModuleException(String message) {
        super(message);
    }

    public MissingModuleException() {
        // Runs before super, which is possible because the class initializer has already set the
        // tables that defaultMessage reads.
        super(defaultMessage());
    }

    // Decrypts the built-in default message.
    private static String defaultMessage() {
        int[] encrypted = {};
        // Only the first messageLength decrypted characters are kept, so this value must not
        // exceed twice the encrypted array length.
        int messageLength = 57 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        decrypt(encrypted, messageLength, result);
        // Interning returns the canonical String instance for equal text.
        return ((String) result[0]).intern();
    }

    // Decrypts pairs of packed ints with the key schedule and stores the resulting string in out[0].
    private static void decrypt(int[] data, int messageLength, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // When keyData is null this stays null and the keyLength read further down fails;
            // otherwise every entry is replaced by its mapped value.
            int[] key = keyData;
            Throwable failure;
            decode: {
                if (key != null) {
                    int counter = flowIncrement + 3;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    int keyLength = key.length;
                    int[] transformed = new int[keyLength];
                    int index = 0;
                    while (index < keyLength) {
                        // With flowIncrement left at 0, step is 79, which is odd, so the lower
                        // branch that increments index is the one taken.
                        int step = flowIncrement + 79;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            int value = key[index];
                            int mapped;
                            try {
                                Object[] args = {value};
                                // Each lookup caches a Method under a fixed int key; only the
                                // first call pays for loadClass, name decoding and getMethod.
                                Object method = ReflectionAccess.methodCache.get(-2048914987);
                                if (method == null) {
                                    Class owner = (Class) ReflectionAccess.loadClass((char) TextUtils.indexOf("",
                                            "", 0, 0), TextUtils.lastIndexOf("", '0') + 47,
                                            2072 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    // With nameSeed 194, first is 2 and second is 0.
                                    byte first = (byte) (nameSeed & 0xf);
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionAccess.methodCache.put(-2048914987, method);
                                }
                                // Invoked with a null receiver, so the target must be static and
                                // return an int, which is unboxed here.
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // The label exit skips the output step and reaches the unwrapping
                                // code after the decode block.
                                failure = thrown;
                                break decode;
                            }
                            transformed[index] = mapped;
                            continue;
                        }
                        int value = key[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionAccess.methodCache.get(-2048914987);
                            if (method == null) {
                                Class owner = (Class) ReflectionAccess.loadClass((char) Drawable.resolveOpacity(0,
                                        0), (android.os.Process.myTid() >> 22) + 46,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                                byte first = (byte) (nameSeed & 0xf);
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionAccess.methodCache.put(-2048914987, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        transformed[index] = mapped;
                        index++;
                    }
                    key = transformed;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // The key words are mapped a second time, on their own, and this second result is
                // what fills roundKeys.
                int[] source = keyData;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int position = 0; position < sourceLength; position++) {
                        int step = flowIncrement + 111;
                        flowState = step % 128;
                        int parity = step % 2;
                        int value = source[position];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionAccess.methodCache.get(-2048914987);
                            if (method == null) {
                                Class owner = (Class) ReflectionAccess.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16), android.os.Process.getGidForName("") + 47,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 2072);
                                byte first = (byte) (nameSeed & 0xf);
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionAccess.methodCache.put(-2048914987, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[position] = mapped;
                    }
                    int counter = flowIncrement + 7;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    source = converted;
                }
                // Copies keyLength entries; both arrays are derived from keyData, so their lengths
                // agree.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    // Each pass reads data[index] and data[index + 1], so the encrypted array must
                    // have an even length.
                    if (state.index < data.length) {
                        // Splits each int into its high and low 16 bits; for example, 0x12345678
                        // gives chars 0x1234 and 0x5678, and the next line joins them back into
                        // 0x12345678.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Called on roundKeys both before and after each block, in that order.
                        CipherState.expandKey(roundKeys);
                        int round = 0;
                        // In each round the left half is XORed with a round key and mixed, then
                        // the reflective call returns the new right half while the old right half
                        // becomes the left.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionAccess.methodCache.get(-488173847);
                                if (method == null) {
                                    Class owner = (Class) ReflectionAccess.loadClass((char) (60167
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            MotionEvent.axisFromString("") + 52, 801 - Color.red(0));
                                    // Gives first 3 and second 0, a different name lookup from the
                                    // key mapping.
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 3);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionAccess.methodCache.put(-488173847, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                            round++;
                            int step = flowIncrement + 29;
                            flowState = step % 128;
                            int parity = step % 2;
                        }
                        // Reverses the swap from the last round, then XORs in roundKeys[16] and
                        // roundKeys[17].
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // The unsigned shift with a char cast keeps exactly the top 16 bits,
                        // whatever the sign.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.expandKey(roundKeys);
                        // The offset index * 2 treats index as a count of ints, so two ints fill
                        // four consecutive chars.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // The same CipherState is passed twice to the cached method with two
                            // object parameters.
                            Object[] args = {state, state};
                            Object method = ReflectionAccess.methodCache.get(819596022);
                            if (method == null) {
                                Class owner = (Class) ReflectionAccess.loadClass((char) (31181
                                        - View.getDefaultSize(0, 0)), TextUtils.indexOf("", '0', 0) + 45,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 2119);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionAccess.methodCache.put(819596022, method);
                            }
                            // Advances the block index.
                            ((Method) method).invoke(null, args);
                            // Returns to the loop test; the output is built only once state.index
                            // reaches data.length.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Cuts off the decrypted buffer at messageLength and hands the string back
                    // through out[0].
                    out[0] = new String(chars, 0, messageLength);
                    return;
                }
            }
            // Method.invoke wraps target exceptions, so the cause is rethrown when there is one,
            // and otherwise the raw failure is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables leave decrypt without a throws clause.
            throw sneakyRethrow(thrown);
        }
    }

    // Builds a reflective member name from the name table.
    private static void decodeName(int offset, int start, byte count, Object[] out) {
        // The first byte is offset + 108, and each later byte is the previous value minus the next
        // table byte.
        int value = offset + 108;
        int position = start * 2 + 4;
        byte[] table = nameTable;
        int scaled = count * 4;
        // The length is 1 - count * 4, so count must be zero or negative; for count 0 the array
        // has one byte, last is 0, and the loop writes once and returns.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written;
        if (table == null) {
            // With no table, the starting value becomes position minus value and reading starts
            // one entry later.
            value = -value + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            int next = written + 1;
            if (written == last) {
                // This String constructor puts 0 in each char's high byte, so each byte maps to
                // the char with the same unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -table[position] + value;
            position++;
            written = next;
        }
    }

    /**
     * Called from the static initializer after nameSeed is set to 0, so the 194 set here is the
     * value decrypt reads.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 194;
    }

    /**
     * Because T is erased, the cast is unchecked and the throw compiles without a declaration,
     * while the RuntimeException return type lets callers write throw sneakyRethrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
