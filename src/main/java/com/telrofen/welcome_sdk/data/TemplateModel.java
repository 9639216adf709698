/*
 * Holds a template id and its template text with plain accessors, and builds toString from two
 * labels that decode produces at run time. decode treats pairs of ints as blocks, runs sixteen
 * keyed rounds over each, and writes the results as chars. It reaches its helper methods through
 * MethodCache.findClass and reflection, takes their names from decodeString, and stores each
 * resolved Method in MethodCache.cache under a fixed int key, so each lookup runs only until the
 * first success. The static step and index counters are changed along the way but never feed the
 * text that is returned.
 */
package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.MethodCache;

import java.lang.reflect.Method;

public class TemplateModel {

    String templateId;
    String template;
    /**
     * Byte table read by decodeString, with each entry taken away from a running value in turn.
     */
    private static byte[] encodedData;
    private static int keyLength;
    private static int stepA;
    private static int stepB;
    private static int indexA;
    private static int indexB;
    /**
     * Source of the key words, each sent through a helper method before use.
     */
    private static int[] encodedInts;

    static {
        // initialize runs before the counters are reset, so encodedData and keyLength are in place
        // before decode or decodeString can run.
        initialize();
        stepA = 0;
        stepB = 1;
        indexA = 0;
        indexB = 1;
        encodedInts = new int[]{};
    }

    public TemplateModel(){
    }

    public TemplateModel(String templateId, String template) {
        this.templateId = templateId;
        this.template = template;
    }

    public String getTemplateId() {
        indexA = (indexB + 19) % 128;
        if ((indexB + 19) % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.templateId;
    }

    public void setTemplateId(String templateId) {
        indexA = (indexB + 9) % 128;
        this.templateId = templateId;
        indexB = (indexA + 35) % 128;
        if ((indexA + 35) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getTemplate() {
        indexB = (indexA + 35) % 128;
        String template = this.template;
        indexB = (indexA + 75) % 128;
        return template;
    }

    public void setTemplate(String template) {
        indexA = (indexB + 81) % 128;
        this.template = template;
        indexA = (indexB + 109) % 128;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] encoded = new int[]{};
        int length = TextUtils.getCapsMode("", 0, 0) + 26;
        Object[] decoded = new Object[1];
        decode(encoded, length, decoded);
        // The decoded labels are interned, so repeated calls share one String instance per label;
        // the value is the first label, the id and a quote, then the second label, the template
        // and the closing quote and brace.
        StringBuilder partial = builder.append(((String) decoded[0]).intern()).append(this.templateId).append('\'');
        int[] encoded2 = new int[]{};
        int length2 = 12 - TextUtils.getOffsetAfter("", 0);
        Object[] decoded2 = new Object[1];
        decode(encoded2, length2, decoded2);
        String text = partial.append(((String) decoded2[0]).intern()).append(this.template).append("'}").toString();
        indexB = (indexA + 55) % 128;
        return text;
    }

    // Decodes packed string data block by block into result[0]; the helper methods are resolved reflectively and cached.
    private static void decode(int[] data, int length, Object[] result) {
        try {
            // CipherState carries the block index and the two 32-bit halves, and the same object
            // is passed to the reflective helpers.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of data becomes two 16-bit chars, so the output needs twice as many chars
            // as data has ints.
            char[] output = new char[data.length * 2];
            int[] source = encodedInts;
            Method method;
            int value;
            if (source != null) {
                stepB = (stepA + 85) % 128;
                int count = source.length;
                int[] converted = new int[count];
                int index;
                if ((stepA + 85) % 2 == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                // Each element of encodedInts goes through a single-int helper method, and the
                // results replace the source array.
                while (index < count) {
                    stepB = (stepA + 17) % 128;
                    if ((stepA + 17) % 2 == 0) {
                        try {
                            method = (Method) MethodCache.cache.get(-2048914987);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) MethodCache.findClass(
                                        (char) (TextUtils.lastIndexOf("", '0') + 1),
                                        46 - View.resolveSize(0, 0),
                                        2120 - AndroidCharacter.getMirror('0'));
                                byte start = 0;
                                byte end = (byte) (start + 2);
                                Object[] name = new Object[1];
                                decodeString(
                                        start,
                                        end,
                                        (byte) (end - 2),
                                        name);
                                // The helper is looked up by the name from decodeString with one
                                // int parameter, then cached under the same key, so later calls
                                // skip the class lookup.
                                method = helperClass.getMethod((String) name[0], Integer.TYPE);
                                MethodCache.cache.put(-2048914987, method);
                            }

                            // Static method, hence the null receiver; the boxed Integer result is
                            // unwrapped.
                            value = ((Integer) method.invoke(null, source[index])).intValue();
                        } catch (Throwable error) {
                            // Reflection wraps an exception thrown by the helper in an
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // helper's own exception when there is one.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw error;
                        }

                        converted[index] = value;
                        index >>= 1;
                    } else {
                        try {
                            method = (Method) MethodCache.cache.get(-2048914987);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) MethodCache.findClass(
                                        (char) TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 46,
                                        2072 - (ViewConfiguration.getLongPressTimeout() >> 16)
                                );
                                byte start = 0;
                                byte end = (byte) (start + 2);
                                Object[] name = new Object[1];
                                decodeString(
                                        start,
                                        end,
                                        (byte) (end - 2),
                                        name);
                                method = helperClass.getMethod((String) name[0], Integer.TYPE);
                                MethodCache.cache.put(-2048914987, method);
                            }

                            value = ((Integer) method.invoke(null, source[index])).intValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw error;
                        }

                        converted[index] = value;
                        ++index;
                    }
                }

                source = converted;
            }

            // key has as many entries as the converted encodedInts, and the key words below come
            // from the same array, so the copy that follows fills it exactly.
            int[] key = new int[source.length];
            int[] keySource = encodedInts;
            if (keySource != null) {
                int keyCount = keySource.length;
                int[] convertedKey = new int[keyCount];
                stepA = (stepB + 31) % 128;
                for (int i = 0; i < keyCount; ++i) {
                    try {
                        method = (Method) MethodCache.cache.get(-2048914987);
                        if (method == null) {
                            char firstArg = (char) Color.alpha(0);
                            int secondArg = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> helperClass = (Class<?>) MethodCache.findClass(
                                    firstArg,
                                    secondArg,
                                    2072 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1))
                            );
                            byte start = 0;
                            byte end = (byte) (start + 2);
                            Object[] name = new Object[1];
                            decodeString(
                                    start,
                                    end,
                                    (byte) (end - 2),
                                    name);
                            method = helperClass.getMethod((String) name[0], Integer.TYPE);
                            MethodCache.cache.put(-2048914987, method);
                        }

                        value = ((Integer) method.invoke(null, keySource[i])).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw error;
                    }

                    convertedKey[i] = value;
                }
                keySource = convertedKey;
            }

            // The round loop reads key[0] to key[17], so the key must hold at least eighteen
            // words, the same figure initialize stores in keyLength.
            System.arraycopy(keySource, 0, key, 0, key.length);
            state.blockIndex = 0;

            // The loop body never increments blockIndex itself, so the loop ends only when the
            // helper called with state at the end of each block moves it forward.
            while (state.blockIndex < data.length) {
                // Each block reads data[i] and data[i + 1] and splits each int into its high and
                // low 16-bit chars; for data[i] = 0x00010002 that gives block[0] = 1 and block[1]
                // = 2, recombined as left = 0x00010002.
                block[0] = (char) (data[state.blockIndex] >> 16);
                block[1] = (char) data[state.blockIndex];
                block[2] = (char) (data[state.blockIndex + 1] >> 16);
                block[3] = (char) data[state.blockIndex + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // expandKey is applied to the key before the rounds of each block and again after
                // them.
                CipherState.expandKey(key);
                stepA = (stepB + 53) % 128;
                // In each of the sixteen rounds, left is XORed with that round's key word and
                // mixed, the helper combines that with state, and the halves rotate so the old
                // right becomes left and the helper's result becomes right.
                for (int round = 0; round < 16; ++round) {
                    stepA = (stepB + 87) % 128;
                    state.left ^= key[round];
                    int mixed = CipherState.mix(state.left);
                    try {
                        method = (Method) MethodCache.cache.get(-488173847);
                        if (method == null) {
                            Class<?> helperClass = (Class<?>) MethodCache.findClass(
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                            + 60168),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 51,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 801
                            );
                            byte end = (byte) encodedData.length;
                            Object[] name = new Object[1];
                            decodeString(
                                    (byte) 0,
                                    end,
                                    (byte) (end - 3),
                                    name);
                            method = helperClass.getMethod((String) name[0], Object.class, Integer.TYPE, Object.class, Object.class);
                            MethodCache.cache.put(-488173847, method);
                        }

                        value = ((Integer) method.invoke(null, state, mixed, state, state)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw error;
                    }

                    state.left = state.right;
                    state.right = value;
                }

                // The halves are swapped to undo the last round's rotation, then key words 16 and
                // 17 are XORed in as a final step.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= key[16];
                state.left ^= key[17];
                int left = state.left;
                int right = state.right;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherState.expandKey(key);
                // The block at int index i fills chars 2i to 2i + 3; for blockIndex 2 that is
                // output[4] to output[7].
                output[state.blockIndex * 2] = block[0];
                output[(state.blockIndex * 2) + 1] = block[1];
                output[(state.blockIndex * 2) + 2] = block[2];
                output[(state.blockIndex * 2) + 3] = block[3];
                try {
                    method = (Method) MethodCache.cache.get(819596022);
                    if (method == null) {
                        char firstArg = (char) (TextUtils.indexOf("", '0', 0, 0) + 31182);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> helperClass = (Class<?>) MethodCache.findClass(
                                firstArg,
                                45 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2118
                        );
                        byte start = 0;
                        byte end = (byte) start;
                        Object[] name = new Object[1];
                        decodeString(
                                start,
                                end,
                                (byte) end,
                                name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(819596022, method);
                    }

                    // The result is ignored; the call acts only through the state object passed to
                    // it.
                    method.invoke(null, state, state);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw error;
                }
            }

            // Only the first length chars become the string, and length comes from the caller, so
            // it must not exceed data.length * 2.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow throws the original throwable unchanged, so checked exceptions from
            // reflection or the helpers leave decode without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte string whose first byte is seed + 108; each later byte is the previous one
     * minus the next entry of encodedData, starting after index 2 - offset * 4. The array holds 1
     * - 4 * lengthFactor bytes, so lengthFactor must be zero or negative. With lengthFactor 0 the
     * array has one byte and the method returns after writing it, without reading encodedData.
     */
    private static void decodeString(int offset, int seed, int lengthFactor, Object[] result) {
        int current = seed + 108;
        byte[] source = encodedData;
        int position = 2 - offset * 4;
        int scaled = lengthFactor * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        // With no table the starting value is taken from position and last instead of from seed.
        if (source == null) {
            current = -position + last;
        }
        while (true) {
            bytes[index] = (byte) current;
            ++position;
            if (index == last) {
                // The high byte is 0, so each byte maps to the char with its unsigned value, from
                // 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            ++index;
            current = -source[position] + current;
        }
    }

    static void initialize() {
        encodedData = new byte[]{};
        keyLength = 18;
    }

    /**
     * The type parameter is erased at run time, so the cast does not check the type and the
     * original throwable propagates as is; the declared return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
