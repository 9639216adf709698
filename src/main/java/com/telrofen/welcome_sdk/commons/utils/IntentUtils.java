/*
 * Reads a DocumentType or a Uri extra from an Intent under a key that is not held as plain text.
 * Each getter first calls decodeString to build the key string, interns it, and then looks the
 * extra up. decodeString rebuilds characters from pairs of ints through a 16-round Feistel-style
 * loop. Its subkeys come from objectHandles, each mapped through a method found by reflection
 * whose name buildString assembles from keyBytes. Reflected Method objects are cached in
 * ReflectionHelper.methodCache under fixed int keys, so each lookup happens once.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.KeyState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;

public class IntentUtils {
    /**
     * Table of byte steps that buildString adds to its running value, one step per output byte
     * after the first; initSeed assigns it from the static initializer.
     */
    private static byte[] keyBytes = null;
    private static int keySeed;

    /**
     * Per-block counter pair: decodeString sets cursorIndex to cursorNext plus 1, then plus 49,
     * modulo 128, while cursorNext stays at its initial value here.
     */
    private static int cursorNext;

    private static int cursorIndex;

    /**
     * Shared by both getters: getDocumentTypeExtra writes currentSlot from nextSlot and
     * getUriExtra writes nextSlot from currentSlot, always modulo 128, so the values stay in
     * 0..127.
     */
    private static int nextSlot;

    private static int currentSlot;

    /**
     * Raw subkey inputs for decodeString; each entry passes through a reflected int-to-int method
     * before it is used, and it starts here as an empty array.
     */
    private static int[] objectHandles;

    static {
        // Runs first so that buildString sees keyBytes already assigned.
        initSeed();
        cursorNext = 0;
        cursorIndex = 1;
        nextSlot = 0;
        currentSlot = 1;
        objectHandles = new int[]{};
    }

    /**
     * Decodes a 17-character key and returns the Serializable extra stored under it, falling back
     * to DocumentType.NONE.
     */
    public static DocumentType getDocumentTypeExtra(Intent intent) {
        int counter = nextSlot + 77;
        currentSlot = counter % 128;
        int parity = counter % 2;
        int[] encoded = {};
        int keyLength = 17 - TextUtils.getOffsetBefore("", 0);
        Object[] keyResult = new Object[1];
        decodeString(encoded, keyLength, keyResult);
        // The extra is cast straight to DocumentType, so a Serializable of another type under this
        // key raises ClassCastException here.
        DocumentType documentType = (DocumentType) intent.getSerializableExtra(((String) keyResult[0]).intern());
        if (documentType != null) {
            int nextCounter = nextSlot + 47;
            currentSlot = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return documentType;
        }
        // An absent extra yields NONE instead of null, so callers get a value on this path.
        DocumentType type = DocumentType.NONE;
        int nextCounter = nextSlot + 49;
        currentSlot = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return type;
    }

    /**
     * Decodes a key whose length depends on the shared counter, then returns the Parcelable extra
     * stored under it.
     */
    public static Uri getUriExtra(Intent intent) {
        int counter = currentSlot + 87;
        nextSlot = counter % 128;
        Object key;
        // The parity of the counter picks the branch. Starting from currentSlot 1, the counter is
        // 88, which is even, so the else branch runs with length 16 and nextSlot becomes 88. An
        // odd counter gives length 4 >>> 0, which is 4.
        if (counter % 2 != 0) {
            int[] encoded = {};
            int keyLength = 4 >>> TextUtils.getTrimmedLength("");
            Object[] keyResult = new Object[1];
            decodeString(encoded, keyLength, keyResult);
            key = keyResult[0];
        } else {
            int[] encoded = {};
            int keyLength = TextUtils.getTrimmedLength("") + 16;
            Object[] keyResult = new Object[1];
            decodeString(encoded, keyLength, keyResult);
            key = keyResult[0];
        }
        // Intent.getParcelableExtra returns null when no extra exists under the key, so this
        // method can return null.
        return (Uri) intent.getParcelableExtra(((String) key).intern());
    }

    // Decodes an encrypted string constant and stores the first "length" characters in result[0].
    private static void decodeString(int[] encoded, int length, Object[] result) {
        try {
            KeyState block = new KeyState();
            char[] chars = new char[4];
            // Two output characters per input int, because each int carries two 16-bit halves.
            char[] decoded = new char[encoded.length * 2];
            int[] handles = objectHandles;
            Throwable failure;
            keySetup: {
                // The first pass resolves every handle, but only the length of the result
                // (keyCount) is used afterwards.
                if (handles != null) {
                    int handleCount = handles.length;
                    int[] resolved = new int[handleCount];
                    for (int i = 0; i < handleCount; i++) {
                        int handle = handles[i];
                        int resolvedValue;
                        try {
                            Object[] arguments = {handle};
                            // On a cache miss, the class comes from ReflectionHelper.resolveClass
                            // and the method name from buildString, and the Method is stored so
                            // later calls skip the lookup.
                            Object method = ReflectionHelper.methodCache.get(-2048914987);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                int classLength = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                                float minVolume = AudioTrack.getMinVolume();
                                Class targetClass = (Class) ReflectionHelper.resolveClass(classKey,
                                        classLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2072);
                                byte nameBase = (byte) 2;
                                byte nameOffset = (byte) (nameBase - 2);
                                Object[] name = new Object[1];
                                buildString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-2048914987,
                                        method);
                            }
                            resolvedValue = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break keySetup;
                        }
                        resolved[i] = resolvedValue;
                    }
                    handles = resolved;
                }
                int keyCount = handles.length;
                int[] subkeys = new int[keyCount];
                // The second pass resolves objectHandles again, and arraycopy takes keyCount of
                // those values as the subkeys.
                int[] subkeySource = objectHandles;
                if (subkeySource != null) {
                    int sourceCount = subkeySource.length;
                    int[] resolved = new int[sourceCount];
                    for (int i = 0; i < sourceCount; i++) {
                        int handle = subkeySource[i];
                        int resolvedValue;
                        try {
                            Object[] arguments = {handle};
                            Object method = ReflectionHelper.methodCache.get(-2048914987);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionHelper.resolveClass((char) Color.alpha(0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46,
                                        Color.alpha(0) + 2072);
                                byte nameBase = (byte) 2;
                                byte nameOffset = (byte) (nameBase - 2);
                                Object[] name = new Object[1];
                                buildString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-2048914987,
                                        method);
                            }
                            resolvedValue = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break keySetup;
                        }
                        resolved[i] = resolvedValue;
                    }
                    subkeySource = resolved;
                }
                System.arraycopy(subkeySource, 0, subkeys, 0, keyCount);
                block.index = 0;
                rounds: while (true) {
                    // Each block reads encoded[index] and encoded[index + 1], so encoded must hold
                    // an even number of ints.
                    if (block.index < encoded.length) {
                        int counter = cursorNext + 1;
                        cursorIndex = counter % 128;
                        int parity = counter % 2;
                        // Each int is split into a high and a low char and then recombined. For
                        // example, 0x00410042 gives chars 0x0041 and 0x0042, and left becomes
                        // 0x00410042 again.
                        chars[0] = (char) (encoded[block.index] >> 16);
                        chars[1] = (char) encoded[block.index];
                        chars[2] = (char) (encoded[block.index + 1] >> 16);
                        chars[3] = (char) encoded[block.index + 1];
                        block.left = (chars[0] << 16) + chars[1];
                        block.right = (chars[2] << 16) + chars[3];
                        // expandKey runs on the subkeys once before and once after each block, so
                        // blocks do not all see the same subkey array.
                        KeyState.expandKey(subkeys);
                        int nextCounter = cursorNext + 49;
                        cursorIndex = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                        // Each round XORs left with subkeys[round], mixes it, and passes the block
                        // plus the mixed value to a reflected round function. The old right half
                        // then becomes left and the result becomes right. Together with
                        // subkeys[16] and subkeys[17], this needs at least 18 subkeys.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= subkeys[round];
                            int mixed = KeyState.mix(block.left);
                            int roundResult;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = block;
                                arguments[2] = block;
                                arguments[1] = mixed;
                                arguments[0] = block;
                                Object method = ReflectionHelper.methodCache.get(-488173847);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class targetClass = (Class) ReflectionHelper.resolveClass((char) (60168
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                            51 - ExpandableListView.getPackedPositionGroup(0L),
                                            TextUtils.indexOf("", '0', 0) + 802);
                                    byte nameBase = (byte) 3;
                                    byte nameOffset = (byte) (nameBase - 3);
                                    Object[] name = new Object[1];
                                    buildString(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(-488173847,
                                            method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            block.left = block.right;
                            block.right = roundResult;
                        }
                        // Reverses the final round's half exchange, then whitens the two halves
                        // with the last two subkeys.
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= subkeys[16];
                        block.left ^= subkeys[17];
                        int outputLeft = block.left;
                        int outputRight = block.right;
                        chars[0] = (char) (block.left >>> 16);
                        chars[1] = (char) block.left;
                        chars[2] = (char) (block.right >>> 16);
                        chars[3] = (char) block.right;
                        KeyState.expandKey(subkeys);
                        // Four characters land at index*2 through index*2+3, so consecutive blocks
                        // fill decoded without gaps only if block.index advances by 2 per block.
                        decoded[block.index * 2] = chars[0];
                        decoded[block.index * 2 + 1] = chars[1];
                        decoded[block.index * 2 + 2] = chars[2];
                        decoded[block.index * 2 + 3] = chars[3];
                        // A reflected two-argument call on the block runs after every block. The
                        // loop then rechecks block.index against encoded.length and exits to build
                        // the result once it is no longer smaller.
                        try {
                            Object[] arguments = {block, block};
                            Object method = ReflectionHelper.methodCache.get(819596022);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionHelper.resolveClass((char) (Color.rgb(0,
                                        0, 0) + 16808397), 44 - TextUtils.indexOf("", "", 0, 0),
                                        View.getDefaultSize(0, 0) + 2118);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) nameBase;
                                Object[] name = new Object[1];
                                buildString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(819596022,
                                        method);
                            }
                            ((Method) method).invoke(null, arguments);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length characters of the decoded buffer become the string.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present and the caller sees the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of count*3+1 bytes. The first byte is base + 108, and each later byte is the
     * previous one plus keyBytes[position], with position starting at offset*4 + 4.
     */
    private static void buildString(int base, short offset, byte count, Object[] result) {
        int value = base + 108;
        int position = offset * 4 + 4;
        byte[] source = keyBytes;
        int last = count * 3;
        byte[] output = new byte[last + 1];
        int index = -1;
        if (source == null) {
            // With no table, the running value restarts at position + last before the first byte
            // is written.
            value = position + last;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            output[index] = (byte) value;
            // With count 0, last is 0, so one byte is written and the method returns without
            // reading the table. With count 1, four bytes are written, reading source[4..6] when
            // offset is 0.
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char whose high byte is zero.
                result[0] = new String(output, 0);
                return;
            }
            byte step = source[position];
            position++;
            value = step + value;
        }
    }

    static void initSeed() {
        keyBytes = new byte[]{};
        keySeed = 168;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown
        // unwrapped. The declared RuntimeException return type lets callers write throw
        // rethrow(...) for flow analysis.
        throw (T) thrown;
    }
}
