/*
 * Holds one integer read from a JSON response and shows it in toString. Neither the JSON key nor
 * the toString prefix is stored as a literal; decodeString builds both at run time. parse reads
 * the whole body, decodes the key, reads the integer under that key and wraps it through the
 * private constructor. decodeString first runs DecodeState.decode on its input. It then rewrites
 * each char after the first four through a helper found by reflection and cached in
 * ReflectionHelper.methodCache, and returns the chars after the first four. The static counters
 * flowStep, flowState, callStep and callState are shared by all callers and change as the methods
 * run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGovernmentValidation {
    /**
     * Byte source that decodeName reads deltas from; initLookup sets it when the class loads.
     */
    private static byte[] lookupBytes;
    private static int lookupSeed;
    private static int flowState;
    private static int flowStep;
    private static int callState;
    private static int callStep;
    /**
     * decodeString uses this value twice: XORed with a constant as the key for DecodeState.decode,
     * and unchanged as the third argument of the per-character helper.
     */
    private static long decodeKey;
    private int value;

    static {
        // Runs first in the static block, so lookupBytes is set before any decodeName call.
        initLookup();
        flowState = 0;
        flowStep = 1;
        callState = 0;
        callStep = 1;
        decodeKey = -6402228400220855310L;
    }

    /**
     * Private, so the only way to create an instance in this code is parse.
     */
    private ResponseGovernmentValidation(int value) {
        this.value = value;
    }

    public final int getValue() {
        int step = callStep + 125;
        callState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The seed comes from a platform call on constant arguments, so toString passes
        // decodeString the same seed on every call.
        int seed = Drawable.resolveOpacity(0, 0);
        Object[] prefix = new Object[1];
        decodeString("",
                seed, prefix);
        // Builds the decoded prefix, then value, then a closing brace; intern() makes equal
        // decoded strings share one instance.
        String result = builder.append(((String) prefix[0]).intern()).append(value).append('}').toString();
        int step = callStep + 49;
        callState = step % 128;
        int parity = step % 2;
        return result;
    }

    public static ResponseGovernmentValidation parse(ResponseBody responseBody) throws IOException, JSONException {
        // OkHttp's ResponseBody.string() reads the whole body and can be consumed only once; any
        // IOException goes to the caller.
        String body = responseBody.string();
        JSONObject jsonObject = new JSONObject(body);
        int seed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] key = new Object[1];
        decodeString("", seed, key);
        // JSONObject.getInt throws JSONException if the key is missing or its value cannot be read
        // as an int, and parse passes that exception to its caller.
        int parsedValue = jsonObject.getInt(((String) key[0]).intern());
        ResponseGovernmentValidation validation = new ResponseGovernmentValidation(parsedValue);
        int step = callStep + 113;
        callState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return validation;
    }

    // Decodes an obfuscated string into out[0]; each character is transformed by a reflectively looked-up helper.
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int step = flowStep + 13;
            flowState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null input stays null and is passed to DecodeState.decode as it is.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            // The XOR is applied only to this argument, so decodeKey keeps its value for the
            // helper call below.
            char[] decoded = DecodeState.decode(ResponseGovernmentValidation.decodeKey
                    ^ 0xdaaf585690f7c644L, input, seed);
            // The first four decoded chars act as a header: they key the mixing through position %
            // 4 and are left out of the result.
            state.position = 4;
            while (state.position < decoded.length) {
                int loopStep = flowStep + 5;
                flowState = loopStep % 128;
                int loopParity = loopStep % 2;
                // offset is the distance past the header; for example, position 6 gives offset 2.
                state.offset = state.position - 4;
                int position = state.position;
                // Example: at position 6 the char is XORed with decoded[2], because 6 % 4 = 2.
                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long offset = state.offset;
                long key = ResponseGovernmentValidation.decodeKey;
                Throwable failure;
                attempt: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The helper Method is looked up once and stored under a fixed key, so
                        // later chars and later calls reuse it.
                        Object cached = ReflectionHelper.methodCache.get(972293972);
                        if (cached == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 47054);
                            int classLength = 78 - KeyEvent.getDeadChar(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionHelper.lookupClass(classKey,
                                    classLength, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 722);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) second, methodName);
                            // The helper takes three longs (mixed char, offset, key) and its
                            // result is unboxed as a Character.
                            cached = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                            ReflectionHelper.methodCache.put(972293972, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break attempt;
                    }
                    // The new char overwrites its slot in place; mixing reads only indexes 0 to 3,
                    // so every position is mixed with the unchanged header.
                    decoded[position] = charValue;
                    try {
                        // The loop body never changes state.position itself, so the loop advances
                        // and ends only through this helper call on the DecodeState.
                        Object[] args = {state, state};
                        Object cached = ReflectionHelper.methodCache.get(-452156091);
                        if (cached == null) {
                            char classKey = (char) View.combineMeasuredStates(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectionHelper.lookupClass(classKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 35, 2275 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            decodeName(first, second, (byte) (second - 1), methodName);
                            cached = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-452156091, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // On success, continue skips the failure handling that follows the
                        // labelled block.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Method.invoke wraps exceptions thrown by the helper in
                // InvocationTargetException; throwing the cause surfaces the helper's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four header chars; a decoded array of length 10 yields a 6-char string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Passes any throwable on through rethrow, so checked exceptions escape without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the lookup bytes into out[0].
    private static void decodeName(byte first, int second, int third, Object[] out) {
        // Every call in this class passes first 0 and third 0. So offset is 4, span is 0, the
        // result is one byte long and last is 0; current is 112 when second is 0 and 114 when
        // second is 1.
        int offset = 4 - first * 4;
        byte[] source = lookupBytes;
        int current = second * 2 + 112;
        int span = third * 3;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            current = -current + last;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            int next = index + 1;
            // The loop stops right after writing index last, so it writes last + 1 bytes; with
            // last 0 it returns before reading source.
            if (index == last) {
                // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (byte
                // & 0xff); with 0, each byte maps to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is current minus the next source byte.
            current = -source[offset] + current;
            offset++;
            index = next;
        }
    }

    /**
     * With an empty lookupBytes, decodeName can only build names that read no source bytes, as in
     * the one-byte calls above.
     */
    static void initLookup() {
        lookupBytes = new byte[]{};
        lookupSeed = 88;
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave under its own type. The
     * method never returns normally, so callers write "throw rethrow(...)" to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
